package com.fenmevo.foodest;

import android.os.Looper;

import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.server.FoodestServer;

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
}
