// Stand-in for AppCompat's PopupMenu on the platform's PopupMenu: a its context, b its menu,
// d shows it, e hears its item clicks.
package b.b.h;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class l0 {
    public final Context a;
    public final Menu b;
    public final Helper d = new Helper();
    public a_2 e;
    private final PopupMenu popup;

    public l0(Context context, View anchor) {
        this.a = context;
        this.popup = new PopupMenu(context, anchor);
        this.b = popup.getMenu();
    }

    public interface a_2 extends PopupMenu.OnMenuItemClickListener {
    }

    public class Helper {
        /** Shows the popup. */
        public boolean f() {
            popup.setOnMenuItemClickListener(e);
            popup.show();
            return true;
        }
    }
}
