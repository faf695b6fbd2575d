/* Stand-in for MagicIndicator, which no registry serves: selects a page on a MagicIndicator when
 * the page is switched by code (the selection and the indicator jump there at once). */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0, 0);
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
}
