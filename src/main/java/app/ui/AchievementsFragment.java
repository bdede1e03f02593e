/*
 * Shows, for one difficulty section picked by the section_number argument, how the level count,
 * best time, average time, mistake total and mistakes-per-100-levels ratio changed since this page
 * last showed them. The first time the page is visible, either through setUserVisibleHint or one
 * second after onResume, populateStats reads the running totals and the last-shown snapshots from
 * GameHelper. It takes the differences and saves the totals as the new snapshots, so each change
 * is shown only once. Earlier values appear at once, and each changed value gets a bar whose clip
 * drawable fills under a TimeAnimator. Only when that bar is full does the headline text switch to
 * the new value. The progress integers on this object are the counters those animators step,
 * either in the inner listeners or in LevelTickListener and MistakeTickListener.
 */
package app.ui;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui2.ActivityTheme;
import app.ui2.LogUtils;

import com.brivator.sudokugame.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fragment showing the achievement statistics of one difficulty section.
 */
public class AchievementsFragment extends Fragment {

    /**
     * Kept in a field so LevelTickListener can cancel it once the level bar is full.
     */
    public TimeAnimator levelAnimator;

    // Progress for the progress bar, between 0 and 10000
    public int levelProgress = 0, mistakeProgress = 0, bestTimeProgress = 0, avgTimeProgress = 0, ratioProgress = 0;

    /**
     * oldLevelCount is the level count from the stored snapshot, and newLevelCount is the levels
     * completed since then. Together they make totalLevelCount.
     */
    public int totalLevelCount, oldLevelCount, newLevelCount;

    /**
     * Mistake totals are split the same way. The time fields are milliseconds for formatTime: old*
     * come from the stored snapshot, and init* hold the value the headline switches to when its
     * bar finishes.
     */
    public long totalMistakeCount, oldMistakeCount, newMistakeCount, bestTime, oldBestTime, initBestTime,
            avgTime, oldAvgTime, initAvgTime;

    /**
     * The old layouts show last-shown values. The new, init, positive and negative layouts are the
     * animated bars, and each must have a LayerDrawable background with a clip_drawable layer.
     */
    public LinearLayout rootLayout, oldLevelLayout, newLevelLayout, oldTotalMistakeLayout,
            newTotalMistakeLayout, oldBestTimeLayout, newBestTimeLayout, newBestTimeInitLayout,
            oldAvgTimeLayout,positiveAvgTimeLayout,negativeAvgTimeLayout,oldMistakeRatioLayout,
            positiveMistakeRatioLayout,negativeMistakeRatioLayout;

