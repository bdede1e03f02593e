/*
 * Closes the level dialog on a cancel tap without writing any level through GameHelper.
 */
package app.ui;

import android.view.View;

public class CancelLevelClickListener implements View.OnClickListener {

    public final LevelSettingsDialog dialog;

    public CancelLevelClickListener(LevelSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
