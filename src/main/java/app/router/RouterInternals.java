package app.router;

import com.therouter.inject.DebugOnlyKt;
import com.therouter.router.NavigatorKt;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * TheRouter keeps the objects handed to a navigation (such as the current activity) and the index of
 * generated injectors in members that Kotlin code outside the library cannot read (they are
 * internal); Java can.
 */
public final class RouterInternals {
    private RouterInternals() {
    }

    public static HashMap<String, SoftReference<Object>> arguments() {
        return NavigatorKt.getArguments();
    }

    public static HashMap<Class<?>, Method> autowiredIndex() {
        return DebugOnlyKt.getAutowiredIndex();
    }
}
