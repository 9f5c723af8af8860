// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): a (rounded) bar under the
// selected tab; its ends slide to the next tab with their own interpolators while the pages scroll.
package github.xuqk.kdtablayout.widget.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import github.xuqk.kdtablayout.KDTabLayout;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDRecIndicator extends KDTabIndicator {
    /** The bar is as wide as the tab. */
    public static final int MODE_FULL = 0;
    /** The bar is indicatorWidth wide, centred under the tab. */
    public static final int MODE_EXACT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float indicatorHeight = 2f, indicatorWidth = 16f, cornerRadius;
    private int mode = MODE_FULL;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private int startItem, endItem;
    private float fraction = 1f;

    public KDRecIndicator(KDTabLayout tabLayout) {
        super(tabLayout);
        paint.setColor(0xFF000000);
    }

    private float px(float dp) {
        return dp * tabLayout.getResources().getDisplayMetrics().density;
    }

    public float getIndicatorHeight() { return indicatorHeight; }

    public void setIndicatorHeight(float dp) { indicatorHeight = dp; }

    public float getIndicatorWidth() { return indicatorWidth; }

    public void setIndicatorWidth(float dp) { indicatorWidth = dp; }

    public float getCornerRadius() { return cornerRadius; }

    public void setCornerRadius(float dp) { cornerRadius = dp; }

    public int getColor() { return paint.getColor(); }

    public void setColor(int color) { paint.setColor(color); }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public Interpolator getStartInterpolator() { return startInterpolator; }

    public void setStartInterpolator(Interpolator i) { startInterpolator = i; }

    public Interpolator getEndInterpolator() { return endInterpolator; }

    public void setEndInterpolator(Interpolator i) { endInterpolator = i; }

    @Override
    public void onTabScrolled(int startItem, int endItem, float fraction) {
        this.startItem = startItem;
        this.endItem = endItem;
        this.fraction = fraction;
    }

    private float[] span(int item) {
        View tab = tabLayout.getTab(item);
        if (tab == null) return null;
        float centre = (tab.getLeft() + tab.getRight()) / 2f;
        float half = mode == MODE_EXACT ? px(indicatorWidth) / 2f : tab.getWidth() / 2f;
        return new float[]{centre - half, centre + half};
    }

    @Override
    public void draw(Canvas canvas) {
        float[] from = span(startItem), to = span(endItem);
        if (from == null || to == null) return;
        // the leading end moves first (endInterpolator), the trailing one follows (startInterpolator)
        boolean forward = to[0] >= from[0];
        float lead = endInterpolator.getInterpolation(fraction), trail = startInterpolator.getInterpolation(fraction);
        float left = from[0] + (to[0] - from[0]) * (forward ? trail : lead);
        float right = from[1] + (to[1] - from[1]) * (forward ? lead : trail);
        float bottom = tabLayout.getHeight() - tabLayout.getPaddingBottom();
        rect.set(left, bottom - px(indicatorHeight), right, bottom);
        canvas.drawRoundRect(rect, px(cornerRadius), px(cornerRadius), paint);
    }
}
