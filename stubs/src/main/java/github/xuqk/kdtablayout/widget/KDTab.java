// Stand-in for the KDTabLayout library (github.xuqk.kdtablayout, not served here): one tab of a KDTabLayout; it
// draws itself between its normal (0) and selected (1) look as the pages scroll.
package github.xuqk.kdtablayout.widget;

import android.content.Context;
import android.view.View;

public abstract class KDTab extends View {
    public KDTab(Context context) {
        super(context);
    }

    /**
     * @param selectedFraction how far the tab is selected, 0 to 1
     * @param selectedInLeft   whether the selection comes from the left
     */
    public abstract void onScrolling(float selectedFraction, boolean selectedInLeft);

    public void selectTab() {
        onScrolling(1f, false);
    }

    public void reset() {
        onScrolling(0f, false);
    }
}
