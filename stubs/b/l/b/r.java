// Stand-in for AndroidX's FragmentManager: it knows the activity its fragments are shown in.
package b.l.b;

import androidx.fragment.app.FragmentActivity;

public class r {
    public final FragmentActivity host;

    public r(FragmentActivity host) {
        this.host = host;
    }
}
