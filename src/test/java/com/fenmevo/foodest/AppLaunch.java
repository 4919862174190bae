package com.fenmevo.foodest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -q test -Dtest=AppLaunch`. Starts stubs/server on the port of service.url, lets
 * Robolectric create the application from the manifest, starts the manifest's launcher activity and
 * each activity it opens, runs the main looper until the last screen's texts settle, then prints the
 * activity and its texts and saves target/screenshots/<Activity>.png. On a first run the guide is
 * shown and saved so, then swiped past as a new user does, and the screen it opens is shown too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        Backend.server();
        Backend.Screens screens = new Backend.Screens();
        ActivityController<? extends Activity> screen = followAll(screens, screens.start(Backend.launcherIntent()));
        ViewPager guide = (ViewPager) screen.get().findViewById(R.id.vp);
        if (guide != null) {
            // A first run: the three-page guide, swiped past its last page as a new user does.
            show(screen.get());
            for (int page = 0; page < 3; page++) {
                Backend.drag(guide, guide.getWidth() * 0.9f, 300, guide.getWidth() * 0.1f, 300);
                Backend.idleFor(1000);
            }
            screen = followAll(screens, screen);
        }
        show(screen.get());
    }

    /** Follows each activity that the screen opens, as the system starts it. */
    private static ActivityController<? extends Activity> followAll(Backend.Screens screens, ActivityController<? extends Activity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).peekNextStartedActivity() != null) {
            screen = screens.follow();
        }
        return screen;
    }

    private static void show(Activity activity) throws Exception {
        List<String> texts = settle(activity);
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        save(activity);
    }

    /** Runs the main looper until the screen's texts have not changed for two seconds. */
    private static List<String> settle(Activity activity) throws InterruptedException {
        List<String> last = new ArrayList<>();
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 2000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<String> now = Backend.texts(activity.getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
        }
        return last;
    }

    private static void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
