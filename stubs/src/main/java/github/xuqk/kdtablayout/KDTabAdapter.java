// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): what a KDTabLayout shows, its
// tabs (one per position) and the optional indicator.
package github.xuqk.kdtablayout;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public abstract class KDTabAdapter {
    /** The tab for a position; null shows no tab there. */
    public KDTab createTab(int position) {
        return null;
    }

    /** The indicator drawn under the tabs; null draws none. */
    public KDTabIndicator createIndicator() {
        return null;
    }

    public int getTabCount() {
        return 0;
    }
}
