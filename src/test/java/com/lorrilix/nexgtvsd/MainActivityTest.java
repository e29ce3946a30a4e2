/*
 * Drives MainActivity end to end against the server's data. It covers the home feed's rows, the
 * resume header kept in AppSharedPrefrence under charge_code and resumeProgress, playback through
 * PlayerActivity, and the server's error path. Tests that need a stored asset seed the preferences
 * before startMain, so they are in place when the activity launches.
 */
package com.lorrilix.nexgtvsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilix.nexgtvsd.activities.MainActivity;
import com.lorrilix.nexgtvsd.activities.PlayerActivity;
import com.lorrilix.nexgtvsd.utils.AppSharedPrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHost {

    /**
     * Application context used to seed and read AppSharedPrefrence in the tests below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startsOnTheServersHomeFeed() throws Exception {
        // With no stored asset the feed has five items. texts only reaches rows the RecyclerView
        // has laid out, so the checks compare the leading rows only.
        RecyclerView list = startMain().findViewById(R.id.rv_home);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("The Big Race", "Morning Yoga", "Evening Bulletin"),
                texts(list, R.id.tv_show_title).subList(0, 3));
        assertEquals(Arrays.asList("Movie", "VoD", "Live Tv"), texts(list, R.id.type).subList(0, 3));
        assertEquals(Arrays.asList("1 hr 45 min", "12 min 30 secs", "1 hr 30 min"), texts(list, R.id.duration).subList(0, 3));
        assertEquals(Arrays.asList("FREE", "PREMIUM", "FREE"), texts(list, R.id.tv_premium_free).subList(0, 3));
        assertEquals(Arrays.asList("EXCLUSIVE", "NEW"), texts(list, R.id.tv_exclusive).subList(0, 2));

        // Rebinding the rows leaves no more layout listeners behind than there were.
        Object listeners = ReflectionHelpers.getField(list.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        // Reads the private global layout listener list of the ViewTreeObserver by reflection.
        // After a full rebind the test waits until its size is back to at most the earlier count,
        // and times out in waitFor if binding rows keeps adding listeners.
        int before = ReflectionHelpers.callInstanceMethod(listeners, "size");
        list.getAdapter().notifyDataSetChanged();
        waitFor(() -> (int) ReflectionHelpers.callInstanceMethod(listeners, "size") <= before);
    }

    @Test
    public void resumeHeaderShowsTheStoredAssetAndResumesItThere() throws Exception {
        // Seeded before launch. 630000 ms is 10 min 30 s, which the header shows as 10:30.
        AppSharedPrefrence.putString(context, "charge_code", "MV101");
        AppSharedPrefrence.putCount(context, "resumeProgress", 630000);
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.rv_home);
        waitFor(() -> texts(list, R.id.tv_title).equals(Collections.singletonList("The Big Race")));
        View header = list.getChildAt(0);
        assertEquals(Arrays.asList("10:30"), texts(header, R.id.tv_start_time));
        assertEquals(Arrays.asList("1:45:10"), texts(header, R.id.tv_end_time));
        // 630000 × 100 / 6310000 (1:45:10) is 9.98, so the asserted 9 is that ratio with the
        // fraction dropped.
        assertEquals(9, ((ProgressBar) header.findViewById(R.id.progressBar)).getProgress());

        // The header's button starts PlayerActivity at the stored position, with the video url for
        // the stored code.
        header.findViewById(R.id.button).performClick();
        Intent play = waitForPlayer(activity);
        assertEquals(630000, play.getIntExtra("position", 0));
        assertTrue(play.getStringExtra("url").endsWith("video/MV101.mp4"));
    }

    @Test
    public void markAsWatchedRemovesTheHeaderForGood() throws Exception {
        AppSharedPrefrence.putString(context, "charge_code", "MV101");
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.rv_home);
        waitFor(() -> texts(list, R.id.tv_title).size() == 1);
        // Rebound as when the stored asset arrives after the feed: the old header view is recycled.
        list.getAdapter().notifyItemChanged(0);
        // Waits for the change to settle, so the click below lands on the header as bound after
        // the change.
        waitFor(() -> !list.isAnimating());
        list.getChildAt(0).findViewById(R.id.tv_marked_watch).performClick();
        // The header's title view goes away while the feed's five items stay. Both the stored
        // charge_code and the activity's resumeModel are cleared, not just the view.
        waitFor(() -> texts(list, R.id.tv_title).isEmpty());
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("The Big Race", texts(list, R.id.tv_show_title).get(0));
        assertEquals("", AppSharedPrefrence.getString(context, "charge_code"));
        assertNull(activity.resumeModel);
    }

    @Test
    public void playingAnItemAndStoppingPartwayOffersToResumeIt() throws Exception {
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.rv_home);
        // Position 1 is Morning Yoga. A fresh play starts at 0 rather than at any stored position.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent play = waitForPlayer(activity);
        assertEquals(0, play.getIntExtra("position", -1));
        assertTrue(play.getStringExtra("url").endsWith("video/VD102.mp4"));

        // Robolectric does not run started activities, so the player is built by hand from the
        // captured intent. Its VideoView is the content view's first child.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        ((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).seekTo(60000);
        player.finish();
        // Delivers the player's result to MainActivity as the system would after finish; this
        // result is what leads to the stored code and position checked below.
        shadowOf(activity).receiveResult(play, Activity.RESULT_OK, shadowOf(player).getResultIntent());
        waitFor(() -> texts(list, R.id.tv_title).equals(Collections.singletonList("Morning Yoga")));
        // 60000 ms shows as 01:00. The item count grows from five to six because the header is now
        // an item of the adapter.
        assertEquals(Arrays.asList("01:00"), texts(list, R.id.tv_start_time));
        assertEquals("VD102", AppSharedPrefrence.getString(context, "charge_code"));
        assertEquals(60000, AppSharedPrefrence.getCount(context, "resumeProgress"));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownChargeCodeShowsTheServersErrorAndPlaysNothing() throws Exception {
        MainActivity activity = startMain();
        // Sets the public field and calls the fetch directly, skipping any row. The toast text is
        // the error_message the server sends for an unknown code.
        activity.charge_code = "NOPE";
        activity.getVideoUrlFromChargeCode();
        waitFor(() -> "No video for NOPE".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Intent waitForPlayer(MainActivity activity) throws Exception {
        // A one-element array is used because the lambda can't assign a local.
        // getNextStartedActivity removes the intent it returns, so it is polled until one arrives
        // and then kept.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PlayerActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
