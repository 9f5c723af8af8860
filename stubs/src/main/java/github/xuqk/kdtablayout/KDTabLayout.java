// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): a horizontally scrolling row of
// the adapter's tabs with its indicator, following a ViewPager2 (tabs morph and the indicator slides while the
// pages scroll) or setCurrentItem.
package github.xuqk.kdtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDTabLayout extends HorizontalScrollView {
    /** Tabs keep their own widths and the row scrolls when they do not fit. */
    public static final int TAB_MODE_SCROLLABLE = 0;
    /** Tabs share the width evenly when they fit, else they scroll. */
    public static final int TAB_MODE_FLEXIBLE = 3;

    private final LinearLayout strip;
    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private int tabMode = TAB_MODE_FLEXIBLE;
    private int currentItem;
    private ViewPager2 viewPager2;
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset > 0f) onScrolling(position, position + 1, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(KDTabAdapter adapter) {
        this.contentAdapter = adapter;
        init();
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public KDTab getTab(int position) {
        View v = strip.getChildAt(position);
        return v instanceof KDTab ? (KDTab) v : null;
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    /** (Re)builds the tabs and the indicator from the adapter, e.g. after its data changed. */
    public void init() {
        strip.removeAllViews();
        indicator = null;
        if (contentAdapter == null) return;
        int count = contentAdapter.getTabCount();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        for (int i = 0; i < count; i++) {
            KDTab tab = contentAdapter.createTab(i);
            if (tab == null) continue;
            if (i == currentItem) tab.selectTab();
            else tab.reset();
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = contentAdapter.createIndicator();
        if (indicator != null) indicator.onTabScrolled(currentItem, currentItem, 1f);
        requestLayout();
        invalidate();
    }

    public void setViewPager2(ViewPager2 pager) {
        if (viewPager2 != null) viewPager2.unregisterOnPageChangeCallback(pageCallback);
        viewPager2 = pager;
        pager.registerOnPageChangeCallback(pageCallback);
        setCurrentItem(pager.getCurrentItem());
    }

    /** Selects the tab at position: it shows as selected, the others as normal, and the indicator moves there. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= strip.getChildCount()) return;
        currentItem = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            KDTab tab = getTab(i);
            if (tab == null) continue;
            if (i == position) tab.selectTab();
            else tab.reset();
        }
        if (indicator != null) indicator.onTabScrolled(position, position, 1f);
        View tab = strip.getChildAt(position);
        smoothScrollTo(Math.max(0, tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2), 0);
        invalidate();
    }

    private void onScrolling(int startItem, int endItem, float fraction) {
        KDTab start = getTab(startItem), end = getTab(endItem);
        if (start != null) start.onScrolling(1f - fraction, false);
        if (end != null) end.onScrolling(fraction, true);
        if (indicator != null) indicator.onTabScrolled(startItem, endItem, fraction);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tabMode == TAB_MODE_SCROLLABLE || strip.getChildCount() == 0) return;
        int used = 0;
        for (int i = 0; i < strip.getChildCount(); i++) used += strip.getChildAt(i).getMeasuredWidth();
        int free = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (used >= free) return;
        // the tabs fit: they share the width evenly
        int each = free / strip.getChildCount();
        int h = MeasureSpec.makeMeasureSpec(strip.getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).measure(MeasureSpec.makeMeasureSpec(each, MeasureSpec.EXACTLY), h);
        }
        strip.measure(MeasureSpec.makeMeasureSpec(free, MeasureSpec.EXACTLY), h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator != null) indicator.draw(canvas);
    }
}
