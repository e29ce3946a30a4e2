/*
 * Calls pure helpers directly, with no server. It covers AppUtils' duration and image url builders
 * and the home adapter's seekbar and time formatting.
 */
package com.lorrilix.nexgtvsd;

import static org.junit.Assert.assertEquals;

import com.lorrilix.nexgtvsd.adapters.HomeOptionItemsRecyclerViewAdapter;
import com.lorrilix.nexgtvsd.models.HomeContentModel;
import com.lorrilix.nexgtvsd.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the home feed and the resume header rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Built on an empty model with a null last argument, only to reach its helper methods.
     */
    private final HomeOptionItemsRecyclerViewAdapter adapter = new HomeOptionItemsRecyclerViewAdapter(
            RuntimeEnvironment.getApplication(), new HomeContentModel(), null);

    @Test
    public void durationIsEmptyInHoursOrInMinutes() {
        assertEquals("", AppUtils.getDuration(null, "0"));
        assertEquals("1 hr 5 min", AppUtils.getDuration("1", "5"));
        assertEquals("12 min", AppUtils.getDuration("0", "12"));
    }

    @Test
    public void noImageIdGivesNoUrl() {
        assertEquals("", AppUtils.makeCloudinaryImageUrl(10, 20, null));
        // (10, 20) yields w=20 and h=10, so the first argument becomes the height.
        assertEquals("http://127.0.0.1:8089/image/x?w=20&h=10", AppUtils.makeCloudinaryImageUrl(10, 20, "x"));
    }

    @Test
    public void seekbarProgressIsAPercentageOrFifty() {
        // 900000 ms of one hour gives 25. A position past the length, or a zero length, gives 50.
        assertEquals(25, adapter.timeForSeekbar(900000, "1", "0", "0"));
        assertEquals(50, adapter.timeForSeekbar(9000000, "1", "0", "0"));
        assertEquals(50, adapter.timeForSeekbar(1000, "0", "0", "0"));
    }

    @Test
    public void timeShowsHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 1 h 2 min 5 s. 65000 ms has no hours, so it shows as zero-padded minutes
        // and seconds.
        assertEquals("1:02:05", adapter.stringForTime(3725000));
        assertEquals("01:05", adapter.stringForTime(65000));
    }
}
