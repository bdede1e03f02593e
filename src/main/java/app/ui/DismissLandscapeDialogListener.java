/*
 * Dismisses whichever dialog reports the click, for any button; the MainLandscapeActivity passed
 * to the constructor is not kept.
 */
package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.MainLandscapeActivity;

public class DismissLandscapeDialogListener implements DialogInterface.OnClickListener{

    public DismissLandscapeDialogListener(MainLandscapeActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
