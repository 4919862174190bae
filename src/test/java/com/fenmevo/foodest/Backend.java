package com.fenmevo.foodest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.server.FoodestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts stubs/server once on the port of service.url, records what is posted on RxBus,
 * and runs the main looper until a condition holds (Retrofit and RxBus deliver there).
 */
public final class Backend {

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
}
