// Stand-in for the ShapeView library (com.hjq.shape, not served here): a LinearLayout with a solid/stroke/radius
// background from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.ShapeDrawables;

public class ShapeLinearLayout extends android.widget.LinearLayout {
    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawables.apply(this, attrs);
    }
}
