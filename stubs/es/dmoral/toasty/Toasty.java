// Stand-in for Toasty (es.dmoral.toasty.Toasty, JitPack-only): a plain Toast with the configured gravity; with
// allowQueue off a new toast replaces the one still showing.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Config.apply() stores gravity and queue settings statically, and normal() reads them for each
 * toast.
 */
public final class Toasty {
    private static int gravity = -1;
    private static boolean allowQueue = true;
    private static Toast lastToast;

    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        // A plain system toast, unlike Toasty, which inflates its own styled layout.
        Toast toast = Toast.makeText(context, message, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        return toast;
    }

    public static final class Config {
        private int gravity = Toasty.gravity;
        private boolean allowQueue = Toasty.allowQueue;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public Config setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void apply() {
            Toasty.gravity = gravity;
            Toasty.allowQueue = allowQueue;
        }
    }
}
