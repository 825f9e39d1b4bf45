/*
 * Unfollows a label shown as text. The label name is read from the given TextView at click time
 * and sent in a delete request, and the reply goes to the label view's handler.
 */
package com.hh.loseface.content;

import android.view.View;
import android.widget.TextView;

import app.net.callback.ServerApi;

class LabelDeleteClickListener implements View.OnClickListener {
	final LabelShowView labelShowView;
	private final TextView textView;

	LabelDeleteClickListener(LabelShowView labelShowView, TextView textView) {
		this.labelShowView=labelShowView;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		ServerApi.requestDeleteLaber(labelShowView.handler, textView.getText().toString());
	}
}
