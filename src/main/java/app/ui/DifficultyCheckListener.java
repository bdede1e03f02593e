/*
 * Maps the checked radio button to a level number in dialog.selectedLevel, which
 * ApplyLevelClickListener later compares with initialLevel.
 */
package app.ui;

import android.widget.RadioGroup;

import com.brivator.sudokugame.R;

public class DifficultyCheckListener implements RadioGroup.OnCheckedChangeListener {


    public final LevelSettingsDialog dialog;

    public DifficultyCheckListener(LevelSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch(checkedId){

            // Levels run 1 to 4 in rb_easy, rb_medium, rb_hard, rb_expert order, matching the
            // switch in LevelSettingsDialog.create.
            case R.id.rb_easy:
                this.dialog.selectedLevel = 1;
                break;

            case R.id.rb_medium:
                this.dialog.selectedLevel = 2;
                break;

            case R.id.rb_hard:
                this.dialog.selectedLevel = 3;
                break;

            case R.id.rb_expert:
                this.dialog.selectedLevel = 4;
                break;

             // Any other id, such as the -1 RadioGroup reports when the check is cleared, falls
             // back to 3, the value rb_hard gives.
             default:
                 this.dialog.selectedLevel = 3;
        }
    }

}