    /**
     * Each is kept in a field so its own listener can cancel it from inside onTimeUpdate.
     */
    public TimeAnimator mistakeAnimator,avgTimeAnimator,bestTimeAnimator,ratioAnimator;
    /**
     * Set together with pendingFirstShow so that onResume and setUserVisibleHint do not both start
     * populateStats.
     */
    public boolean animationStarted = false;
    public TextView totalLevelText,oldLevelsText,newLevelsText,bestTimeText,oldBestTimeText,newBestTimeText,
            newInitBestTimeText,totalMistakeText,oldTotalMistakeText,newTotalMistakeText,
            noDataText,avgTimeText,oldAvgTimeText,positiveAvgTimeText,negativeAvgTimeText, mistakeRatioText
            ,oldMistakeRatioText,positiveMistakeRatioText,negativeMistakeRatioText;
    /**
     * The fragment argument representing the section number for the
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * The host activity, set in onCreateView and passed to every GameHelper.localizeDigits call.
     */
    public Context context;
    public View rootView;
    /**
     * Stays 1 when no arguments are given. Only the values 1 to 4 select a difficulty in
     * populateStats.
     */
    public int sectionNumber = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            sectionNumber = args.getInt(ARG_SECTION_NUMBER);
        }


        context = getActivity();
        //apply skin here
        ActivityTheme.applyTheme((FragmentActivity) context);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.fragment_achievements, container, false);

        return rootView;
    }

    /**
     * True until stats have been populated for this instance. Both entry points check it and clear
     * it, so the snapshot update in populateStats runs only once per fragment.
     */
    public boolean pendingFirstShow = true;

    @Override
    public void onResume() {
        super.onResume();
        // If setUserVisibleHint ran before the view existed, it did nothing, so this branch
        // catches a page that is already visible when resumed.
        if (getUserVisibleHint() && pendingFirstShow && rootView != null) {
            // The flags are cleared before posting, so a setUserVisibleHint call during the
            // one-second wait cannot start a second run.
            pendingFirstShow = false;
            animationStarted = true;
            LogUtils.logError("achievements","onResume");
            // Posting through rootView runs populateStats on the UI thread, which it needs because
            // it changes views.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    populateStats();
                }
            }, 1000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both the stats layout and the no-data text start hidden; populateStats later shows one
        // of them.
        rootLayout = view.findViewById(R.id.rootLayout);
        noDataText = view.findViewById(R.id.txt_no_data_found);

        rootLayout.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);

        oldLevelLayout = view.findViewById(R.id.old_level_layout);
        newLevelLayout = view.findViewById(R.id.new_level_layout);

        oldBestTimeLayout = view.findViewById(R.id.old_best_time_layout);
        newBestTimeLayout = view.findViewById(R.id.new_best_time_layout
        );
        newBestTimeInitLayout = view.findViewById(R.id.new_best_time_init_layout
        );

        oldAvgTimeLayout = view.findViewById(R.id.old_avg_time_layout);
        positiveAvgTimeLayout = view.findViewById(R.id.new_positive_avg_time_layout
        );
        negativeAvgTimeLayout = view.findViewById(R.id.new_negative_avg_time_layout
        );

        oldTotalMistakeLayout = view.findViewById(R.id.old_total_mistake_layout);
        newTotalMistakeLayout = view.findViewById(R.id.new_total_mistake_layout);

        oldMistakeRatioLayout = view.findViewById(R.id.old_mistake_ratio_layout);
        positiveMistakeRatioLayout = view.findViewById(R.id.new_positive_mistake_ratio_layout);
        negativeMistakeRatioLayout = view.findViewById(R.id.new_negative_mistake_ratio_layout);

        totalLevelText = view.findViewById(R.id.txt_total_level);
        oldLevelsText = view.findViewById(R.id.txt_old_levels);
        newLevelsText = view.findViewById(R.id.txt_new_levels);

        bestTimeText = view.findViewById(R.id.txt_best_time);
        oldBestTimeText = view.findViewById(R.id.txt_old_best_time);
        newBestTimeText = view.findViewById(R.id.txt_new_best_time);
        newInitBestTimeText = view.findViewById(R.id.txt_new_init_best_time);

        avgTimeText = view.findViewById(R.id.txt_avg_time);
        oldAvgTimeText = view.findViewById(R.id.txt_old_avg_time);
        positiveAvgTimeText = view.findViewById(R.id.txt_new_positive_avg_time);
        negativeAvgTimeText = view.findViewById(R.id.txt_new_negative_avg_time);

        totalMistakeText = view.findViewById(R.id.txt_total_mistake);
        oldTotalMistakeText = view.findViewById(R.id.txt_old_total_mistake);
        newTotalMistakeText = view.findViewById(R.id.txt_new_total_mistake);

        final TextView bestTimeLabel = view.findViewById(R.id.txt_best_time_lable);
        // Forwarding the tap as a long click lets a single tap reach whatever long-click handling
        // the label has.
        bestTimeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // forward the click as a long click
                bestTimeLabel.performLongClick();
            }
        });

        // Same forwarding as the best-time label.
        final TextView avgTimeLabel = view.findViewById(R.id.txt_avg_time_lable);
        avgTimeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // forward the click as a long click
                avgTimeLabel.performLongClick();
            }
        });

        mistakeRatioText = view.findViewById(R.id.txt_mistake_ratio);
        oldMistakeRatioText = view.findViewById(R.id.txt_old_mistake_ratio);
        positiveMistakeRatioText = view.findViewById(R.id.txt_new_positive_mistake_ratio);
        negativeMistakeRatioText = view.findViewById(R.id.txt_new_negative_mistake_ratio);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.logError("achievements","setUserVisible");
        // Populates right away when the page becomes visible after its view exists.
        // animationStarted stops this when onResume has already scheduled a run.
        if (!animationStarted && isVisibleToUser && pendingFirstShow && rootView != null) {
            animationStarted = true;
            pendingFirstShow = false;
            populateStats();
        }
        // The base class stores the hint here, after the check; onResume reads it later through
        // getUserVisibleHint.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Formats a duration as text. From one hour (3,600,000 ms) the pattern gains a 24-hour field;
     * 95,000 ms gives 01:35. GMT keeps the local time zone offset out of the result, and
     * Locale.ENGLISH gives ASCII digits for localizeDigits to convert.
     */
    public final String formatTime(long timeInMillis) {

        Date date = new Date(timeInMillis);
        SimpleDateFormat sdf;
        // HH is the hour of the day, so a duration of 24 hours or more wraps around: 90,000,000 ms
        // (25 h) prints as 01:00:00.
        if(timeInMillis>=3600000){
            sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        }else {
            sdf = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
        }
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * Reads and saves the snapshots for the current section, then decides what to show. For each
     * statistic it either hides the rows, shows the old value, or starts a bar that ends by
     * writing the new value into the headline.
     */
    public final void populateStats() {
        // For any other section number no case runs, and totalLevelCount keeps its initial 0, so
        // only the no-data text appears.
        switch (sectionNumber) {
            case 1:
                totalLevelCount = GameHelper.levelEasy;

                // With no completed levels nothing is read or saved, and the stored snapshots stay
                // as they were.
                if (totalLevelCount > 0) {
                    // Example: 12 levels in total with 9 already viewed gives 3 new levels; the
                    // next line then gives 9 old levels, which is the viewed count.
                    newLevelCount = totalLevelCount - GameHelper.easyViewed;
                    oldLevelCount = totalLevelCount - newLevelCount;

                    // The snapshot is written back before anything is displayed, so the next
                    // opening of this page reports no new levels until more are completed.
                    GameHelper.easyViewed = totalLevelCount;
                    GameHelper.saveInt("easy_viewed", GameHelper.easyViewed);

                    // The display step treats an old best time of 0 as having no earlier value to
                    // compare with.
                    oldBestTime = GameHelper.bestEasyViewed;
                    bestTime = GameHelper.bestEasy;
                    // initBestTime is the text the best-time bar writes into the headline when it
                    // finishes.
                    initBestTime = bestTime;
                    GameHelper.bestEasyViewed = bestTime;
                    GameHelper.saveLong("best_easy_viewed", GameHelper.bestEasyViewed);

                    oldAvgTime = GameHelper.avgEasyViewed;
                    avgTime = GameHelper.avgEasy;
                    initAvgTime = avgTime;
                    GameHelper.avgEasyViewed = avgTime;
                    GameHelper.saveLong("avg_easy_viewed", GameHelper.avgEasyViewed);


                    // Example: 20 mistakes in total with 14 already viewed gives 6 new mistakes.
                    totalMistakeCount = GameHelper.totalMistakeEasy;
                    oldMistakeCount = GameHelper.totalMistakeEasyViewed;
                    newMistakeCount = totalMistakeCount - oldMistakeCount;

                    GameHelper.totalMistakeEasyViewed = GameHelper.totalMistakeEasy;
                    GameHelper.saveInt("total_mistake_easy_viewed", GameHelper.totalMistakeEasyViewed);

                }

                break;

            // Cases 2, 3 and 4 repeat case 1 with the medium, hard and expert fields and their own
            // preference keys.
            case 2:
                totalLevelCount = GameHelper.levelMedium;

                if (totalLevelCount > 0) {
                    newLevelCount = totalLevelCount - GameHelper.mediumViewed;
                    oldLevelCount = totalLevelCount - newLevelCount;

                    GameHelper.mediumViewed = totalLevelCount;
                    GameHelper.saveInt("medium_viewed", GameHelper.mediumViewed);

                    oldBestTime = GameHelper.bestMediumViewed;
                    bestTime = GameHelper.bestMedium;
                    initBestTime = bestTime;
                    GameHelper.bestMediumViewed = bestTime;
                    GameHelper.saveLong("best_medium_viewed", GameHelper.bestMediumViewed);

                    oldAvgTime = GameHelper.avgMediumViewed;
                    avgTime = GameHelper.avgMedium;
                    initAvgTime = avgTime;
                    GameHelper.avgMediumViewed = avgTime;
                    GameHelper.saveLong("avg_medium_viewed", GameHelper.avgMediumViewed);

                    totalMistakeCount = GameHelper.totalMistakeMedium;
                    oldMistakeCount = GameHelper.totalMistakeMediumViewed;
                    newMistakeCount = totalMistakeCount - oldMistakeCount;

                    GameHelper.totalMistakeMediumViewed = GameHelper.totalMistakeMedium;
                    GameHelper.saveInt("total_mistake_medium_viewed", GameHelper.totalMistakeMediumViewed);

                }
                break;

            case 3:
                totalLevelCount = GameHelper.levelHard;

                if (totalLevelCount > 0) {
                    newLevelCount = totalLevelCount - GameHelper.hardViewed;
                    oldLevelCount = totalLevelCount - newLevelCount;

                    GameHelper.hardViewed = totalLevelCount;
                    GameHelper.saveInt("hard_viewed", GameHelper.hardViewed);

                    oldBestTime = GameHelper.bestHardViewed;
                    bestTime = GameHelper.bestHard;
                    initBestTime = bestTime;
                    GameHelper.bestHardViewed = bestTime;
                    GameHelper.saveLong("best_hard_viewed", GameHelper.bestHardViewed);

                    oldAvgTime = GameHelper.avgHardViewed;
                    avgTime = GameHelper.avgHard;
                    initAvgTime = avgTime;
                    GameHelper.avgHardViewed = avgTime;
                    GameHelper.saveLong("avg_hard_viewed", GameHelper.avgHardViewed);

                    totalMistakeCount = GameHelper.totalMistakeHard;
                    oldMistakeCount = GameHelper.totalMistakeHardViewed;
                    newMistakeCount = totalMistakeCount - oldMistakeCount;

                    GameHelper.totalMistakeHardViewed = GameHelper.totalMistakeHard;
                    GameHelper.saveInt("total_mistake_hard_viewed", GameHelper.totalMistakeHardViewed);

                }
                break;

            case 4:
                totalLevelCount = GameHelper.levelExpert;

                if (totalLevelCount > 0) {
                    newLevelCount = totalLevelCount - GameHelper.expertViewed;
                    oldLevelCount = totalLevelCount - newLevelCount;

                    GameHelper.expertViewed = totalLevelCount;
                    GameHelper.saveInt("expert_viewed", GameHelper.expertViewed);

                    oldBestTime = GameHelper.bestExpertViewed;
                    bestTime = GameHelper.bestExpert;
                    initBestTime = bestTime;
                    GameHelper.bestExpertViewed = bestTime;
                    GameHelper.saveLong("best_expert_viewed", GameHelper.bestExpertViewed);

                    oldAvgTime = GameHelper.avgExpertViewed;
                    avgTime = GameHelper.avgExpert;
                    initAvgTime = avgTime;
                    GameHelper.avgExpertViewed = avgTime;
                    GameHelper.saveLong("avg_expert_viewed", GameHelper.avgExpertViewed);

                    totalMistakeCount = GameHelper.totalMistakeExpert;
                    oldMistakeCount = GameHelper.totalMistakeExpertViewed;
                    newMistakeCount = totalMistakeCount - oldMistakeCount;

                    GameHelper.totalMistakeExpertViewed = GameHelper.totalMistakeExpert;
                    GameHelper.saveInt("total_mistake_expert_viewed", GameHelper.totalMistakeExpertViewed);
                }

                break;
        }
        if (totalLevelCount > 0) {
            //show all layouts
            rootLayout.setVisibility(View.VISIBLE);

            //level progress
            if (oldLevelCount == 0) {
                // The old-level row is hidden when no levels had been viewed before.
                oldLevelLayout.setVisibility(View.GONE);
            } else {
                oldLevelLayout.setVisibility(View.VISIBLE);
                oldLevelsText.setText(GameHelper.localizeDigits(String.valueOf(oldLevelCount), context));
                // The headline starts at the old count; the level bar's listener replaces it with
                // the full total when it finishes, so the number appears to step up.
                totalLevelText.setText(GameHelper.localizeDigits(String.valueOf(oldLevelCount), context));
            }

            // Old plus new equals the total, which is positive here, so at least one row shows. If
            // new is 0, the headline keeps the old count, which is then the total.
            if (newLevelCount == 0) {
                newLevelLayout.setVisibility(View.GONE);
            } else {
                newLevelsText.setText(GameHelper.localizeDigits(String.valueOf(newLevelCount), context));
                String totalLevelValue = GameHelper.localizeDigits(String.valueOf(totalLevelCount), context);
                // Retrieve the clip drawable that we'll animate
                ClipDrawable levelDrawable = (ClipDrawable) ((LayerDrawable) newLevelLayout.getBackground()).
                        findDrawableByLayerId(R.id.clip_drawable);
                // Any nonzero difference starts the bar. LevelTickListener changes the fragment's
                // levelProgress and cancels this animator once the bar is full.
                levelAnimator = new TimeAnimator();
                levelAnimator.setTimeListener(new LevelTickListener(this, levelDrawable, totalLevelText, totalLevelValue));
                newLevelLayout.setVisibility(View.VISIBLE);
                // The counter is reset so the bar fills from empty, after the one-second start
                // delay.
                levelProgress = 0;
                levelAnimator.setStartDelay(1000);
                levelAnimator.start();
            }

            //best time progress
            if (oldBestTime == 0) {
                // With no earlier best time there is nothing to compare against, so a nonzero best
                // time uses the separate init bar instead of the new bar.
                oldBestTimeLayout.setVisibility(View.GONE);

                // Since oldBestTime is 0 in this branch, this test is the same as bestTime being
                // 0.
                if (bestTime - oldBestTime == 0) {
                    newBestTimeLayout.setVisibility(View.GONE);
                } else {
                    newInitBestTimeText.setText(GameHelper.localizeDigits(formatTime(bestTime), context));
                    animateBestTime(newBestTimeInitLayout, bestTimeText, GameHelper.localizeDigits(formatTime(initBestTime), context));
                }

            } else {
                // The headline starts at the old best time, and the bar later swaps in the current
                // one.
                oldBestTimeLayout.setVisibility(View.VISIBLE);
                oldBestTimeText.setText(GameHelper.localizeDigits(formatTime(oldBestTime), context));
                bestTimeText.setText(GameHelper.localizeDigits(formatTime(oldBestTime), context));

                // A change in either direction starts the same new-best-time bar.
                if (bestTime - oldBestTime == 0) {
                    newBestTimeLayout.setVisibility(View.GONE);
                } else {
                    newBestTimeText.setText(GameHelper.localizeDigits(formatTime(bestTime), context));
                    animateBestTime(newBestTimeLayout, bestTimeText, GameHelper.localizeDigits(formatTime(initBestTime), context));
                }
            }

            //avg time progress
            if (oldAvgTime == 0) {
                // The old average row is hidden when no average had been shown before.
                oldAvgTimeLayout.setVisibility(View.GONE);
            } else {
                oldAvgTimeLayout.setVisibility(View.VISIBLE);
                oldAvgTimeText.setText(GameHelper.localizeDigits(formatTime(oldAvgTime), context));
                avgTimeText.setText(GameHelper.localizeDigits(formatTime(oldAvgTime), context));
            }


            // A smaller average than the snapshot uses the positive bar, and a larger one uses the
            // negative bar. Example: 300,000 ms before and 270,000 ms now shows 04:30 on the
            // positive bar. With a snapshot of 0, any nonzero average takes the negative bar.
            if (avgTime == oldAvgTime) {
                positiveAvgTimeLayout.setVisibility(View.GONE);
                negativeAvgTimeLayout.setVisibility(View.GONE);
            } else if (avgTime < oldAvgTime) {
                negativeAvgTimeLayout.setVisibility(View.GONE);
                positiveAvgTimeText.setText(GameHelper.localizeDigits(formatTime(avgTime), context));
                oldAvgTimeText.setText(GameHelper.localizeDigits(formatTime(oldAvgTime), context));
                animateAvgTime(positiveAvgTimeLayout, avgTimeText, GameHelper.localizeDigits(formatTime(initAvgTime), context));
            } else {
                positiveAvgTimeLayout.setVisibility(View.GONE);
                negativeAvgTimeText.setText(GameHelper.localizeDigits(formatTime(avgTime), context));
                oldAvgTimeText.setText(GameHelper.localizeDigits(formatTime(oldAvgTime), context));
                animateAvgTime(negativeAvgTimeLayout, avgTimeText, GameHelper.localizeDigits(formatTime(initAvgTime), context));

            }


            //mistake progress
            if (oldMistakeCount == 0) {
                // The mistake rows follow the same pattern as the level rows, with
                // MistakeTickListener stepping mistakeProgress.
                oldTotalMistakeLayout.setVisibility(View.GONE);
            } else {
                oldTotalMistakeLayout.setVisibility(View.VISIBLE);
                oldTotalMistakeText.setText(GameHelper.localizeDigits(String.valueOf(oldMistakeCount), context));
                totalMistakeText.setText(GameHelper.localizeDigits(String.valueOf(oldMistakeCount), context));

            }
            if (newMistakeCount == 0) {
                newTotalMistakeLayout.setVisibility(View.GONE);
            } else {
                newTotalMistakeText.setText(GameHelper.localizeDigits(String.valueOf(newMistakeCount), context));
                // The final headline shows the full mistake total, not only the new mistakes.
                String totalMistakeValue = GameHelper.localizeDigits(String.valueOf(totalMistakeCount), context);
                // Retrieve the clip drawable that we'll animate
                ClipDrawable mistakeDrawable = (ClipDrawable) ((LayerDrawable) newTotalMistakeLayout.getBackground()).
                        findDrawableByLayerId(R.id.clip_drawable);
                mistakeAnimator = new TimeAnimator();
                mistakeAnimator.setTimeListener(new MistakeTickListener(this, mistakeDrawable, totalMistakeText, totalMistakeValue));
                newTotalMistakeLayout.setVisibility(View.VISIBLE);
                mistakeProgress = 0;
                mistakeAnimator.setStartDelay(1000);
                mistakeAnimator.start();
            }

            //ratio progress
            if (totalMistakeCount == 0) {
                // With no mistakes at all, every ratio row is hidden and the ratio headline keeps
                // its layout text.
                positiveMistakeRatioLayout.setVisibility(View.GONE);
                negativeMistakeRatioLayout.setVisibility(View.GONE);
                oldMistakeRatioLayout.setVisibility(View.GONE);
            } else {
                // Ratios are mistakes per 100 levels.
                float oldRatio = 0, newRatio = 0, intermediateRatio = 0;
                // The old ratio needs both old counts. Without them it stays 0, which keeps the
                // float division from giving Infinity or NaN.
                if (oldMistakeCount != 0 && oldLevelCount != 0) {
                    // Example: 4 old mistakes over 8 old levels gives 50.0.
                    oldRatio = (float) (oldMistakeCount * 100) / oldLevelCount;
                }

                boolean decrease = false;
                if (totalLevelCount != 0) {
                    // Uses the full totals. Example: 9 mistakes over 10 levels gives 90.0.
                    newRatio = (float) (totalMistakeCount * 100) / totalLevelCount;
                    // intermediateRatio is the absolute difference, 40.0 in the example. Equal
                    // ratios fall into the else branch, which counts them as a decrease with a
                    // difference of 0.
                    if (newRatio > oldRatio) {
                        intermediateRatio = newRatio - oldRatio;
                    } else {
                        intermediateRatio = oldRatio - newRatio;
                        decrease = true;
                    }
                }

                // Adding the difference back to the old ratio or taking it away gives the new
                // ratio again: 50.0 + 40.0 = 90.0.
                float animatedRatio = 0;
                if (decrease) {
                    animatedRatio = oldRatio - intermediateRatio;
                } else {
                    animatedRatio = oldRatio + intermediateRatio;
                }

                // An old ratio of 0 also covers the case of no earlier levels, and hides the old
                // row.
                if (oldRatio == 0) {
                    oldMistakeRatioLayout.setVisibility(View.GONE);
                } else {
                    oldMistakeRatioLayout.setVisibility(View.VISIBLE);
                    // Locale.ENGLISH gives a dot decimal point and ASCII digits, which
                    // localizeDigits then converts. The value is printed with two decimals, such
                    // as 50.00.
                    oldMistakeRatioText.setText(GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", oldRatio), context));
                    mistakeRatioText.setText(GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", oldRatio), context));
                }

                // A difference of 0 shows no bar, and the headline keeps the old ratio.
                if (animatedRatio == oldRatio) {
                    positiveMistakeRatioLayout.setVisibility(View.GONE);
                    negativeMistakeRatioLayout.setVisibility(View.GONE);
                } else if (!decrease) {
                    // A higher ratio uses the positive bar, labelled with the difference (40.00).
                    // The headline ends at the new ratio (90.00).
                    negativeMistakeRatioLayout.setVisibility(View.GONE);
                    positiveMistakeRatioText.setText(GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", intermediateRatio), context));
                    animateMistakeRatio(positiveMistakeRatioLayout, mistakeRatioText, GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", animatedRatio), context));

                } else {
                    // A lower ratio uses the negative bar. Example: 6 mistakes over 4 levels
                    // (150.00) becoming 10 over 10 (100.00) shows 50.00 on the bar and ends the
                    // headline at 100.00.
                    positiveMistakeRatioLayout.setVisibility(View.GONE);
                    negativeMistakeRatioText.setText(GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", intermediateRatio), context));
                    oldMistakeRatioText.setText(GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", oldRatio), context));
                    animateMistakeRatio(negativeMistakeRatioLayout, mistakeRatioText, GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", animatedRatio), context));
                }
            }


        } else {
            // Shown when the section has no completed levels. The stats layout stays hidden from
            // onViewCreated.
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the given bar's clip drawable in steps and, once it is full, sets value on textView.
     */
    public final void animateAvgTime(View barLayout, final TextView textView,
                                final String value) {
        // Retrieve the clip drawable that we'll animate;  this was set
        // in the XML for this progress bar.
        final ClipDrawable drawable = (ClipDrawable) ((LayerDrawable) barLayout.getBackground()).
                findDrawableByLayerId(R.id.clip_drawable);


        // Kept in a field so the listener can cancel it by reference.
        avgTimeAnimator = new TimeAnimator();
        avgTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {

                // Apply the current progress as the clip level for this frame.
                drawable.setLevel(avgTimeProgress);


                // The level is applied before this check, so the frame that sees 10000 draws a
                // full bar before the cancel. Starting at 0 with steps of 400, that is the 26th
                // frame.
                if (avgTimeProgress >= 10000) {
                    avgTimeAnimator.cancel();
                    textView.setText(value);

                } else {
                    // Increment linearly by a fixed step per frame.
                    avgTimeProgress = Math.min(10000, avgTimeProgress + 400);
                }
            }
        });
        // The bar is made visible before the one-second start delay. Its clip level is first
        // applied on the first frame after the delay.
        barLayout.setVisibility(View.VISIBLE);
        avgTimeProgress = 0;
        avgTimeAnimator.setStartDelay(1000);
        avgTimeAnimator.start();
    }

    /**
     * Same stepping as animateAvgTime, but with bestTimeProgress and bestTimeAnimator, so this bar
     * can run alongside the average-time bar without sharing a counter.
     */
    public final void animateBestTime(View barLayout, final TextView textView,
                                 final String value) {
        // Retrieve the clip drawable that we'll animate;  this was set
        // in the XML for this progress bar.
        final ClipDrawable drawable = (ClipDrawable) ((LayerDrawable) barLayout.getBackground()).
                findDrawableByLayerId(R.id.clip_drawable);


        bestTimeAnimator = new TimeAnimator();
        bestTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {

                // Apply the current progress as the clip level for this frame.
                drawable.setLevel(bestTimeProgress);


                if (bestTimeProgress >= 10000) {
                    bestTimeAnimator.cancel();
                    textView.setText(value);

                } else {
                    // Increment linearly by a fixed step per frame.
                    bestTimeProgress = Math.min(10000, bestTimeProgress + 400);
                }
            }
        });
        barLayout.setVisibility(View.VISIBLE);
        bestTimeProgress = 0;
        bestTimeAnimator.setStartDelay(1000);
        bestTimeAnimator.start();
    }

    /**
     * Same stepping again, with ratioProgress and ratioAnimator for the mistake-ratio bar.
     */
    public final void animateMistakeRatio(View barLayout, final TextView textView,
                                     final String value) {
        // Retrieve the clip drawable that we'll animate;  this was set
        // in the XML for this progress bar.
        final ClipDrawable drawable = (ClipDrawable) ((LayerDrawable) barLayout.getBackground()).
                findDrawableByLayerId(R.id.clip_drawable);


        ratioAnimator = new TimeAnimator();
        ratioAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {

                // Apply the current progress as the clip level for this frame.
                drawable.setLevel(ratioProgress);


                if (ratioProgress >= 10000) {
                    ratioAnimator.cancel();
                    textView.setText(value);

                } else {
                    // Increment linearly by a fixed step per frame.
                    ratioProgress = Math.min(10000, ratioProgress + 400);
                }
            }
        });
        barLayout.setVisibility(View.VISIBLE);
        ratioProgress = 0;
        ratioAnimator.setStartDelay(1000);
        ratioAnimator.start();
    }
}
