// Stand-in for the ad SDK's logger: writes to android.util.Log.
package c.c.b.b.a.w;

import android.util.Log;

public class a_2 {
    public static void G2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
