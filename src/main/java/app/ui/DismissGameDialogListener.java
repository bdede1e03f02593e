/*
 * Dialog click handler that only dismisses the dialog, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.MainActivity;

public class DismissGameDialogListener implements DialogInterface.OnClickListener {
    public DismissGameDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
