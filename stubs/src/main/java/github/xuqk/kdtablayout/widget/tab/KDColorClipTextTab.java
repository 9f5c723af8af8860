// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): a text tab drawn in the
// normal colour with the selected colour filling it from the side the selection comes from.
package github.xuqk.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Canvas;

public class KDColorClipTextTab extends KDColorMorphingTextTab {
    private boolean fromLeft = true;

    public KDColorClipTextTab(Context context, String text) {
        super(context, text);
    }

    @Override
    public void onScrolling(float selectedFraction, boolean selectedInLeft) {
        fromLeft = selectedInLeft;
        super.onScrolling(selectedFraction, selectedInLeft);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyPaint(fraction);
        paint.setColor(getNormalTextColor());
        drawText(canvas);
        float w = getWidth() * fraction;
        canvas.save();
        if (fromLeft) canvas.clipRect(0, 0, w, getHeight());
        else canvas.clipRect(getWidth() - w, 0, getWidth(), getHeight());
        paint.setColor(getSelectedTextColor());
        drawText(canvas);
        canvas.restore();
    }
}
