// Stand-in for AndroidX's DialogFragment: f0 shows it in a dialog of the host activity, calling
// C (attach), E (make the view, d0 already made) and N (view made); c0/g0 dismiss it, and G
// (detach) follows the dismissal.
package b.l.b;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public class c_2 {
    public Dialog d0;
    /** The parent fragment; dialogs shown by f0 have none. */
    public Object v;
    private FragmentActivity host;

    public void C(Context context) {
    }

    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void N(View view, Bundle savedInstanceState) {
    }

    public void G() {
    }

    public FragmentActivity g() {
        return host;
    }

    public Context k() {
        return host;
    }

    public Resources r() {
        return host.getResources();
    }

    public String w(int resId) {
        return host.getString(resId);
    }

    public Dialog makeDialog(Context context) {
        return new Dialog(context);
    }

    public void f0(r manager, String tag) {
        host = manager.host;
        C(host);
        d0 = makeDialog(host);
        d0.setOnDismissListener(dialog -> G());
        View view = E(LayoutInflater.from(host), null, null);
        d0.setContentView(view);
        N(view, null);
        d0.show();
    }

    public void c0(boolean allowStateLoss, boolean fromOnDismiss) {
        d0.dismiss();
    }

    public void g0() {
        d0.dismiss();
    }
}
