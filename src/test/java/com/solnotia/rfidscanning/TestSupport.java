package com.solnotia.rfidscanning;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Settings as the rest of the app stores them, and waiting for a screen's background work. */
final class TestSupport {
    private TestSupport() {
    }

    static void setting(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceManager.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /** Runs the main looper until the condition holds, failing after 20 seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
