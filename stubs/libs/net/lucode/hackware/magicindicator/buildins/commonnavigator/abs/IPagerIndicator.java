// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): no registry here serves it.
// Written from the app's callers: only what they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The indicator of the tab bar (implemented by a View): gets the pager's page events and, after
 * each layout, the titles' positions.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
