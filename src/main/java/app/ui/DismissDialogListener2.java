package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.MainLandscapeActivity;

/**
 * Only closes the dialog it is attached to. The activity argument is ignored.
 */
public class DismissDialogListener2 implements DialogInterface.OnClickListener{

    public DismissDialogListener2(MainLandscapeActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
