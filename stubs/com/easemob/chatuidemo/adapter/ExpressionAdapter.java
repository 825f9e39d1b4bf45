// Stands in for the Easemob chat UI demo (com.easemob.chatuidemo.adapter.ExpressionAdapter): a grid of smiley
// images, each item the name of a drawable (ee_N or delete_expression) shown in an ImageView built in code.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {
	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
		imageView.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable",
				getContext().getPackageName()));
		return imageView;
	}
}
