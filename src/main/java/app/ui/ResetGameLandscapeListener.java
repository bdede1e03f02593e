package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.MainLandscapeActivity;

public class ResetGameLandscapeListener implements DialogInterface.OnClickListener {
    public final MainLandscapeActivity activity;

    public ResetGameLandscapeListener(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Pending timerTask posts are removed first so none run while the game is reset and
        // reloaded. The dialog closes last.
        this.activity.handler.removeCallbacks(this.activity.timerTask);
        MainLandscapeActivity.resetGame(this.activity);
        this.activity.loadGame();
        dialog.dismiss();
    }
}
