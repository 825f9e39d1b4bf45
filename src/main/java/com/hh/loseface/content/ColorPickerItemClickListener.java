/*
 * Reports the tapped color to ColorPickerView's chooseColorListener. The position goes through the
 * same ColorTable lookup the adapter uses to paint the cell, so the reported color matches the one
 * shown.
 */
package com.hh.loseface.content;

import android.view.View;
import android.widget.AdapterView;

import app.util.Constants;

class ColorPickerItemClickListener implements AdapterView.OnItemClickListener {

    final ColorPickerView colorPickerView;

    ColorPickerItemClickListener(ColorPickerView cpicv) {
        colorPickerView = cpicv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        colorPickerView.chooseColorListener.colorChoosed(Constants.ColorTable.getColorAt(position));
    }
}
