/*
 * Walks every field of mod_main's R.layout and skips names that the app's resource table lacks.
 * Each remaining layout is inflated in a themed context, and any RuntimeException is collected
 * instead of ending the loop. Layouts of the listed titled activities must also hold iv_back and
 * tv_title. Where a binding class exists for the layout name, its static bind(View) is called
 * reflectively. All failures are reported together in one assertion.
 */
package com.elnovik.mod_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout of mod_main's R.layout that the apk holds, in the app theme, and binds each
 * one through its binding class (where that class is built): a missing id or a wrong view type fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int theme = app.getResources().getIdentifier("Theme.MJDrvice", "style", app.getPackageName());
        ContextThemeWrapper context = new ContextThemeWrapper(app, theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // the pages whose code sets a title hold the title bar BaseActivity.initTitleView looks up
        List<String> titled = Arrays.asList(("exam_record setting about_us feedback_record feedback_record_details userinfo setting_privacy export_userinfo"
                + " refund_record refund_details custom_service_details account_cancel vip_hard_question crash_category skill_secret invite_main").split(" "));
        int titledSeen = 0;
        for (Field f : R.layout.class.getDeclaredFields()) {
            String name = f.getName();
            if (app.getResources().getIdentifier(name, "layout", app.getPackageName()) == 0) continue;
            View view;
            try {
                // The FrameLayout parent supplies layout params for the root view. Passing
                // attachToRoot false returns the layout's own root view.
                view = inflater.inflate(f.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
                continue;
            }
            // For example, activity_setting gives "setting", which is in the list, so that view
            // must hold both title-bar ids.
            if (name.startsWith("activity_") && titled.contains(name.substring("activity_".length()))) {
                titledSeen++;
                if (view.findViewById(R.id.iv_back) == null || view.findViewById(R.id.tv_title) == null) failed.add(name + ": no title bar");
            }
            StringBuilder cls = new StringBuilder("com.elnovik.mod_main.databinding.");
            // Capitalises each underscore-separated part, so activity_about_us becomes
            // ActivityAboutUsBinding once "Binding" is appended below.
            for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            Class<?> binding;
            try {
                binding = Class.forName(cls.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                continue; // no binding class, or one not built yet
            }
            try {
                binding.getMethod("bind", View.class).invoke(null, view);
                bound++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        assertTrue("no binding class was checked", bound > 0);
        // Every listed name must have been inflated, so a renamed or removed titled layout fails
        // here instead of being skipped.
        assertEquals(titled.size(), titledSeen);
    }
}
