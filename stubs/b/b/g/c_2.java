// Stand-in for AppCompat's ContextThemeWrapper.
package b.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Extends the platform wrapper, unlike AppCompat's, which extends ContextWrapper.
 */
public class c_2 extends ContextThemeWrapper {
    public c_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
