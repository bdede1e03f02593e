package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.MainActivity;

/**
 * Only closes the dialog; the pressed button and activity are ignored.
 */
public class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public DismissDialogListener3(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
