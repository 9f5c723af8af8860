// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): what a KDTabLayout draws to
// mark the selected tab.
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class KDTabIndicator {
    protected final KDTabLayout tabLayout;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /** The pages are between startItem and endItem, fraction of the way to endItem. */
    public abstract void onTabScrolled(int startItem, int endItem, float fraction);

    public abstract void draw(Canvas canvas);
}
