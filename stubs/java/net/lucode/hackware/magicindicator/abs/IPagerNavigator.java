/* Stand-in for MagicIndicator, which no registry serves: what a MagicIndicator shows and hands the
 * pager's events to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
