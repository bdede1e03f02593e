// Stand-in for the ad SDK's rewarded ad: offline, loads at once, shows nothing, single use.
package c.c.b.b.a.c0;

import android.app.Activity;
import android.content.Context;

import c.c.b.b.e.a.uh;

public class b_2 {
    public final uh a;
    private boolean loaded;

    public b_2(Context context, String adUnitId) {
        this.a = new uh(context, () -> loaded = true);
    }

    /** Whether the ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad: opened, one reward earned, closed. Afterwards it is no longer loaded. */
    public void b(Activity activity, c_2 callback) {
        loaded = false;
        callback.c();
        callback.d(new a_2());
        callback.a();
    }
}
