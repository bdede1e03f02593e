/*
 * Landscape counterpart of ExitActivityClickListener: dismisses MainLandscapeActivity's dialog,
 * then finishes that activity, with no game reset and no new screen started.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

public class ExitLandscapeClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public ExitLandscapeClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
