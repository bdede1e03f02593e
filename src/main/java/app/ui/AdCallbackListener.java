/*
 * Four overrides that all dismiss the loading indicator. a and d also call loadRewardedAd, and d
 * alone adds a hint.
 */
package app.ui;

import com.brivator.sudokugame.MainActivity;

public class AdCallbackListener extends c.c.b.b.a.c0.c_2 {
    public final MainActivity activity;

    public AdCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        MainActivity.dismissLoading(activity);
        activity.loadRewardedAd();
    }

    @Override
    public void b(c.c.b.b.a.a_2 adError) {
        MainActivity.dismissLoading(activity);
    }

    @Override
    public void c() {
        MainActivity.dismissLoading(activity);
    }

    @Override
    public void d(c.c.b.b.a.c0.a_2 rewardItem) {
        MainActivity.dismissLoading(activity);
        // The pre-increment writes the new count to both hintsLeft and gameState.pendingHint, so 2
        // becomes 3 in each before the counter is redrawn.
        int updatedHints = ++activity.hintsLeft;
        activity.gameState.pendingHint = updatedHints;
        activity.updateHintCounter();
        activity.loadRewardedAd();
    }
}
