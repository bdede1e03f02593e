/*
 * Ties four callbacks from c.c.b.b.a.c0.c_2 to MainLandscapeActivity: each calls dismissLoading, a
 * and d then request another rewarded ad through loadRewardedAd, and b and c stop there.
 */
package app.ui;

import com.brivator.sudokugame.MainLandscapeActivity;

public class LandscapeAdCallback extends c.c.b.b.a.c0.c_2 {

    public final MainLandscapeActivity activity;

    public LandscapeAdCallback(MainLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        MainLandscapeActivity.dismissLoading(this.activity);
        this.activity.loadRewardedAd();
    }

    /**
     * The adError is not read, and loadRewardedAd is not called here, so no new ad is requested
     * after b.
     */
    @Override
    public void b(c.c.b.b.a.a_2 adError) {
        MainLandscapeActivity.dismissLoading(this.activity);
    }

	@Override
    public void c() {
		MainLandscapeActivity.dismissLoading(this.activity);
	}

    // Grants one more hint
    @Override
    public void d(c.c.b.b.a.c0.a_2 rewardItem) {
        MainLandscapeActivity.dismissLoading(this.activity);
        // The new count is written to both the activity and gameState, then shown through
        // updateHintCounter.
        int hints = ++this.activity.hintsLeft;
        this.activity.gameState.pendingHint = hints;
        this.activity.updateHintCounter();
        this.activity.loadRewardedAd();
    }

}
