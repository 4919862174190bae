/*
 * Inflates every layout resource the app declares into a throwaway FrameLayout under a
 * Robolectric-built AppCompatActivity, skipping names with the support library's prefixes.
 * Failures are collected rather than thrown, so one run reports every layout that breaks. Each
 * failure is reduced to its deepest cause, and the single assertion at the end prints them all.
 */
package com.fenmevo.foodest;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout of res/ inflates, with the app's own views built through their (Context, AttributeSet)
 * constructors.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // An AppCompatActivity supplies the theme context that AppCompat attributes in layouts
        // need. setup() drives it through create, start and resume before inflation.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (field.getName().startsWith("abc_") || field.getName().startsWith("design_")
                    || field.getName().startsWith("notification_") || field.getName().startsWith("support_")
                    || field.getName().startsWith("select_dialog_") || field.getName().startsWith("mtrl_")
                    || field.getName().startsWith("custom_dialog") || field.getName().startsWith("tooltip")) {
                continue; // the support library's own layouts
            }
            try {
                // getInt(null) reads the static resource id. Attaching to a new FrameLayout gives
                // each root real LayoutParams, so match_parent and similar values resolve.
                inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
            } catch (Throwable t) {
                Throwable cause = t;
                // Inflation errors arrive wrapped, for example in InflateException. Walking to the
                // root cause keeps each report line short.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        // The joined failures form the message, so an empty list passes silently.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
