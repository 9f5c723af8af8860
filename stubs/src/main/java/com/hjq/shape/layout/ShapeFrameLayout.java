// Stand-in for the ShapeView library (com.hjq.shape, not served here): a FrameLayout with a solid/stroke/radius
// background from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.ShapeDrawables;

public class ShapeFrameLayout extends android.widget.FrameLayout {
    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawables.apply(this, attrs);
    }
}
