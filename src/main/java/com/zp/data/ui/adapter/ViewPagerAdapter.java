/*
 * Serves fragments to a pager from a list held by the adapter: getItem indexes into the list and
 * getCount returns its size. The one-argument constructor leaves the list empty, which gives zero
 * pages.
 */
package com.zp.data.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter  extends FragmentPagerAdapter {
    /**
     * The two-argument constructor replaces this list with the caller's list itself, so both share
     * the same instance.
     */
    private List<Fragment> fragments=new ArrayList<>();
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }
    @Override
    public Fragment getItem(int position) {
        // position must stay below fragments.size().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // saved pager state is intentionally not restored
    }
}
