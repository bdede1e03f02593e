/*
 * Handles a dialog click by zeroing every difficulty statistic in GameHelper's static fields. Each
 * zero is also written to preferences under the keys loadPreferences reads. Each field is set
 * before it is saved, so memory and storage agree. The level id, level type, change flag, counters
 * and theme settings are left as they are. GameHelper.prefs must already be set, because the save
 * helpers use it.
 */
package app.ui;

import static app.ui.GameHelper.*;

import android.content.DialogInterface;

import com.brivator.sudokugame.AchievementsActivity;

public class ResetClickListener implements DialogInterface.OnClickListener {

    public final AchievementsActivity activity;

    public ResetClickListener(final AchievementsActivity activity) {
        this.activity = activity;
    }

    /**
     * The button index i is ignored, so any button wired to this listener performs the full reset.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        levelEasy = 0;
        saveInt("level_easy", levelEasy);

        levelMedium = 0;
        saveInt("level_medium", levelMedium);

        levelHard = 0;
        saveInt("level_hard", levelHard);

        levelExpert = 0;
        saveInt("level_expert", levelExpert);

        easyViewed = 0;
        saveInt("easy_viewed", easyViewed);

        mediumViewed = 0;
        saveInt("medium_viewed", mediumViewed);

        hardViewed = 0;
        saveInt("hard_viewed", hardViewed);

        expertViewed = 0;
        saveInt("expert_viewed", expertViewed);

        bestEasy = 0;
        saveLong("best_easy", bestEasy);

        bestMedium = 0;
        saveLong("best_medium", bestMedium);

        bestHard = 0;
        saveLong("best_hard", bestHard);

        bestExpert = 0;
        saveLong("best_expert", bestExpert);

        bestEasyViewed = 0;
        saveLong("best_easy_viewed", bestEasyViewed);

        bestMediumViewed = 0;
        saveLong("best_medium_viewed", bestMediumViewed);

        bestHardViewed = 0;
        saveLong("best_hard_viewed", bestHardViewed);

        bestExpertViewed = 0;
        saveLong("best_expert_viewed", bestExpertViewed);

        avgEasy = 0;
        saveLong("avg_easy", avgEasy);

        avgMedium = 0;
        saveLong("avg_medium", avgMedium);

        avgHard = 0;
        saveLong("avg_hard", avgHard);

        avgExpert = 0;
        saveLong("avg_expert", avgExpert);

        avgEasyViewed = 0;
        saveLong("avg_easy_viewed", avgEasyViewed);

        avgMediumViewed = 0;
        saveLong("avg_medium_viewed", avgMediumViewed);

        avgHardViewed = 0;
        saveLong("avg_hard_viewed", avgHardViewed);

        avgExpertViewed = 0;
        saveLong("avg_expert_viewed", avgExpertViewed);

        totalMistakeEasy = 0;
        saveInt("total_mistake_easy", totalMistakeEasy);

        totalMistakeMedium = 0;
        saveInt("total_mistake_medium", totalMistakeMedium);

        totalMistakeHard = 0;
        saveInt("total_mistake_hard", totalMistakeHard);

        totalMistakeExpert = 0;
        saveInt("total_mistake_expert", totalMistakeExpert);

        totalMistakeEasyViewed = 0;
        saveInt("total_mistake_easy_viewed", totalMistakeEasyViewed);

        totalMistakeMediumViewed = 0;
        saveInt("total_mistake_medium_viewed", totalMistakeMediumViewed);

        totalMistakeHardViewed = 0;
        saveInt("total_mistake_hard_viewed", totalMistakeHardViewed);

        totalMistakeExpertViewed = 0;
        saveInt("total_mistake_expert_viewed", totalMistakeExpertViewed);

        // recreate runs the activity's creation again, so it starts from the zeroed static fields.
        // The dialog is dismissed afterwards.
        activity.recreate();
        dialogInterface.dismiss();
    }
}
