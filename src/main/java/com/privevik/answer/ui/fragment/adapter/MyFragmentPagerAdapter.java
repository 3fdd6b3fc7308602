/*
 * Supplies a view pager with pages from a list of fragments given at construction, page i being
 * list entry i; a null list yields no pages.
 */
package com.privevik.answer.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;


    public MyFragmentPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> list) {

        super(supportFragmentManager);
        // The list is kept by reference, not copied.
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
