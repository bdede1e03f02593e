package app.ui;

import android.view.View;

import com.brivator.sudokugame.DashboardActivity;

/**
 * "Rate" opens the store page, stores rate_us as false so the prompt does not come back, and
 * closes the dialog.
 */
public class RateApplyListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public RateApplyListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dashboard opens this dialog.
        ((DashboardActivity) dialog.context).rateUs(v);
        GameHelper.saveBoolean("rate_us", false);
        dialog.dismiss();
    }
}
