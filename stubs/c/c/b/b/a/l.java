// Stand-in for the ad SDK's interstitial ad: offline, loads at once, shows nothing.
package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.c.b.b.e.a.jl2;
import c.c.b.b.e.a.pj2;

public class l {
    public final jl2 a = new jl2();
    private c_2 listener;

    public l(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String adUnitId) {
    }

    /** Loads: completes on the main thread once the caller returns, then tells the listener. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            a.e = new pj2();
            a.e.loaded = true;
            if (listener != null) {
                listener.x();
            }
        });
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad once: nothing appears, one line is logged. */
    public void e() {
        a.e.loaded = false;
        Log.i("Ads", "interstitial shown");
    }
}
