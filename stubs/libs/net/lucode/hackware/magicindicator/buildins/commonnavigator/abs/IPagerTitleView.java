// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): no registry here serves it.
// Written from the app's callers: only what they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the tab bar (implemented by a View).
 */
public interface IPagerTitleView {

    /**
     * The library's interface also has onEnter and onLeave.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
