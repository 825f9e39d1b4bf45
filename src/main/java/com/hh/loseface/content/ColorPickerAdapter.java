/*
 * Supplies the cells of the color picker grid, always 60 of them. Each cell is a plain View sized
 * by the shared layout params and filled with a ColorShapeDrawable of the given shape, in the
 * color ColorTable returns for that position.
 */
package com.hh.loseface.content;

import android.graphics.drawable.shapes.Shape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import app.util.Constants;

class ColorPickerAdapter extends BaseAdapter {

    final ColorPickerView colorPickerView;
    private final AbsListView.LayoutParams layoutParams;
    private final Shape shape;

    ColorPickerAdapter(ColorPickerView cpv, AbsListView.LayoutParams params, Shape shape) {
        this.layoutParams = params;
        this.shape = shape;
        colorPickerView = cpv;
    }

    @Override
    public int getCount() {
        return 60;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data; wherever the color is needed, it is recovered from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new View is built on every call, and convertView is not reused.
        View colorItemView = new View(colorPickerView.mContext);
        colorItemView.setLayoutParams(layoutParams);
        colorItemView.setBackgroundDrawable(colorPickerView.new ColorShapeDrawable(
                shape, Constants.ColorTable.getColorAt(position)));
        return colorItemView;
    }
}
