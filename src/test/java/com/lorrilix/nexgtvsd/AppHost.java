package com.lorrilix.nexgtvsd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilix.nexgtvsd.activities.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * What the tests share: a phone's screen, the stand-in server, fresh for each test, and waiting for
 * its answers.
 */
@Config(qualifiers = "w360dp-h800dp")
public abstract class AppHost {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /**
     * Launches MainActivity as the device does and waits for the home feed's rows.
     */
    public static MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_home);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /**
     * Runs the main looper until check holds, as the device would while the server answers.
     */
    public static void waitFor(Callable<Boolean> check) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (check.call())
                return;
        }
        fail("timed out");
    }

    /**
     * The texts of the views with that id under root, in layout order, shown or not.
     */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView)
            texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        return texts;
    }
}
