// Stand-in for the ad SDK's banner view: offline, loads at once, shows nothing.
package c.c.b.b.a;

import android.content.Context;

import c.c.b.b.e.a.pj2;

public class h extends j {
    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    /** Loads the banner at once; nothing is drawn. */
    public void a(e_2 request) {
        b.h = new pj2();
        b.h.loaded = true;
    }
}
