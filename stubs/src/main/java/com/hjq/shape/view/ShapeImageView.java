// Stand-in for the ShapeView library (com.hjq.shape, not served here): an ImageView with a solid/stroke/radius
// background from its shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.ShapeDrawables;

public class ShapeImageView extends androidx.appcompat.widget.AppCompatImageView {
    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawables.apply(this, attrs);
    }
}
