/*
 * Runnable that calls loadGame on the landscape activity it was built with each time it runs.
 */
package app.ui;

import com.brivator.sudokugame.MainLandscapeActivity;

public class RefreshRunnable implements Runnable {
    public final MainLandscapeActivity activity;

    public RefreshRunnable(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadGame();
    }
}
