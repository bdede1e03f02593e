/*
 * Handles clicks on the reward control in MainActivity. While the game is paused, the click goes
 * to pauseGame with the clicked view. Otherwise it shows a reward ad when a network is connected
 * or connecting, or a toast asking for a connection when none is.
 */
package app.ui;

import static app.ui.GameHelper.isNetworkConnected;
import static app.ui.GameHelper.showToast;

import android.view.View;

import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.R;

public class RewardAdClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RewardAdClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.gamePaused) {
            activity.pauseGame(view);
        } else {
            if (isNetworkConnected(activity)) {
                MainActivity.showRewardAd(activity);
            } else {
                showToast(activity.getString(R.string.internet_connection_msg), activity);
            }
        }
    }
}
