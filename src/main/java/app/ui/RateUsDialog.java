package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import app.ui2.LogUtils;

import com.brivator.sudokugame.R;

/**
 * Rating prompt with three choices: rate, ask later, or never ask.
 */
public class RateUsDialog extends Dialog {
    static {
        LogUtils.tagFor(RateUsDialog.class);
    }

    // Button to rate the app.
    public Button applyButton;

    // Button to postpone the rating prompt.
    public Button askLaterButton;

    // Button to never ask again.
    public Button neverAskButton;

    public Context context;

    public RateUsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void create() {
        // Transparent window background and dialog animation.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation is set on the window attributes before the dialog is shown.
        getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        // No title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain all three button IDs; a missing one leaves a null button and the
        // listener call below fails.
        setContentView(R.layout.dialog_rate_us);

        // Button references.
        askLaterButton = findViewById(R.id.bt_ask_later);
        neverAskButton = findViewById(R.id.bt_never_ask);
        applyButton = findViewById(R.id.bt_apply);

        // Click listeners.
        applyButton.setOnClickListener(new RateApplyListener(this));
        askLaterButton.setOnClickListener(new RateLaterListener(this));
        neverAskButton.setOnClickListener(new RateNeverListener(this));
    }
}
