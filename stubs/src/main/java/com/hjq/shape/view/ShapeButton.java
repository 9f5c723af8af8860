// Stand-in for the ShapeView library (com.hjq.shape, not served here): a Button with a solid/stroke/radius
// background from its shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.ShapeDrawables;

public class ShapeButton extends androidx.appcompat.widget.AppCompatButton {
    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawables.apply(this, attrs);
    }
}
