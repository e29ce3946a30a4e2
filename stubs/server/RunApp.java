/*
 * Launches MainActivity through startMain, then idles the main looper forty more rounds so late
 * server answers can land. It prints the action-bar title and each home row's visible non-empty
 * texts, then tries to save the decor view as a PNG, printing the error instead if drawing throws.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilix.nexgtvsd.AppHost;
import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start command (see README): starts the stand-in server, launches
 * MainActivity under Robolectric as Android would, lets its server calls complete and prints what
 * the screen shows; where Robolectric's native graphics draw, it writes target/screen.png too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppHost {

    @Test
    public void run() throws Exception {
        MainActivity activity = startMain();
        for (int i = 0; i < 40; i++, Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.rv_home);
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println("Row: " + String.join(" | ", shownTexts(list.getChildAt(i), new ArrayList<>())));
        View screen = activity.getWindow().getDecorView();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Picture: target/screen.png");
        } catch (Throwable e) {
            System.out.println("No picture here: " + e);
        }
    }

    private static List<String> shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
        return texts;
    }
}
