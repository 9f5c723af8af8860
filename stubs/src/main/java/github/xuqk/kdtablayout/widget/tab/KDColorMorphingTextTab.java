// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): a text tab whose colour and
// size change from normal to selected with the selection fraction; bold once mostly selected if selectedBold.
package github.xuqk.kdtablayout.widget.tab;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import github.xuqk.kdtablayout.widget.KDTab;

public class KDColorMorphingTextTab extends KDTab {
    protected final String text;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private float horizontalPadding = 10f;
    private boolean selectedBold;
    private float selectedTextSize = 16f, normalTextSize = 16f;
    private int selectedTextColor = 0xFF000000, normalTextColor = 0xFF888888;
    private boolean resizeWithFontSize;
    protected float fraction;

    public KDColorMorphingTextTab(Context context, String text) {
        super(context);
        this.text = text == null ? "" : text;
        setContentDescription(this.text);
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    protected float sp(float v) {
        return v * getResources().getDisplayMetrics().scaledDensity;
    }

    public float getHorizontalPadding() { return horizontalPadding; }

    public void setHorizontalPadding(float dp) { horizontalPadding = dp; requestLayout(); }

    public boolean getSelectedBold() { return selectedBold; }

    public void setSelectedBold(boolean bold) { selectedBold = bold; invalidate(); }

    public float getSelectedTextSize() { return selectedTextSize; }

    public void setSelectedTextSize(float spSize) { selectedTextSize = spSize; requestLayout(); }

    public float getNormalTextSize() { return normalTextSize; }

    public void setNormalTextSize(float spSize) { normalTextSize = spSize; requestLayout(); }

    public int getSelectedTextColor() { return selectedTextColor; }

    public void setSelectedTextColor(int color) { selectedTextColor = color; invalidate(); }

    public int getNormalTextColor() { return normalTextColor; }

    public void setNormalTextColor(int color) { normalTextColor = color; invalidate(); }

    /** true: the tab's width follows the current text size; false: it keeps the width of the larger size. */
    public boolean getResizeWithFontSize() { return resizeWithFontSize; }

    public void setResizeWithFontSize(boolean resize) { resizeWithFontSize = resize; requestLayout(); }

    public String getText() { return text; }

    protected void applyPaint(float f) {
        paint.setTextSize(sp(normalTextSize + (selectedTextSize - normalTextSize) * f));
        paint.setFakeBoldText(selectedBold && f >= 0.5f);
        paint.setColor((Integer) argb.evaluate(f, normalTextColor, selectedTextColor));
    }

    @Override
    public void onScrolling(float selectedFraction, boolean selectedInLeft) {
        fraction = selectedFraction;
        if (resizeWithFontSize && selectedTextSize != normalTextSize) requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyPaint(resizeWithFontSize ? fraction : (selectedTextSize >= normalTextSize ? 1f : 0f));
        paint.setFakeBoldText(selectedBold);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(paint.measureText(text) + 2 * dp(horizontalPadding));
        int h = (int) Math.ceil(fm.descent - fm.ascent + dp(8));
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyPaint(fraction);
        drawText(canvas);
    }

    protected void drawText(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2f;
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
