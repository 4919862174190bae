package com.fenmevo.foodest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.model.response.ResUserInfoNormal;
import com.fenmevo.foodest.model.response.ResUserInfoPwdSetting;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.server.FoodestServer;
import com.fenmevo.foodest.utils.SpUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts stubs/server once on the port of service.url, records what is posted on RxBus,
 * and runs the main looper until a condition holds (Retrofit and RxBus deliver there).
 */
public final class Backend {

    /** The password of the seed users and of the users the tests register. */
    public static final String PASSWORD = "123456a";

    private static FoodestServer server;

    public static synchronized FoodestServer server() throws Exception {
        if (server == null) {
            server = new FoodestServer().start(URI.create(System.getProperty("service.url")).getPort());
        }
        return server;
    }

    /** A fresh server on the same port, for a test that stopped it. */
    public static synchronized void restart() throws Exception {
        server = null;
        server();
    }

    /** Everything posted on RxBus from now on. */
    public static List<Object> record() {
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());
        RxBus.getInstance().toObserverable(Object.class).subscribe(events::add);
        return events;
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app opened, once it has opened one. */
    public static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper on what is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on for the given time (delayed posts), then answers true. */
    public static boolean idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    /** Drags a pull-to-refresh view as a finger would: down from its top, or up from its end. */
    public static void pull(View view, boolean up) {
        float x = view.getWidth() / 2f;
        float from = up ? view.getHeight() - 1 : 1;
        drag(view, x, from, x, from + (up ? -600 : 600));
    }

    /** A finger put down at (x0, y0), moved in ten steps to (x1, y1) and lifted. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    @SuppressWarnings("unchecked")
    public static <T> T first(List<Object> events, Class<T> type) {
        synchronized (events) {
            for (Object e : events) {
                if (type.isInstance(e)) {
                    return (T) e;
                }
            }
        }
        return null;
    }

    /** The manifest's launcher activity, as the system starts it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        return intent.setClassName(launcher.packageName, launcher.name);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The texts a person sees: the visible TextViews of the tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Whether a ResString with that flag was posted. */
    public static boolean posted(List<Object> events, String flag) {
        return count(events, flag) > 0;
    }

    /** How many ResStrings with that flag were posted. */
    public static int count(List<Object> events, String flag) {
        int n = 0;
        synchronized (events) {
            for (Object e : events) {
                if (e instanceof ResString && flag.equals(((ResString) e).getFlag())) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Like until, on what the bus carried; then the screens' own deliveries, which follow on the main looper, run too. */
    public static void untilDelivered(Callable<Boolean> posted) throws Exception {
        until(posted);
        Thread.sleep(100);
        idle();
    }

    /** No one logged in and nothing kept: the state of a fresh install. */
    public static void resetUser() {
        Aty_Base.isUserOnline = false;
        MyApplication.setUserInfo(new ResUserInfo());
        SpUtil.clearSpData("registInfo");
        SpUtil.clearSpData("userInfo");
    }

    /** The guide has been seen, as after the first start. */
    public static void firstUseDone() {
        SpUtil.setSpString("registInfo", "is_first_use", "USED");
    }

    /** Registers the phone on the server as AtyPwdSetting does, nothing kept. */
    public static void register(String phone) throws Exception {
        List<Object> events = record();
        BizUser.register(phone, PASSWORD, "device");
        until(() -> first(events, ResUserInfoPwdSetting.class) != null);
    }

    /** The server's answer to BizUser.login, nothing kept. */
    public static ResUserInfoNormal loginAnswer(String phone) throws Exception {
        List<Object> events = record();
        BizUser.login(phone, PASSWORD, "device");
        until(() -> first(events, ResUserInfoNormal.class) != null);
        return first(events, ResUserInfoNormal.class);
    }

    /** Logs in through BizUser.login and keeps the user as AtyLogin does. */
    public static ResUserInfoNormal logIn(String phone) throws Exception {
        ResUserInfoNormal user = loginAnswer(phone);
        BizUser.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        MyApplication.setUserInfo(user);
        Aty_Base.isUserOnline = true;
        return user;
    }

    /** The first visible TextView of the tree that shows the text. */
    public static TextView findText(View root, String text) {
        return (TextView) search(root, true, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view of the type in the tree, shown or not. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(search(root, false, type::isInstance));
    }

    /** The first visible view of the type in the tree. */
    public static <T extends View> T findShown(View root, Class<T> type) {
        return type.cast(search(root, true, type::isInstance));
    }

    public static View findById(View root, int id) {
        return search(root, false, v -> v.getId() == id);
    }

    /** Depth first; with shownOnly, views that are not VISIBLE and their children are skipped. */
    private static View search(View view, boolean shownOnly, Predicate<View> match) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), shownOnly, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a person would: its clickable ancestor, or its list row. */
    public static void clickText(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull(text, view);
        View child = view;
        ViewParent parent = view.getParent();
        while (true) {
            if (child.hasOnClickListeners()) {
                child.performClick();
                break;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                break;
            }
            assertTrue("nothing clickable holds " + text, parent instanceof View);
            child = (View) parent;
            parent = parent.getParent();
        }
        idle();
    }

    /** Where each job test starts: the server, the application, no one logged in, and no screens yet. */
    public abstract static class Fixture {

        protected FoodestServer server;
        protected Application app;
        protected final Screens screens = new Screens();

        @Before
        public void startClean() throws Exception {
            server = server();
            // The app's singletons and RxBus outlive a test: answers to the last test's screens land first.
            until(() -> server.quietFor(200));
            app = RuntimeEnvironment.getApplication();
            resetUser();
        }
    }

    /** The activities a test started, to be destroyed when it ends. */
    public static final class Screens {

        private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

        public ActivityController<? extends Activity> start(Intent intent) throws Exception {
            ActivityController<? extends Activity> controller = Backend.start(intent);
            started.add(controller);
            return controller;
        }

        public Activity open(Intent intent) throws Exception {
            return start(intent).get();
        }

        /**
         * Starts the activity the last screen opened, and destroys the screens that finished. As the
         * system does, a singleTask activity that is running gets the intent through newIntent, and
         * the screens above it close.
         */
        public ActivityController<? extends Activity> follow() throws Exception {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no activity opened", next);
            closeFinished();
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
            for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < started.size(); i++) {
                ActivityController<? extends Activity> running = started.get(i);
                if (!running.get().isDestroyed() && running.get().getComponentName().equals(next.getComponent())) {
                    for (ActivityController<? extends Activity> above : started.subList(i + 1, started.size())) {
                        above.get().finish();
                    }
                    closeFinished();
                    running.newIntent(next);
                    idle();
                    return running;
                }
            }
            return start(next);
        }

        /** Destroys the screens that finished, and the screen now on top comes back to the front. */
        public ActivityController<? extends Activity> back() {
            closeFinished();
            for (int i = started.size() - 1; i >= 0; i--) {
                if (!started.get(i).get().isDestroyed()) {
                    started.get(i).pause().resume();
                    idle();
                    return started.get(i);
                }
            }
            return null;
        }

        /** How many activities of the type are alive. */
        public long running(Class<? extends Activity> type) {
            return started.stream().filter(screen -> type.isInstance(screen.get()) && !screen.get().isDestroyed()).count();
        }

        private void closeFinished() {
            for (ActivityController<? extends Activity> screen : started) {
                if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        }

        public void close(Activity activity) {
            for (ActivityController<? extends Activity> screen : started) {
                if (screen.get() == activity && !activity.isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        }

        public void closeAll() {
            for (ActivityController<? extends Activity> screen : started) {
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        }
    }
}
