/*
 * Pager adapter that serves fragments from a list given at construction, indexing by page
 * position. Page titles come from a separate titles list, and an empty string is returned when
 * there is no title.
 */
package com.dorronex.xblbook.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MineFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Elements are cast to Fragment in getItem, so the list must hold only Fragments or a
     * ClassCastException follows.
     */
    private List<?> fragments;
    /**
     * Not set by the constructor, so it stays null unless assigned elsewhere, and every title is
     * then "".
     */
    private List<String> titles;

    public MineFragmentPagerAdapter(FragmentManager fm, List<?> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with two titles, position 2 returns "" and does not throw
        // IndexOutOfBoundsException.
        if (this.titles == null || position >= this.titles.size()) {
            return "";
        }
        return this.titles.get(position);
    }
}
