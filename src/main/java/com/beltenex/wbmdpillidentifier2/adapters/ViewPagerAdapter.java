/*
 * Feeds a two-page pager with a shape-choice page at position 0 and a color-choice page at
 * position 1. Each page is created with its page index and the matching listener passed to the
 * constructor, so a pick on either page calls back to whoever built the adapter. Tab titles come
 * from a fixed array indexed by the same positions.
 */
package com.beltenex.wbmdpillidentifier2.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beltenex.wbmdpillidentifier2.fragments.ColorPageFragment;
import com.beltenex.wbmdpillidentifier2.fragments.ShapePageFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    final int PAGE_COUNT = 2;
    private ShapePageFragment.OnShapeSelected shapeLisenter;
    private ColorPageFragment.OnColorSelected colorListener;
    private String tabTitles[] = new String[]{"Shape","Color"};


    public ViewPagerAdapter(FragmentManager fm, ShapePageFragment.OnShapeSelected shapeLisener, ColorPageFragment.OnColorSelected colorListener) {
        super(fm);
        this.shapeLisenter = shapeLisener;
        this.colorListener = colorListener;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ShapePageFragment.newInstance(0, shapeLisenter);
            case 1:
                return ColorPageFragment.newInstance(1, colorListener);
        }
        // This is not reached while getCount returns 2, since the pager only asks for positions
        // below the count.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
