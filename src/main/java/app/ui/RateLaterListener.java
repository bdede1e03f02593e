/*
 * Adds 100 to GameHelper.rateUsLater and saves the new total under "rate_us_later", for example
 * 100 becoming 200. It then closes the dialog.
 */
package app.ui;

import android.view.View;

public class RateLaterListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public RateLaterListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameHelper.rateUsLater += 100;
        GameHelper.saveInt("rate_us_later", GameHelper.rateUsLater);
        dialog.dismiss();
    }
}
