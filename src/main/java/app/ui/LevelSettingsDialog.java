/*
 * Lets the user pick a level from 1 (easy) to 4 (expert) with a radio group and apply or cancel
 * buttons. create copies GameHelper.levelType into initialLevel and selectedLevel, checks the
 * matching button, and only then attaches DifficultyCheckListener, ApplyLevelClickListener and
 * CancelLevelClickListener, which read and write this dialog's public fields. openGame starts the
 * portrait or landscape game activity by the "orientation" preference.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import app.ui2.LogUtils;
import com.brivator.sudokugame.MainActivity;
import com.brivator.sudokugame.MainLandscapeActivity;
import com.brivator.sudokugame.R;

public class LevelSettingsDialog extends Dialog implements
		android.widget.SeekBar.OnSeekBarChangeListener {

	static {
		LogUtils.tagFor(LevelSettingsDialog.class);
	}

	/**
	 * Declares no methods, yet ApplyLevelClickListener casts a non-null listener to
	 * SettingsActivity, so any other non-null implementer makes that cast throw.
	 */
	public interface LevelSettingsListener {
	}

    public int selectedLevel;
    public int initialLevel;
    public Context context;
    public LevelSettingsListener listener;
    public RadioGroup levelGroup;
    public Button cancelButton;
    public Button applyButton;
    
    public LevelSettingsDialog(Context context, LevelSettingsListener listener) {
    	super(context);
    	this.context = context;
    	this.listener = listener;
	}

	public static void openGame(LevelSettingsDialog d) {
		// The preference defaults to true, so without a stored value the portrait MainActivity is
		// started.
		boolean usePortrait = GameHelper.getBooleanPrefWithDefault("orientation",d.getOwnerActivity(),true);
		if(usePortrait){
			Intent intent = new Intent(d.context, MainActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets the start succeed when d.context is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			d.context.startActivity(intent);
		}else{
			Intent intent = new Intent(d.context,MainLandscapeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			d.context.startActivity(intent);
		}
	}

	@Override
	public void create () {
		// Hide the background
		Window window = getWindow();
		
		if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		}
		// Remove the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Content is set after the no-title feature is requested, the order Android requires.
		setContentView(R.layout.dialog_level_settings);

        this.levelGroup = findViewById(R.id.rg_level);
        this.cancelButton = findViewById(R.id.bt_cancel);
        this.applyButton = findViewById(R.id.bt_apply);

        // With no stored level, levelType 0 gives initialLevel 0 but selectedLevel 1, so Apply
        // with no change still counts as a new level and saves 1.
        this.initialLevel = GameHelper.levelType;
        this.selectedLevel = this.initialLevel;
        
		// Default to easy when no level is stored
		if(this.selectedLevel == 0)
			this.selectedLevel = 1;
		
        // A value above 4 also checks rb_easy, yet selectedLevel keeps that value until the user
        // changes the check.
        switch (this.selectedLevel) {

            case 1:
                this.levelGroup.check(R.id.rb_easy);
                break;

            case 2:
                this.levelGroup.check(R.id.rb_medium);
                break;

            case 3:
                this.levelGroup.check(R.id.rb_hard);
                break;

            case 4:
                this.levelGroup.check(R.id.rb_expert);
                break;

            default:
            	this.levelGroup.check(R.id.rb_easy);
        }
        
        // Attached after the initial check, so that check does not fire DifficultyCheckListener.
        this.levelGroup.setOnCheckedChangeListener(new DifficultyCheckListener(this));
        this.applyButton.setOnClickListener(new ApplyLevelClickListener(this));
        this.cancelButton.setOnClickListener(new CancelLevelClickListener(this));
		
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		switch (seekBar.getId()) {
		}

		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	

}
