/*
 * Opens My Subscription through the main screen's menu and checks the listed packs. It also checks
 * the confirm dialog that removes a pack on the server, and the Google Play pack that leaves for
 * the store instead of asking. open() must run first in each test, since it sets the activity and
 * list fields the helpers use.
 */
package com.lorrilix.nexgtvsd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lorrilix.nexgtvsd.activities.MainActivity;
import com.lorrilix.nexgtvsd.activities.MySubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MySubscriptionActivityTest extends AppHost {

    private MySubscriptionActivity activity;
    private ListView list;

    /**
     * Opens My Subscription from the main screen's menu and waits for the packs.
     */
    private void open() throws Exception {
        // Under Robolectric the menu only records the intent, so the activity is built from it
        // here. Its content view's first child is the pack ListView.
        MainActivity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_subscription));
        activity = Robolectric.buildActivity(MySubscriptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Three rows match the three packs in the server's data.
        waitFor(() -> list.getChildCount() == 3);
    }

    private AlertDialog unsubscribeFirst() throws Exception {
        // Taps the first row's unsubscribe and returns the dialog unanswered, so each test chooses
        // the button.
        list.getChildAt(0).findViewById(R.id.tv_unsubscribe).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unsubscribe from Basic Pack?", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void listsTheUsersPacks() throws Exception {
        open();
        assertEquals(Arrays.asList("Basic Pack", "Google Play Pack", "Free Pack"), texts(list, R.id.access));
        assertEquals("Validity : 30 Days", texts(list, R.id.tv_validity).get(0));
        assertEquals("Subscribed On : 17 Dec 2025", texts(list, R.id.tv_subscribe).get(0));
        assertEquals("Expires in 12 Days", texts(list, R.id.tv_expires).get(0));
        // The third pack, Free Pack, has its unsubscribe control hidden.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_unsubscribe).getVisibility());
    }

    @Test
    public void confirmingUnsubscribesThePack() throws Exception {
        open();
        // Confirming reaches the server, which drops the pack, and the list reloads to two rows.
        // Both the screen and the server's data are checked.
        unsubscribeFirst().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Google Play Pack", "Free Pack"), texts(list, R.id.access));
        assertEquals(2, StandInServer.data().get("packs").size());
    }

    @Test
    public void decliningChangesNothing() throws Exception {
        open();
        unsubscribeFirst().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits for the dialog to close, so the unchanged counts are read after the answer has
        // been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getChildCount());
        assertEquals(3, StandInServer.data().get("packs").size());
    }

    @Test
    public void theGooglePlayPackOpensItsStorePage() throws Exception {
        open();
        // The second row's unsubscribe starts a view intent at once, with no dialog. The intent
        // opens the store's subscription page and carries the pack's sku and the app's package.
        list.getChildAt(1).findViewById(R.id.tv_unsubscribe).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=PK481&package=com.lorrilix.nexgtvsd",
                store.getDataString());
    }
}
