package com.elnovik.drivingtesthall;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field of the hand-written R classes whose resource is in the resource apk must hold
 * the id that aapt gave it: catches a public.xml that was not regenerated after res/ changed.
 */
@RunWith(RobolectricTestRunner.class)
public class HandWrittenRTest {
    private static final Class<?>[] R_CLASSES = {com.elnovik.mod_main.R.class, com.elnovik.mod_base.R.class,
            com.elnovik.lib_pswinput.R.class, com.ellano.lib_umeng.R.class};

    @Test
    public void fieldsMatchTheResourceTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (Class<?> r : R_CLASSES) {
            for (Class<?> nested : r.getDeclaredClasses()) {
                String type = nested.getSimpleName();
                if (type.equals("styleable")) continue;
                for (Field f : nested.getDeclaredFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    int actual = res.getIdentifier(f.getName(), type, app.getPackageName());
                    if (actual == 0) continue; // not in res/ (yet), or a style named with dots
                    checked++;
                    if (actual != f.getInt(null)) {
                        wrong.add(String.format("%s.%s.%s = 0x%08x, table has 0x%08x",
                                r.getName(), type, f.getName(), f.getInt(null), actual));
                    }
                }
            }
        }
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
        assertTrue("no R field found in the resource table", checked > 0);
    }
}
