/*
 * Opens Spotlight from the main screen's menu and walks its ViewPager: four tabs that each list
 * only their own items, a category grid whose taps lay a category list over it, and the row menu
 * on a spotlight item. Back presses go from a category to the grid and from Spotlight to the home
 * feed, and the title is restored each time. openTab sets the activity and pager fields every
 * helper reads, so it must run first.
 */
package com.lorrilix.nexgtvsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrilix.nexgtvsd.activities.MainActivity;
import com.lorrilix.nexgtvsd.adapters.SpotlightContainerAdapter;
import com.lorrilix.nexgtvsd.fragments.SpotlightCategoryFragment;
import com.lorrilix.nexgtvsd.fragments.SpotlightCategoryWiseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SpotlightTest extends AppHost {

    private MainActivity activity;
    private ViewPager pager;

    /**
     * Opens Spotlight from the main screen's menu on tab page.
     */
    private View openTab(int page) throws Exception {
        activity = startMain();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_spotlight));
        pager = activity.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(page);
        // A page counts as open only once it has at least one row, so openTab times out on an
        // empty tab.
        waitFor(() -> shown(page) != null && ((AdapterView<?>) shown(page)).getChildCount() > 0);
        return shown(page);
    }

    private View shown(int page) {
        // getRegisteredFragment is null until the pager has created that page, and the fragment's
        // view may still be null. Both cases give null here, so waitFor keeps polling.
        SpotlightContainerAdapter adapter = (SpotlightContainerAdapter) pager.getAdapter();
        return adapter.getRegisteredFragment(page) == null ? null : adapter.getRegisteredFragment(page).getView();
    }

    @Test
    public void eachTabListsItsOwnItems() throws Exception {
        View all = openTab(0);
        assertEquals("Spotlight", activity.getTitle().toString());
        assertEquals(Arrays.asList("All", "Free", "Paid", "Channels"), Arrays.asList(
                pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1),
                pager.getAdapter().getPageTitle(2), pager.getAdapter().getPageTitle(3)));
        assertEquals(Arrays.asList("Mountain Trails", "City Lights", "Goal Rush", "Kitchen Stories"),
                texts(all, R.id.tv_show_title));
        // Page 2 is Paid: only its two items, with their tags and durations in unpadded h:m:s or
        // m:s form.
        pager.setCurrentItem(2);
        waitFor(() -> shown(2) != null && ((ListView) shown(2)).getChildCount() > 0);
        assertEquals(Arrays.asList("City Lights", "Goal Rush"), texts(shown(2), R.id.tv_show_title));
        assertEquals(Arrays.asList("EXCLUSIVE", "ORIGINAL"), texts(shown(2), R.id.tv_exclusive));
        assertEquals(Arrays.asList("1:0:5", "48:0"), texts(shown(2), R.id.duration));

        // Back leaves Spotlight for the home feed and puts the app title back.
        activity.onBackPressed();
        assertTrue(activity.findViewById(R.id.rv_home).isShown());
        assertEquals("NexGTv", activity.getTitle().toString());
    }

    @Test
    public void aCategoryShowsItsItemsUnderItsNameAndBackReturnsToTheGrid() throws Exception {
        GridView grid = (GridView) openTab(3);
        // The fourth tab holds a category fragment whose GridView lists categories rather than
        // items.
        assertTrue(((SpotlightContainerAdapter) pager.getAdapter()).getRegisteredFragment(3) instanceof SpotlightCategoryFragment);
        assertEquals(Arrays.asList("Travel", "Sports", "Food", "Kids"), texts(grid, R.id.textView1));
        // Position 1 is Sports. Opening it sets the title to the category's name.
        ListView sports = openCategory(grid, 1);
        assertEquals("Sports", activity.getTitle().toString());
        assertEquals(Collections.singletonList("Goal Rush"), texts(sports, R.id.tv_show_title));

        activity.onBackPressed();
        // The category list goes away asynchronously, so the test waits for it to detach before
        // checking the title and grid.
        waitFor(() -> !sports.isAttachedToWindow());
        assertEquals("Spotlight", activity.getTitle().toString());
        assertTrue(grid.isShown());
    }

    @Test
    public void anEmptyCategoryListsNothing() throws Exception {
        // Kids has no items, yet openCategory returns: once the adapter is set, 0 laid-out rows
        // equal a count of 0.
        ListView kids = openCategory((GridView) openTab(3), 3);
        assertEquals("Kids", activity.getTitle().toString());
        assertEquals(0, kids.getCount());
    }

    /**
     * Taps the category at position and gives the list laid over the grid.
     */
    private ListView openCategory(GridView grid, int position) throws Exception {
        grid.getChildAt(position).performClick();
        ListView[] list = new ListView[1];
        waitFor(() -> {
            // The category list is a separate SpotlightCategoryWiseFragment added over the grid.
            // The wait ends once its adapter is set and every item has a row.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
                if (fragment instanceof SpotlightCategoryWiseFragment && fragment.getView() != null)
                    list[0] = (ListView) fragment.getView();
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() == list[0].getCount();
        });
        return list[0];
    }

    @Test
    public void theRowMenuSharesASpotlightItem() throws Exception {
        // Page 1 is Free, and its first item is Mountain Trails. The same row menu shares it,
        // starting the intent within the click.
        ListView list = (ListView) openTab(1);
        list.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.lin_dialog).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.tv_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mountain Trails http://127.0.0.1:8089/share/mountain-trails/SP201", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
