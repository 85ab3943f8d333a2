// Stand-in for FragmentListPageAdapter of ShiZheFei's ViewPagerIndicator (not on Maven Central): a
// pager adapter of fragments that tells which fragment exists at a position and which is current.
package com.shizhefei.view.indicator;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class FragmentListPageAdapter extends FragmentPagerAdapter {
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private Fragment currentFragment;

    public FragmentListPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    /**
     * The fragment now made for the page at position, or null.
     */
    public Fragment getExitFragment(int position) {
        return fragments.get(position);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
