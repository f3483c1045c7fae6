/*
 * Holds fragments and their titles in two parallel lists, which addFragment fills together, so one
 * position indexes both. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen
 * reaches the resumed state.
 */
package com.beltenex.android.activity.healthtools;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed health tool (A to Z, top searches, saved), in the order they are added,
 * each with its tab title.
 */
public class AToZViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public AToZViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Does not call notifyDataSetChanged, so a caller that adds pages after the pager is set must
     * notify it.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position past the last added page throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
