/*
 * Wraps MainActivity.loadGame as a Runnable so whatever executes it can load the game later.
 */
package app.ui;

import com.brivator.sudokugame.MainActivity;

public class LoadGameRunnable implements Runnable {

    public final MainActivity activity;

    public LoadGameRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadGame();
    }

}
