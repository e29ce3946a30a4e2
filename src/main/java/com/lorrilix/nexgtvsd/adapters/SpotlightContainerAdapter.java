/*
 * Pager adapter that makes one fragment page per MenuTabModel, with menu_name as the tab title. A
 * tab whose menu_fix_flag equals "browse channel", in any case, gets a SpotlightCategoryFragment;
 * every other tab gets a SpotlightContentFragment whose arguments carry that tab's filter.
 * instantiateItem and destroyItem keep registeredFragments in step with the live pages, so
 * getRegisteredFragment can reach a page's fragment by position.
 */
package com.lorrilix.nexgtvsd.adapters;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrilix.nexgtvsd.fragments.SpotlightCategoryFragment;
import com.lorrilix.nexgtvsd.fragments.SpotlightContentFragment;
import com.lorrilix.nexgtvsd.models.MenuTabModel;

import java.util.List;

public class SpotlightContainerAdapter extends FragmentPagerAdapter {

    /**
     * Maps page position to fragment, holding only pages that are currently instantiated.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private List<MenuTabModel> titles;

    public SpotlightContainerAdapter(FragmentManager fm, List<MenuTabModel> titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * The new list is used from the next call to getCount, getPageTitle or getItem.
     */
    public void setTitles(List<MenuTabModel> titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).menu_name;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns either a fragment the FragmentManager already holds or a new one
        // from getItem, so recording it here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed first, so getRegisteredFragment returns null once a page has been destroyed.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for a position that is not currently instantiated.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // menu_fix_flag must be non-null for every tab, or this comparison throws.
        if (titles.get(position).menu_fix_flag.equalsIgnoreCase("browse channel")) {
            return new SpotlightCategoryFragment();
        } else {
            // Arguments: header_tab_filter is the tab's menu_id, type is its menu_name, and from
            // is always "spotlight".
            bundle.putString("header_tab_filter", titles.get(position).menu_id);
            bundle.putString("type", titles.get(position).menu_name);
            bundle.putString("from","spotlight");

            Fragment fragment = new SpotlightContentFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
