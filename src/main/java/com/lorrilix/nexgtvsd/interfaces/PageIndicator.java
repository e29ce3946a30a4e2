/*
 * Contract for a widget that follows a ViewPager: as its page-change listener it receives each
 * scroll and selection event, and it can be bound to a pager with a start position or a button.
 */
package com.lorrilix.nexgtvsd.interfaces;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener  {
    void setViewPager(ViewPager view, int initialPosition);

    void setViewPager(ViewPager view, Button button);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
