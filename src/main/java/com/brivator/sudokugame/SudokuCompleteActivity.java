/*
 * Shows the result screen after a solved puzzle: it reads difficulty, time and mistake count from
 * the launching intent, fills the time, level and mistake rows as the user preferences allow, and
 * picks a picture. When GameHelper holds a pending stat change, the picture and text announce that
 * stat's old and new value, and the pending change is then cleared. Otherwise the picture comes
 * from time and mistake bands, or at random. Depending on GameHelper.levelType and levelId, and
 * only with a network connection, an interstitial is requested and shown from its callback once
 * loaded. The new game button opens the portrait or landscape main screen and closes this one.
 */
package com.brivator.sudokugame;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.GameHelper;
import app.ui2.ActivityTheme;
import app.ui2.LogUtils;

import b.b.c.h;
import b.b.d.a.a_2;
import b.b.h.b1;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.l;
import c.c.b.b.e.a.jl2;
import c.c.b.b.e.a.pj2;

import com.brivator.sudokugame.utility.SudoTextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SudokuCompleteActivity extends h {

    static {
        LogUtils.tagFor(SudokuCompleteActivity.class);
    }

    /**
     * Pool for the fallback picture when neither reward band matches; with five entries,
     * nextInt(drawableIds.length) picks an index from 0 to 4.
     */
    public int[] drawableIds = new int[]{
            R.drawable.ic_gdcoffee,
            R.drawable.ic_gdcolddrink,
            R.drawable.ic_gdjuice,
            R.drawable.ic_gdmilkshake,
            R.drawable.ic_gdmocktail,
    };

    public l interstitialAd;
    public TextView newAchievementsView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Plays the zoom entrance animation for this screen; the 0 means no exit animation for the
        // screen being left.
        overridePendingTransition(R.anim.zoom_enter_new, 0);
        ActivityTheme.apply(this);

        // The extra theming is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GameHelper.applyTheme(this);
        }

        b1.b_4 = true;
        setContentView(R.layout.activity_sudoku_complete);


        // Levels of type 0 to 2 show an ad only on even level ids, so type 1 with levelId 7 gives
        // 7 % 2 = 1 and no ad. Types 3 and 4 always qualify, and any other type never does.
        boolean showInterstitial = false;
        switch (GameHelper.levelType) {
            case 0:
            case 1:
            case 2:
                showInterstitial = GameHelper.levelId % 2 == 0;
                break;
            case 3:
            case 4:
                showInterstitial = true;
                break;
        }

        if (showInterstitial && GameHelper.isNetworkConnected(this)) {
            GameHelper.configureAds(this);
            interstitialAd = new l(this);
            interstitialAd.c(getString(R.string.interstitial_id));

            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = new e_2(builder);
            interstitialAd.a(adRequest);

            // The callback asks the proxy held by the ad's manager whether loading finished. If
            // the proxy is null or the remote call throws, loaded stays false and nothing is
            // shown; the exception is only logged.
            interstitialAd.b(new c_2() {
                @Override
                public void x() {
                    // Show the interstitial once it reports as loaded
                    jl2 adManager = interstitialAd.a;
                    boolean loaded = false;
                    try {
                        pj2 adProxy = adManager.e;
                        if (adProxy != null) {
                            loaded = adProxy.i0();
                        }
                    } catch (RemoteException e) {
                        c.c.b.b.a.w.a_2.G2("#007 Could not call remote method.", e);
                    }
                    if (loaded) {
                        interstitialAd.e();
                    }
                }
            });
        }

        Intent intent = getIntent();
        String levelType = intent.getStringExtra("difficulty");
        // Missing extras default to 0, so a launch without them reports a zero time and zero
        // mistakes.
        long takenTime = intent.getLongExtra("duration", 0);
        int totalMistake = intent.getIntExtra("mistakes", 0);

        // Old value of the stat being announced: milliseconds for the time stats and a percentage
        // for the mistake ratio, as the branches below read it.
        double change = intent.getDoubleExtra("change", 0);

        String formattedTime = null;
        SudoTextView levelTextView = findViewById(R.id.txt_level_type);
        SudoTextView takenTimeView = findViewById(R.id.text_complete_time);
        SudoTextView mistakeTextView = findViewById(R.id.text_misteks);
        ImageView gifImageView = findViewById(R.id.img_glad);
        newAchievementsView = findViewById(R.id.txt_new_achievements);
        SudoTextView newGameTextView = findViewById(R.id.txt_new_game);

        // Set New Achievements Text
        String pendingChange = GameHelper.change;

        // For an average-time change, nextInt(2) yields 0 or 1, so about half the time the notice
        // is blanked for this screen. GameHelper.change is not cleared in that case, because the
        // reset below runs only when the local copy is non-empty.
        if (!TextUtils.isEmpty(pendingChange) && pendingChange.equals("avg_time_change")) {
            Random r = new Random();
            boolean dropChange = r.nextInt(2) == 1;
            if (dropChange) {
                pendingChange = "";
            }
        }

        // Set Level Time
        if (GameHelper.getBooleanPref("timer_display", this)) {
            // Hours, minutes and seconds are each taken modulo the next larger unit. For 3725000
            // ms: hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, giving "01:02:05".
            if (TimeUnit.MILLISECONDS.toHours(takenTime) > 0) {
                formattedTime = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(takenTime),
                        TimeUnit.MILLISECONDS.toMinutes(takenTime)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(takenTime)),
                        TimeUnit.MILLISECONDS.toSeconds(takenTime)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(takenTime))
                );
            } else {
                // Under an hour the hours part is zero, so 125000 ms gives minutes 2 and seconds
                // 125 - 120 = 5, shown as "02:05".
                formattedTime = String.format(Locale.ENGLISH, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(takenTime)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(takenTime)),
                        TimeUnit.MILLISECONDS.toSeconds(takenTime)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(takenTime))
                );
            }
            takenTimeView.setText(GameHelper.localizeDigits(

                    formattedTime, SudokuCompleteActivity.this));
        } else {
            // With the timer display off, the whole time row is hidden and formattedTime stays
            // unused.
            findViewById(R.id.layout_time_root).setVisibility(View.GONE);
        }

        // Set Game Level
        if (!TextUtils.isEmpty(levelType)) {
            try {
                // Builds a resource name from the difficulty, so " Hard" becomes "lable_hard".
                // getIdentifier returns 0 when no such string exists, and the label then keeps its
                // layout text.
                String label = "lable_" + levelType.toLowerCase().trim();
                int id = getResources().getIdentifier(label, "string", getPackageName());
                if (id != 0) {
                    levelTextView.setText(getString(id));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set Mistakes
        if (!GameHelper.getBooleanPref("mistake_counter", this) || !GameHelper.getBooleanPrefWithDefault("mistakes_check", this, true))
            findViewById(R.id.layout_mistakes_root).setVisibility(View.GONE);
        else {
            // This row is shown only when "mistake_counter" is on and "mistakes_check", which
            // defaults to true, is also on.
            mistakeTextView.setText(GameHelper.localizeDigits(String.valueOf(totalMistake), this));
        }


        if (!TextUtils.isEmpty(pendingChange)) {
            newAchievementsView.setVisibility(View.VISIBLE);
            // A value matching none of the three cases leaves the achievements view visible with
            // its layout text, while the pending change is still cleared below.
            switch (pendingChange) {
                case "avg_time_change": // Avg Time Change
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_avg_time));

                    // Each difficulty pairs the old average from the change extra, truncated to
                    // whole milliseconds, with that difficulty's current average from GameHelper.
                    // A difficulty outside the four leaves the text unchanged.
                    switch (levelType.toLowerCase()) {
                        case "easy":
                            newAchievementsView.setText((MessageFormat.format(getString(R.string.old_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration((long) change), this)))
                                    + "\n"
                                    + MessageFormat.format(getString(R.string.new_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration(GameHelper.avgEasy), this)));
                            break;
                        case "medium":
                            newAchievementsView.setText((MessageFormat.format(getString(R.string.old_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration((long) change), this)))
                                    + "\n"
                                    + MessageFormat.format(getString(R.string.new_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration(GameHelper.avgMedium), this)));
                            break;
                        case "hard":
                            newAchievementsView.setText((MessageFormat.format(getString(R.string.old_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration((long) change), this)))
                                    + "\n"
                                    + MessageFormat.format(getString(R.string.new_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration(GameHelper.avgHard), this)));

                            break;
                        case "expert":
                            newAchievementsView.setText((MessageFormat.format(getString(R.string.old_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration((long) change), this)))
                                    + "\n"
                                    + MessageFormat.format(getString(R.string.new_avg_time_lable),
                                    GameHelper.localizeDigits(formatDuration(GameHelper.avgExpert), this)));
                            break;
                    }
                    break;
                case "mistake_ratio_change": // Mistake Ratio Change
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_mistake_ratio));
                    float ratio = 0.0f;
                    if (levelType != null) {
                        switch (levelType.toLowerCase()) {
                            case "easy":
                                // The ratio is mistakes per hundred games for the difficulty, so
                                // 12 mistakes over 8 games gives 150.00; the cast to float makes
                                // the division fractional.
                                ratio = (float) (GameHelper.totalMistakeEasy * 100) / GameHelper.levelEasy;
                                break;
                            case "medium":
                                ratio = (float) (GameHelper.totalMistakeMedium * 100) / GameHelper.levelMedium;
                                break;
                            case "hard":
                                ratio = (float) (GameHelper.totalMistakeHard * 100) / GameHelper.levelHard;
                                break;
                            case "expert":
                                ratio = (float) (GameHelper.totalMistakeExpert * 100) / GameHelper.levelExpert;
                                break;
                        }
                    }
                    newAchievementsView.setText((MessageFormat.format(getString(R.string.old_mistake_ratio),
                            GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", change), this)))
                            + "\n"
                            + MessageFormat.format(getString(R.string.new_mistake_ratio_lable),
                            GameHelper.localizeDigits(String.format(Locale.ENGLISH, "%.02f", ratio), this)));
                    break;
                case "best_time_change": // Best Time Change
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_best_time));
                    // The new best time is the time of the game just finished, passed in the
                    // intent.
                    newAchievementsView.setText((MessageFormat.format(getString(R.string.old_best_time_lable),
                            formatDuration((long) change)))
                            + "\n"
                            + MessageFormat.format(getString(R.string.new_best_time_lable),
                            GameHelper.localizeDigits(formatDuration(takenTime), this)));
                    break;

            }

            // Clears the pending change both in memory and in the stored "change" preference, so
            // the same notice is not read back from either place.
            GameHelper.change = "";
            GameHelper.prefs.edit().putString("change", "").apply();
        } else {
            newAchievementsView.setVisibility(View.GONE);
            // No mistakes and at most 8 minutes earns a picture from one-minute bands starting at
            // 4 minutes. For 310000 ms, it is not under 300000 but is under 360000, so the pastry
            // is shown.
            if (totalMistake == 0 && takenTime <= 480000) {
                if (takenTime < 240000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_exchocolate));
                else if (takenTime < 300000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_exdonut));
                else if (takenTime < 360000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_expastry));
                else if (takenTime < 420000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_excupcake));
                else
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_exicecream));
            } else if (totalMistake <= 3 && takenTime <= 900000) {
                // Up to 3 mistakes within 15 minutes uses bands 165000 ms wide from 240000 ms up.
                // For example, 500000 ms falls under 570000 and shows the hot dog.
                if (takenTime < 240000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_vgpizza));
                else if (takenTime < 405000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_vgburger));
                else if (takenTime < 570000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_vghotdog));
                else if (takenTime < 735000)
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_vgsandwich));
                else
                    gifImageView.setImageDrawable(a_2.b(this, R.drawable.ic_vgfrenchfries));
            } else {
                // Any other result, such as 4 mistakes or more than 15 minutes, gets a random
                // picture from drawableIds.
                int randomDrawableID = new Random().nextInt(drawableIds.length);
                gifImageView.setImageDrawable(a_2.b(this, drawableIds[randomDrawableID]));
            }
        }

        newGameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "orientation" preference, true by default, selects the portrait main screen;
                // false selects the landscape one. finish() then drops this screen so back does
                // not return to it.
                if (GameHelper.getBooleanPrefWithDefault("orientation", SudokuCompleteActivity.this, true)) {
                    Intent intent = new Intent(SudokuCompleteActivity.this, MainActivity.class);
                    SudokuCompleteActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(SudokuCompleteActivity.this, MainLandscapeActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

    }

    /**
     * Formats a duration as clock text. Durations under one hour give "mm:ss", e.g. 125000 ms
     * gives "02:05". Longer ones use "HH", the 24-hour field.
     */
    public final String formatDuration(long millis) {
        // The duration is treated as an instant after the epoch; formatting in GMT makes its clock
        // fields equal the elapsed time, whereas a local zone would shift the hours by its offset.
        final Date date = new Date(millis);
        SimpleDateFormat formatter;
        // The threshold is 3600000 ms, one hour; exactly one hour gives "01:00:00".
        if (millis >= (1000 * 60 * 60))
            formatter = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        else
            formatter = new SimpleDateFormat("mm:ss", Locale.ENGLISH);

        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(date);
    }
}
