/*
 * Saves false under the "rate_us" key and then closes the dialog that was passed in.
 */
package app.ui;

import android.view.View;

public class RateNeverListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public RateNeverListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GameHelper.saveBoolean("rate_us", false);
        dialog.dismiss();
    }
}
