// Stand-in for the ad SDK's request converter: returns the request unchanged.
package c.c.b.b.e.a;

import android.content.Context;

public class ci2 {
    public static fl2 a(Context context, fl2 request) {
        return request;
    }
}
