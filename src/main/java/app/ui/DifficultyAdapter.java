package app.ui;

import android.content.Context;

import com.brivator.sudokugame.R;

public class DifficultyAdapter extends b.l.b.w {
    /**
     * Label order: easy, medium, hard, expert. Any index into this array follows that order.
     */
    public static final int[] difficultyLabels = {R.string.lable_easy, R.string.lable_medium, R.string.lable_hard, R.string.lable_expert};
    public final Context context;

    public DifficultyAdapter(Context context, b.l.b.r manager) {
        super(manager);
        this.context = context;
    }
}
