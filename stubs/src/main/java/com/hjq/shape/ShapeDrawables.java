// Stand-in for the ShapeView library (com.hjq.shape, not served here): the solid/stroke/radius background that
// every Shape* view takes from its layout attributes (res/values/attrs_titlebar.xml, styleable ShapeView).
package com.hjq.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawables {
    private ShapeDrawables() {
    }

    /** Sets the view's background from its shape_* attributes; a view without any keeps its own background. */
    public static void apply(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean any = a.getIndexCount() > 0;
        if (any) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0));
            int stroke = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            if (stroke > 0) d.setStroke(stroke, a.getColor(R.styleable.ShapeView_shape_strokeColor, 0));
            d.setCornerRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0));
            view.setBackground(d);
        }
        a.recycle();
    }
}
