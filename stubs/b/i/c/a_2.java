// Stand-in for AndroidX's ContextCompat: a gives a colour.
package b.i.c;

import android.content.Context;

public class a_2 {
    public static int a(Context context, int resId) {
        return context.getColor(resId);
    }
}
