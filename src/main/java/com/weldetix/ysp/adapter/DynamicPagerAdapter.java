/*
 * Feeds a ViewPager2 from the list given at construction. The page count is the list's size, and
 * createFragment returns the fragment already stored in the entry at that index.
 */
package com.weldetix.ysp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.weldetix.ysp.bean.RoomInfoContentBean;

import java.util.List;

/**
 * ViewPager2 pages of the room-info tabs: each page is the fragment its tab entry holds.
 */
public class DynamicPagerAdapter extends FragmentStateAdapter {
    private final List<RoomInfoContentBean> contents;

    public DynamicPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<RoomInfoContentBean> contents) {
        super(fragmentManager, lifecycle);
        // The list reference is stored as given, so later changes to it alter the page count; the
        // adapter must then be notified.
        this.contents = contents;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored object itself, so repeated calls for one position give the same
        // fragment instance.
        return contents.get(position).getCurrentFragment();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }
}
