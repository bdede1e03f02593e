/*
 * Adds a banner to the layout if the layout is tall enough for it. The layout height and the
 * screen height are both converted to dp by dividing pixels by densityDpi/160. The screen height
 * picks a minimum, and the banner is built only when the layout's height is above that minimum. It
 * is built once, kept on the activity and reused.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import app.ui2.LogUtils;

import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.R;

public class AdBannerRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public AdBannerRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        // getHeight is 0 until the layout has been laid out, which gives scale 0 and no banner.
        // For example, 150 px at 480 dpi is 150 / 3 = 50 dp.
        float scale = ((float) this.layout.getHeight()) / (((float) this.activity.getResources().getDisplayMetrics().densityDpi) / 160.0f);
        String tag = MainActivity.TAG;
        LogUtils.logError(tag, "SCALE : " + scale);

        // density-independent pixels for height
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float heightDp = dm.heightPixels / (((float) this.activity.getResources().getDisplayMetrics().densityDpi) / 160.0f);

        // minimum layout height in dp needed to show the banner, by screen height
        float threshold;
        if (heightDp <= 400.0f) {
            threshold = 40.0f;
        } else if (heightDp > 400.0f && heightDp <= 720.0f || !(heightDp > 720.0f)) {
            threshold = 60.0f;
        } else {
            threshold = 100.0f;
        }

        if (scale > threshold) {
            if (this.activity.bannerAd == null) {
                c.c.b.b.a.e_2 request = new c.c.b.b.a.e_2(new c.c.b.b.a.e_2.a_2());
                this.activity.bannerAd = new c.c.b.b.a.h(this.activity.context);
                this.activity.bannerAd.setAdUnitId(this.activity.getString(R.string.banner_id));
                this.activity.bannerAd.setAdSize(c.c.b.b.a.f_2.l);
                this.activity.bannerAd.a(request);
            }

            // Clearing first also detaches the banner if it is already in this layout, so addView
            // does not fail on a view that already has a parent.
            this.layout.removeAllViews();
            this.layout.addView(this.activity.bannerAd);
        }
    }
}
