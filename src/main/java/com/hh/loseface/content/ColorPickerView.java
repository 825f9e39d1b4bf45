/*
 * Shows a grid of rounded colour swatches and reports the chosen colour through an
 * OnColorChooseListener. The constructor inflates the grid and calls initData. initData sizes the
 * cells from the screen width, gives the cell params and corner shape to the adapter, and routes
 * item clicks to a listener built with this view. The listener to report to is set with
 * setChoosedColorListener.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

public class ColorPickerView extends BaseView {
    
    OnColorChooseListener chooseColorListener;
    
    private GridView gridView;
    
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_color_picker, this, true);
        gridView = (GridView) findViewById(R.id.gridView);
        initData();
    }
    
    public void setChoosedColorListener(OnColorChooseListener colorListener) {
        this.chooseColorListener = colorListener;
    }
    
    public void initData() {
        
        int width = AppConstants.mScreenWidth;
        int controllW = width / 10;
        // Cells are based on a tenth of the screen width: 1080 px gives 108, so cells are 88 by 86
        // px, with 108/6 = 18 px between rows.
        AbsListView.LayoutParams p = new AbsListView.LayoutParams((int) (controllW * 0.82), (int) (controllW * 0.8));
        float[] outerR = new float[] { 10, 10, 10, 10, 10, 10, 10, 10 }; // 四个圆角
        // Eight radii, an x and y pair for each corner, all 10 px; with no inset this is a solid
        // rounded rectangle.
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        gridView.setVerticalSpacing(controllW / 6);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this, p, rr);
        gridView.setAdapter(colorPickerAdapter);
        gridView.setOnItemClickListener(new ColorPickerItemClickListener(this));
        
    }
    
    public interface OnColorChooseListener {
        public void colorChoosed(int color);
    }
    
    class ColorShapeDrawable extends ShapeDrawable {
        int color;
        
        public ColorShapeDrawable(Shape shape, int color) {
            super(shape);
            this.color = color;
        }
        
        @Override
        protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
            // Always fills the shape with the stored colour, whatever style and colour the paint
            // had before.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            shape.draw(canvas, paint);
        }
    }
    
}
