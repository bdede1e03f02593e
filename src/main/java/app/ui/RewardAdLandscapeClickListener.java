/*
 * Landscape click handler with three outcomes. A paused game passes the click to pauseGame, a
 * connected device calls showRewardAd, and otherwise a toast shows the internet_connection_msg
 * string.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;
import com.brivator.sudokugame.R;

public class RewardAdLandscapeClickListener implements View.OnClickListener {
    public final MainLandscapeActivity activity;

    public RewardAdLandscapeClickListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.gamePaused) {
            activity.pauseGame(v);
        } else if (GameHelper.isNetworkConnected(activity)) {
            MainLandscapeActivity.showRewardAd(activity);
        } else {
            GameHelper.showToast(activity.context.getString(R.string.internet_connection_msg), activity);
        }
    }
}
