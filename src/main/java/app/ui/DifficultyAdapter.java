/*
 * Supplies four pages, one per entry in difficultyLabels. The page count is the length of that
 * array, each title is the string for the label, and each page is a new AchievementsFragment whose
 * arguments carry a section_number.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivator.sudokugame.R;

public class DifficultyAdapter extends b.l.b.w {
    /**
     * This order sets the page order, so position 0 is lable_easy and position 3 is lable_expert.
     */
    public static final int[] difficultyLabels = {R.string.lable_easy, R.string.lable_medium, R.string.lable_hard, R.string.lable_expert};
    public final Context context;

    public DifficultyAdapter(Context context, b.l.b.r manager) {
        super(manager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return difficultyLabels.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return context.getString(difficultyLabels[position]);
    }

    /**
     * Page i shows section i + 1, the numbering AchievementsFragment reads.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("section_number", position + 1);
        AchievementsFragment fragment = new AchievementsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
