// Stand-in for AppCompat's AlertDialog, built by g.a_2 from its params a.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {
    public g(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a_2 {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;
        private final int themeResId;

        public a_2(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * Applies only the message, the positive and negative buttons, the view and cancelable.
         * AppCompat's builder also applies the title, items, neutral button and listeners.
         */
        public g a() {
            g dialog = new g(context, themeResId);
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            if (a.o != null) {
                dialog.setView(a.o);
            }
            dialog.setCancelable(a.k);
            return dialog;
        }
    }
}
