// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): no registry here serves it.
// Written from the app's callers: only what they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Gives a CommonNavigator its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Unlike the library's adapter, this one has no notifyDataSetChanged or data observers.
     */
    public abstract int getCount();

    /**
     * The returned title must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The returned indicator must be a View; it is drawn behind the titles.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
