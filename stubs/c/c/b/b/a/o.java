// Stand-in for the ad SDK's entry point: offline; initialises at once and keeps the mute and volume settings.
package c.c.b.b.a;

import android.content.Context;

public class o {
    public static boolean initialized;
    public static boolean appMuted;
    public static float appVolume = 1f;

    /** Initialises (nothing to fetch) and reports the status to the listener at once. */
    public static void n(Context context, c.c.b.b.a.x.c_2 listener) {
        initialized = true;
        if (listener != null) {
            listener.a(new c.c.b.b.a.x.b_2());
        }
    }

    /** Mutes or unmutes ad sound. */
    public static void p(boolean muted) {
        appMuted = muted;
    }

    /** Sets the ad volume, 0 to 1. */
    public static void q(float volume) {
        appVolume = volume;
    }
}
