// Stand-in for the ShapeView library (com.hjq.shape, not served here): a CheckBox with a solid/stroke/radius
// background from its shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.ShapeDrawables;

public class ShapeCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    public ShapeCheckBox(Context context) {
        this(context, null);
    }

    public ShapeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawables.apply(this, attrs);
    }
}
