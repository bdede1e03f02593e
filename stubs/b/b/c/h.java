// Stand-in for AndroidX's AppCompatActivity: back handling (f), lifecycle state (c_4) and the
// fragment manager (n()).
package b.b.c;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import b.l.b.r;
import b.o.e_2;

public class h extends FragmentActivity {
    public final Back f = new Back();
    public final e_2 c_4 = new e_2();
    private final r fragments = new r(this);

    public r n() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_4.b_4 = e_2.b_2.CREATED;
    }

    @Override
    protected void onDestroy() {
        c_4.b_4 = e_2.b_2.DESTROYED;
        super.onDestroy();
    }

    /** Back as the platform handles it when the screen does not override onBackPressed. */
    public class Back {
        public void a() {
            h.super.onBackPressed();
        }
    }
}
