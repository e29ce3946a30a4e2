/*
 * Exercises the share, add to playlist and save offline actions of the first home row's menu, each
 * through its click path. Add to playlist goes through the server, whose playlists data the tests
 * read back or alter. Save offline is checked across a second MainActivity launch.
 */
package com.lorrilix.nexgtvsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.lorrilix.nexgtvsd.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.StandInServer;

/**
 * The row menu of the home feed; SpotlightTest tries it on a spotlight row.
 */
@RunWith(RobolectricTestRunner.class)
public class RowMenuTest extends AppHost {

    /**
     * Opens the menu of the feed's first row and gives its view.
     */
    private static View openMenu(MainActivity activity) throws Exception {
        // The menu opens inside the row itself: iv_menu makes lin_dialog visible, and the lookups
        // that follow use the same first row view.
        RecyclerView list = activity.findViewById(R.id.rv_home);
        list.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.lin_dialog).getVisibility() == View.VISIBLE);
        return list.getChildAt(0);
    }

    @Test
    public void shareOffersTheTitleAndALink() throws Exception {
        MainActivity activity = startMain();
        openMenu(activity).findViewById(R.id.tv_share).performClick();
        // Read without waiting, so the share intent is started inside the click. It is a chooser
        // wrapping the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the title, a space, then a share link ending in the hyphenated lower-case
        // title and the asset code.
        assertEquals("The Big Race http://127.0.0.1:8089/share/the-big-race/MV101", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Add to playlist on the feed's first row: the dialog's list of playlists.
     */
    private static ListView playlists() throws Exception {
        openMenu(startMain()).findViewById(R.id.tv_add_playlist).performClick();
        // The picker is an AlertDialog whose items come from the server's playlists; index 1 is
        // Watch later.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Watch later", items.getAdapter().getItem(1));
        return items;
    }

    @Test
    public void addToPlaylistPutsTheAssetInThePickedPlaylist() throws Exception {
        // Picks index 1. The toast is the server's message, and the server's second playlist now
        // holds the first row's asset id and type.
        playlists().performItemClick(null, 1, 1);
        waitFor(() -> "Added to Watch later".equals(ShadowToast.getTextOfLatestToast()));
        JsonNode added = StandInServer.data().get("playlists").get(1).get("items").get(0);
        assertEquals("a101", added.get("asset_id").asText());
        assertEquals("movie", added.get("type").asText());
    }

    @Test
    public void aFailedAddShowsTheServersMessage() throws Exception {
        ListView playlists = playlists();
        ((ArrayNode) StandInServer.data().get("playlists")).remove(0);
        playlists.performItemClick(null, 0, 0);
        waitFor(() -> "No playlist p1".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveOfflineLastsAndRemoveUndoesIt() throws Exception {
        MainActivity activity = startMain();
        View row = openMenu(activity);
        assertEquals(Collections.singletonList("Save offline"), texts(row, R.id.tv_save_offline));
        row.findViewById(R.id.tv_save_offline).performClick();
        // Checked without waiting, so saving finishes within the click.
        assertEquals("The Big Race saved offline", ShadowToast.getTextOfLatestToast());

        // A second launch still finds MV101, so the save outlives the first activity. The label
        // then reads Remove offline, and returns to Save offline after removing.
        MainActivity restarted = startMain();
        assertTrue(restarted.checkExistence("MV101"));
        row = openMenu(restarted);
        assertEquals(Collections.singletonList("Remove offline"), texts(row, R.id.tv_save_offline));
        row.findViewById(R.id.tv_save_offline).performClick();
        assertEquals(Collections.singletonList("Save offline"), texts(openMenu(restarted), R.id.tv_save_offline));
    }
}
