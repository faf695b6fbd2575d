/* Stand-in for MagicIndicator, which no registry serves: a title of the CommonNavigator (a View). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
