// Stand-in for the ad SDK's wrapper of a rewarded-ad load callback.
package c.c.b.b.e.a;

import c.c.b.b.a.c0.d_2;

public class xh {
    public final d_2 callback;

    public xh(d_2 callback) {
        this.callback = callback;
    }
}
