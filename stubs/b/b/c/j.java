// Stand-in for AppCompat's AppCompatDelegate: b_4 holds the live delegates.
package b.b.c;

import java.lang.ref.WeakReference;

public abstract class j {
    public static final b.f.c_2<WeakReference<j>> b_4 = new b.f.c_2<>();
}
