package com.daltabex.register;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.activity.HomePageActivity_;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.demo.activity.ProductsActivity_;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as a user starts it (README: mvn -B test -Dtest=AppRun): the manifest's launcher against the
 * stand-in server, the splash with its advert, the routing of the first run (guide, skip), then the main tabs.
 * Each screen's visible texts go to stdout and its picture to target/run/NN-Screen.png. Not a test: no *Test name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppHost {

    private int shots;

    @Test
    public void run() throws Exception {
        LoadingActivity splash = launch(launcherIntent());
        show(splash);
        advance(1000); // the splash asks the server for its advert
        waitFor(() -> splash.targetUrl != null);
        waitFor(() -> { // Picasso hands the advert image over after a short delay on the looper's clock
            advance(50);
            return splash.loadImageView.getDrawable() != null;
        });
        show(splash);
        Activity screen = next(splash); // after the advert's time, LoginActivity routes the first run
        show(screen);
        while (!(screen instanceof MainActivity)) {
            if (screen instanceof LabelActivity) {
                screen.findViewById(R.id.txt_label_skip).performClick(); // skip the guide
            }
            screen = next(screen);
            show(screen);
        }
        MainActivity main = (MainActivity) screen;
        for (int id : new int[] {R.id.radio_button1, R.id.radio_button3}) {
            main.findViewById(id).performClick();
            show(main);
        }
        main.findViewById(R.id.radio_button2).performClick();
        show(launch(started(main))); // nobody is logged in: the account tab asks for login
    }

    /** Waits (the looper's clock running) until the activity starts the next screen, and opens it. */
    private static Activity next(Activity activity) throws Exception {
        waitFor(() -> {
            advance(100);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return launch(started(activity));
    }

    /** Prints the screen's visible texts and saves its picture. */
    private void show(Activity activity) throws Exception {
        idle();
        Activity shown = activity instanceof MainActivity
                ? ((MainActivity) activity).getLocalActivityManager().getCurrentActivity() : activity;
        waitForData(shown);
        String name = String.format("%02d-%s", ++shots, shown.getClass().getSimpleName());
        System.out.println("== " + name);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits, as the tests do, until a tab's screen has the server's answers in. */
    private static void waitForData(Activity shown) throws Exception {
        if (shown instanceof HomePageActivity_) {
            ConvenientBanner<?> projects = (ConvenientBanner<?>) shown.findViewById(R.id.project_banner);
            waitFor(() -> projects.getViewPager().getAdapter() != null);
        } else if (shown instanceof ProductsActivity_) {
            ListView list = (ListView) shown.findViewById(R.id.lv_products);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        }
        idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence s = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (s != null && s.length() > 0) {
                System.out.println("  " + s.toString().replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
