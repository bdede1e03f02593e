/*
 * Calls GameHelper.rollbackLevel with the application context, restarts the game in MainActivity,
 * then dismisses that activity's dialog.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainActivity;

public class ClearGameClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ClearGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameHelper.rollbackLevel(this.activity.getApplicationContext());
        this.activity.restartGame();
        this.activity.dialog.dismiss();
    }
}
