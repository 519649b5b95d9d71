/*
 * Static wrappers over Android's Log that tag every message with one fixed tag, at debug, verbose
 * and error levels.
 */
package unity.bose.com.wearableplugin.internal;

import android.util.Log;

public class WearableLog {
    public static void d(String message) {
        Log.d("WearablePlugin", message);
    }

    public static void v(String message) {
        Log.v("WearablePlugin", message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e("WearablePlugin", message, throwable);
    }
}
