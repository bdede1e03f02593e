// Stand-in for AppCompat's AlertController: AlertParams holds what a dialog builder was given.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        /** The message. */
        public CharSequence f;
        /** The positive button's text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** The negative button's text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Whether the dialog can be cancelled. */
        public boolean k = true;
        /** A custom view. */
        public View o;
    }
}
