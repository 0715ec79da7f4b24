// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark drawn under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The title views, in order; their left/right give the positions to draw at. */
    void onPositionDataProvide(List<View> titleViews);
}
