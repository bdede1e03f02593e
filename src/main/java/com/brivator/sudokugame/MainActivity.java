/*
 * Runs a 9×9 sudoku game screen, keeping three String grids (givenDigits, currentBoard, solution,
 * with "0" for an empty cell) and a notes grid in step with the cell views and with gameState,
 * which saveGame writes as JSON to the "sudoku" cache. onCreate reads preferences, sets up views
 * and ads, shows loadingDialog and posts LoadGameRunnable; loadGame then either restores the saved
 * JSON or starts GenerateTask, and both routes end in drawBoard, which binds the cell views and
 * starts the timerTask loop that saves on every tick. A move runs from setDigitClick or
 * selectBoxClick through fillCell into updateHighlights, which stores the digit, counts mistakes,
 * flashes finished rows, columns and boxes, and calls finishGame once the board matches the
 * solution. finishGame deletes the save and opens SudokuCompleteActivity. The paused and
 * gamePaused flags, selectedLayout/selectedText and restoreBackground are shared by many methods,
 * so their order of updates matters.
 */
package com.brivator.sudokugame;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import b.b.c.h;
import b.b.h.b1;

import c.c.b.b.a.c0.d_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.j;
import c.c.b.b.e.a.ci2;
import c.c.b.b.e.a.fl2;
import c.c.b.b.e.a.hl2;
import c.c.b.b.e.a.il2;
import c.c.b.b.e.a.pj2;
import c.c.b.b.e.a.uh;
import c.c.b.b.e.a.xh;
import app.ui.RewardAdClickListener;
import app.ui.GameHelper;
import app.ui.LoadGameRunnable;
import app.ui.HistoryEntry;
import app.ui.DifficultyDialogFragment;
import app.ui2.ActivityTheme;
import app.ui2.LogUtils;
import app.ui.ResetGameClickListener;
import app.ui.ClearGameClickListener;
import app.ui.OpenSettingsAndExitClickListener;
import com.sudoku.game.UpdateAppClickListener;
import app.ui.IgnoringMainAdListener;
import app.ui.ExitActivityClickListener;
import app.ui.OpenSettingsClickListener;
import app.ui.ResetGameListener;
import app.ui.DismissGameDialogListener;
import app.ui.AdBannerRunnable;
import app.ui.AdCallbackListener;
import app.ui.ToneToggleListener;
import app.ui.EraseClickListener;
import app.ui.UndoListener;
import app.ui.HintClickListener;
import app.ui.NoteToggleListener;
import app.ui.SaveData;
import com.sudoku.game.generator.SudokuGenerator;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brivator.sudokugame.utility.SudoTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnLevelSelectedListener so that DifficultyDialogFragment, opened by showBottomSheet,
 * hands the chosen label text back to onLevelSelected.
 */
public class MainActivity extends h implements DifficultyDialogFragment.OnLevelSelectedListener {

    /**
     * Besides tagging logs, TAG is the lock object that loadGame and saveGame both synchronize on,
     * so a cache read never overlaps a write from this class.
     */
    public static final String TAG = LogUtils.tagFor(MainActivity.class);
    /**
     * Shown by onCreate while the first board loads, relabelled by GenerateTask while a puzzle is
     * built, and closed by dismissProgressAndLoadAd.
     */
    public ProgressDialog loadingDialog;
    /**
     * A separate spinner used only while a rewarded ad is awaited; showLoading creates it lazily
     * and dismissLoading closes it.
     */
    public ProgressDialog generatingDialog;
    /**
     * Preference key: when on, every cell holding the same digit as the focus digit is lifted and
     * marked selected in updateHighlights.
     */
    public static final String HIGHLIGHT_SIMILAR = "highlight_similar_digit";
    /**
     * Preference key: when on, the row, column and 3×3 box of the selected cell are shaded, and
     * clearHighlights resets that shading.
     */
    public static final String HIGHLIGHT_DIR = "highlight_direction";

    public int boardSize = 9;
    public SaveData gameState;
    public Context context;
    public int selectedRow = 0, selectedCol = 0;
    public boolean noteMode = false;
    public SudoTextView timerText, levelTypeText, mistakeText;
    public int hintsLeft = 0, levelId = 0;
    public ImageView noteIcon;
    public TextView selectedText, hintCounter;
    /**
     * All three grids are indexed [row][col] from 0 and hold digit strings; "0" marks an empty
     * cell. Cells that are not "0" in givenDigits are fixed clues and cannot be edited.
     */
    public String[][] givenDigits = new String[boardSize][boardSize], currentBoard = new String[boardSize][boardSize],
            solution = new String[boardSize][boardSize];
    /**
     * notes[row][col][d - 1] holds the string of digit d when that pencil mark is set, and null or
     * empty when not.
     */
    public String[][][] notes = new String[boardSize][boardSize][boardSize];
    public TextView[][] cellTexts;
    public LinearLayout[][] cellLayouts;
    public TableLayout selectedNoteTable, noteTables[][];
    public LinearLayout adLayout, digitLayout, boardLayout;
    public LinearLayout pauseOverlay, rootLayout;
    public LinearLayout selectedLayout;
    public c.c.b.b.a.c0.b_2 rewardedAd;
    public c.c.b.b.a.h bannerAd;
    /**
     * Play time in milliseconds, copied into gameState.startTime on each timer tick so a reload
     * resumes from it.
     */
    public long elapsedMillis = 0;
    public AlertDialog dialog;
    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Undo stack with the newest entry at index 0; fillCell inserts at the front and drawBoard
     * empties it.
     */
    public List<HistoryEntry> history;
    /**
     * Set once the banner has been posted, so later calls to dismissProgressAndLoadAd do not post
     * it again.
     */
    public boolean adShown;
    public ImageView soundIcon;
    public MediaPlayer mediaPlayer;
    public boolean soundOn, showTimer;
    /**
     * Colour resource that checkRow, checkColumn and checkBox paint over a group once every cell
     * in it is correct.
     */
    public int highlightColor = R.color.sudo_highlight;
    /**
     * restoreBackground is cleared after a completion flash, so the next selectBox or
     * noteTableSelected leaves the flashed colour on the old cell once instead of resetting it.
     * timerRunning gates whether timerTask reschedules itself.
     */
    public boolean restoreBackground = true, timerRunning = true;
    public int mistakes = 3;
    /**
     * When on, wrong digits are marked at once; when off, wrong cells are only marked by checkGame
     * and tracked in wrongCells.
     */
    public boolean checkMistakes;
    /**
     * Turns on the mistake limit; onCreate forces it off when checkMistakes is off.
     */
    public boolean mistakeCounter;
    public Animation shakeAnimation;
    /**
     * numberSelectionFirst selects a digit first and then taps cells; hideNumbers hides a digit
     * button once all nine of that digit are placed correctly.
     */
    public boolean paused = false, hideNumbers = true, numberSelectionFirst = true;
    /**
     * onCreate creates this list only when checkMistakes is off, so each read below sits after a
     * checkMistakes test in an || expression.
     */
    public List<TextView> wrongCells;
    public RelativeLayout hintLayout;
    /**
     * The digit button held in digit-first mode, or null when none is held.
     */
    public TextView selectedDigit = null;
    /**
     * Set by drawBoard so onResume knows there are cell views to repaint.
     */
    public boolean boardShown = false;
    /**
     * gamePaused is the player's pause button state; paused is set by onPause. Both stop the
     * timer, but only onResume clears paused.
     */
    public boolean gamePaused = false;
    /**
     * The board's measured size, read on the first pause and reused so the overlay matches the
     * board.
     */
    public int pauseWidth = 0, pauseHeight = 0;
    public int cellSize;
    /**
     * adLoading is true while a rewarded ad request runs; pendingReward records that the player
     * asked for the reward during that wait.
     */
    public boolean adLoading = false;
    public boolean pendingReward = false;

    public MainActivity() {
        super();
        elapsedMillis = 0;
    }


    /**
     * Does nothing offline. pendingReward is set first and cleared when the ad is shown at once,
     * so a load that finishes later knows to show it; a load that fails clears it too.
     */
    public static void showRewardAd(final MainActivity activity) {
        // When there is a connection, pendingReward is set before the branches so each path except
        // the immediate show leaves it set for the load callback.
        if (GameHelper.isNetworkConnected(activity)) {
            activity.pendingReward = true;
            // An existing ad that passes its a() test is given an AdCallbackListener at once, and
            // the pending flag is cleared since nothing is waited for.
            if (activity.rewardedAd != null && activity.rewardedAd.a()) {
                activity.pendingReward = false;
                AdCallbackListener adCallback = new AdCallbackListener(activity);
                activity.rewardedAd.b(activity, adCallback);
            } else if (activity.adLoading) {
                activity.showLoading();
            } else {
                // No usable ad and no load yet, so a load is started and the spinner covers the
                // wait.
                activity.loadRewardedAd();
                activity.showLoading();
            }
        }
    }

    /**
     * Restarts the current puzzle in place: time, mistakes and notes go to zero, the board is
     * copied back from givenDigits, the hint count is refilled, the selection is dropped and the
     * result is saved.
     */
    public static void resetGame(MainActivity sudokuGame) {
        sudokuGame.elapsedMillis = 0;
        sudokuGame.resetBoard();
        // filledData refers to the same array as currentBoard, so later edits to currentBoard
        // reach the save without another assignment.
        sudokuGame.gameState.filledData = sudokuGame.currentBoard;
        // Refills the remaining hints from the puzzle's starting count held in gameState.hint.
        sudokuGame.gameState.pendingHint = sudokuGame.gameState.hint;
        sudokuGame.mistakes = 0;
        sudokuGame.gameState.startTime = sudokuGame.elapsedMillis;
        sudokuGame.gameState.mistake = 0;
        sudokuGame.notes = new String[sudokuGame.boardSize][sudokuGame.boardSize][sudokuGame.boardSize];
        sudokuGame.gameState.note = sudokuGame.notes;

        if (sudokuGame.numberSelectionFirst && sudokuGame.selectedDigit != null) {
            sudokuGame.selectedDigit.setSelected(false);
            sudokuGame.selectedDigit = null;
        }

        if (sudokuGame.selectedText != null) {
            sudokuGame.selectedLayout.setSelected(false);
            sudokuGame.selectedLayout.setPressed(false);
            sudokuGame.selectedText.setSelected(false);
            sudokuGame.selectedText.setPressed(false);
            sudokuGame.selectedLayout.setBackground(b.b.d.a.a_2.b(sudokuGame.context, R.drawable.sudo_text_bg));
            sudokuGame.selectedText = null;
            sudokuGame.selectedLayout = null;
        }

        sudokuGame.saveGame();
    }

    /**
     * Closes only the reward spinner; loadingDialog is left to dismissProgressAndLoadAd.
     */
    public static void dismissLoading(MainActivity sudokuGame) {
        if (sudokuGame.generatingDialog != null && sudokuGame.generatingDialog.isShowing()) {
            sudokuGame.generatingDialog.dismiss();
        }
    }

    /**
     * Releases any previous player first so only one sound plays at a time; with sound off the old
     * player is still released and nothing new starts. Any exception from creating or starting the
     * player is caught and printed, so a failed sound never stops the move.
     */
    public final void playSound(int soundResId) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (soundOn) {
            try {
                mediaPlayer = MediaPlayer.create(this, soundResId);
                mediaPlayer.start();
                // The completion listener releases the player it was given once playback ends.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the selection to root. Nothing changes while the mistake limit is reached, since
     * checkMistakeLimit then shows the restart dialog.
     */
    public final void selectBox(LinearLayout root) {
        if (checkMistakeLimit()) {
            return;
        }
        // The old cell's background is reset only when it is a different cell and no completion
        // flash has just painted it.
        if (selectedLayout != null && selectedLayout != root) {
            if (restoreBackground)
                selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg));
        }
        restoreBackground = true;
        selectedLayout = root;
        selectedText = root.findViewById(R.id.text);
        selectedNoteTable = selectedLayout.findViewById(R.id.note_layout);
        // clearHighlights runs before updateHighlights so the new row, column and box shading
        // starts from plain cells, and the main highlight is drawn last so nothing paints over it.
        clearHighlights();
        updateHighlights("", selectedText.getContentDescription().toString(), false);
        selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg_highter_main));
    }

    /**
     * Binds the model grids to the views and starts the timer. On the first call each cell view is
     * looked up and a sudoku_box view is inflated into it; later calls reuse those views and only
     * refresh state, text and notes.
     */
    public final void drawBoard() {
        rootLayout.setVisibility(View.VISIBLE);
        TextView noteView;
        history.clear();
        for (int row = 1; row <= boardSize; ++row) {
            // The row counter doubles as a digit here, so one pass refreshes the button state of
            // each digit 1 to 9.
            updateDigitCount(String.valueOf(row));
            for (int col = 1; col <= boardSize; ++col) {
                if (cellLayouts[row - 1][col - 1] == null) {
                    // Cell containers are found by resource name, for example "root_layout35" for
                    // row 3, column 5.
                    int resourceId = getApplicationContext().getResources().getIdentifier("root_layout" + row + col,
                            "id", getPackageName());
                    cellLayouts[row - 1][col - 1] = findViewById(resourceId);
                    cellLayouts[row - 1][col - 1].getLayoutParams().height = cellSize;
                    cellLayouts[row - 1][col - 1].getLayoutParams().width = cellSize;
                    if (inflater != null) {
                        LinearLayout cellLayout = cellLayouts[row - 1][col - 1];
                        View noteBox = inflater.inflate(R.layout.sudoku_box, cellLayout, false);
                        cellTexts[row - 1][col - 1] = noteBox.findViewById(R.id.text);
                        noteTables[row - 1][col - 1] = noteBox.findViewById(R.id.note_layout);
                        // The tag is 0-based, "2,4" for the same cell.
                        cellTexts[row - 1][col - 1].setTag((row - 1) + "," + (col - 1));
                        noteTables[row - 1][col - 1].setVisibility(View.GONE);
                        // The note grid and the digit text are both sized to cellSize so that
                        // swapping between them does not change the cell's size.
                        noteTables[row - 1][col - 1].getLayoutParams().height = cellSize;
                        noteTables[row - 1][col - 1].getLayoutParams().width = cellSize;
                        cellTexts[row - 1][col - 1].setHeight(cellSize);
                        cellTexts[row - 1][col - 1].setWidth(cellSize);
                        cellLayout.addView(noteBox);
                    }
                }

                LinearLayout cellLayout = cellLayouts[row - 1][col - 1];
                TextView cellText = cellTexts[row - 1][col - 1];
                TableLayout noteTable = noteTables[row - 1][col - 1];
                cellLayout.setPressed(false);
                cellLayout.setSelected(false);
                // A fixed clue gets no click listener; its touch listener only highlights matching
                // digits and never selects it.
                if (!givenDigits[row - 1][col - 1].equals(String.valueOf(0))) {
                    cellText.setVisibility(View.VISIBLE);
                    noteTable.setVisibility(View.GONE);
                    cellLayout.setActivated(false);
                    cellText.setActivated(false);
                    cellLayout.setOnClickListener(null);
                    cellLayout.setOnTouchListener(cellTouchListener);
                } else {
                    cellLayout.setEnabled(true);
                    cellLayout.setActivated(true);
                    cellText.setEnabled(true);
                    cellText.setActivated(true);
                    cellLayout.setOnClickListener(cellClickListener);
                    // An editable cell shows either its digit or, when still "0", its notes grid.
                    if (!currentBoard[row - 1][col - 1].equals(String.valueOf(0))) {
                        cellText.setVisibility(View.VISIBLE);
                        noteTable.setVisibility(View.GONE);
                        // A wrong entry is marked pressed only when immediate mistake checking is
                        // on.
                        if (!currentBoard[row - 1][col - 1].equals(solution[row - 1][col - 1])
                                && checkMistakes) {
                            cellLayout.setPressed(true);
                            cellText.setPressed(true);
                        }
                    } else {
                        noteTable.setVisibility(View.VISIBLE);
                        cellText.setVisibility(View.GONE);
                    }
                }
                // Empty cells get an empty content description, which updateHighlights and the
                // row, column and box checks treat as "no digit".
                if (!currentBoard[row - 1][col - 1].equals(String.valueOf(0))) {
                    GameHelper.setLocalizedNumber(context, cellText, currentBoard[row - 1][col - 1]);
                } else {
                    cellText.setText("");
                    cellText.setContentDescription("");
                }

                //Drawing Note Layout
                for (int i = 1; i <= boardSize; i++) {
                    // The note views inside each grid are tagged "1" to "9", so tag i maps to
                    // notes[..][..][i - 1].
                    noteView = noteTables[row - 1][col - 1].findViewWithTag(String.valueOf(i));
                    if (noteView != null) {
                        if (notes == null) {
                            noteView.setSelected(false);
                        } else if (TextUtils.isEmpty(notes[row - 1][col - 1][i - 1])) {
                            noteView.setSelected(false);
                        } else {
                            noteView.setSelected(true);
                        }
                    }
                }

                // After the last cell is drawn, the loading dialog is closed and the banner is
                // posted.
                if (row == boardSize && col == boardSize) {
                    dismissProgressAndLoadAd(false);
                }
            }
        }
        if (gameState.levelType != null) {
            // The resource name comes from the level type, so " Easy " looks up "lable_easy"; when
            // no such string exists getIdentifier returns 0 and the label is left as it was.
            int resourceId = getApplicationContext().getResources().getIdentifier("lable_" +
                    gameState.levelType.toLowerCase().trim(), "string", getPackageName());
            if (resourceId != 0) {
                String levelName = getApplicationContext().getResources().getString(resourceId);
                // For example, a level name "Easy" and levelId 12 give "Easy-12", after which the
                // digits are localized.
                levelTypeText.setText(GameHelper.localizeDigits(MessageFormat.format("{0}-{1}",
                        levelName, gameState.levelId), context));
            }
        }
        showMistakes();
        updateHintCounter();
        clearHighlights();
        timerRunning = true;
        // The first tick comes one second after drawing; boardShown then lets onResume repaint the
        // board.
        handler.postDelayed(timerTask, 1000L);
        boardShown = true;
    }

    public final void updateSoundIcon() {
        if (soundOn) {
            soundIcon.setImageDrawable(b.b.d.a.a_2.b(this, R.drawable.ic_volume_on));
        } else {
            soundIcon.setImageDrawable(b.b.d.a.a_2.b(this, R.drawable.ic_volume_off));
        }
    }

    /**
     * Ticks about once a second while the board is up. Each tick adds 1001 ms, stores the total in
     * gameState and saves the whole game, so the cache always holds the latest time and board.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (gameState == null) {
                return;
            }
            // gameState.startTime carries the play time, not a start moment, and loadGame reads it
            // back into elapsedMillis.
            elapsedMillis += 1001;
            gameState.startTime = elapsedMillis;
            saveGame();
            if (showTimer) {
                String timerValue;
                // Above an hour the format is h:m:s: 3,725,000 ms is 1 hour, 62 − 60 = 2 minutes
                // and 3725 − 3720 = 5 seconds, shown as "01:02:05".
                if (TimeUnit.MILLISECONDS.toHours(elapsedMillis) > 0) {
                    timerValue = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(elapsedMillis),
                            TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                                    TimeUnit.HOURS.toMinutes(
                                            TimeUnit.MILLISECONDS.toHours(elapsedMillis)),
                            TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                                    TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))
                    );
                } else {
                    // Below an hour only minutes and seconds are shown: 125,000 ms gives 2 minutes
                    // and 125 − 120 = 5 seconds, so "02:05".
                    timerValue = String.format(Locale.ENGLISH, "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                                    TimeUnit.HOURS.toMinutes(
                                            TimeUnit.MILLISECONDS.toHours(elapsedMillis)),
                            TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                                    TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))
                    );
                }
                timerText.setText(GameHelper.localizeDigits(timerValue, context));
            }

            // After onPause the loop stops scheduling; otherwise it reposts itself only while
            // timerRunning stays set.
            if (paused) {
                handler.removeCallbacks(timerTask);
            } else {
                if (timerRunning) {
                    handler.postDelayed(this, 1000L);
                }
            }
        }
    };

    /**
     * Attached by drawBoard to editable cells only.
     */
    public View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectBoxClick(v);
        }
    };

    /**
     * Returns true, and blocks the caller's move, when the mistake counter is on and the mistake
     * count equals the saved limit. It also stops and saves the timer and shows a restart, skip or
     * settings dialog unless some dialog is already showing. With no game loaded it returns false.
     */
    public final boolean checkMistakeLimit() {
        if (gameState == null) {
            return false;
        }
        if (mistakeCounter) {
            // The test is equality, so with a limit of 3 input is blocked from the third mistake
            // on.
            if (mistakes == gameState.mistakeLimit) {
                handler.removeCallbacks(timerTask);
                timerRunning = false;
                saveGame();
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);

                    final View layoutView = getLayoutInflater()
                            .inflate(R.layout.dialog_restart_skip_game, null);
                    builder.setView(layoutView);
                    TextView txtSettings = layoutView.findViewById(R.id.txt_settings);
                    TextView txtSkip = layoutView.findViewById(R.id.txt_skip);
                    TextView txtRestart = layoutView.findViewById(R.id.txt_restart);
                    txtSettings.setText(Html.fromHtml(String.format(getString(R.string.go_to_s_label),
                            getString(R.string.menu_settings))));
                    txtRestart.setOnClickListener(new ResetGameClickListener(this));
                    txtSkip.setOnClickListener(new ClearGameClickListener(this));
                    txtSettings.setOnClickListener(new OpenSettingsAndExitClickListener(this));

                    dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Used on fixed clues: a touch drops the current selection and highlights that clue's digit.
     * Returning false lets the touch carry on to the view's normal handling.
     */
    public View.OnTouchListener cellTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            clearSelection();
            clearHighlights();
            TextView textView = v.findViewById(R.id.text);
            updateHighlights("", textView.getContentDescription().toString(), false);
            return false;
        }
    };

    /**
     * Copies each row separately, so currentBoard gets its own rows and edits to it never change
     * givenDigits.
     */
    public final void resetBoard() {
        currentBoard = new String[boardSize][boardSize];
        for (int row = 0; row < boardSize; ++row) {
            System.arraycopy(givenDigits[row], 0, currentBoard[row], 0, boardSize);
        }
    }

    /**
     * Stops the timer, drops both selections and reloads through loadGame, which rebuilds from the
     * cache or generates a new puzzle.
     */
    public final void restartGame() {
        handler.removeCallbacks(timerTask);
        elapsedMillis = 0;

        if (selectedText != null) {
            selectedLayout.setSelected(false);
            selectedLayout.setPressed(false);
            selectedText.setSelected(false);
            selectedText.setPressed(false);
            selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg));
            selectedText = null;
            selectedLayout = null;
        }
        if (numberSelectionFirst && selectedDigit != null) {
            selectedDigit.setSelected(false);
            selectedDigit = null;
        }
        loadGame();
    }

    /**
     * Restores the saved game when the cache holds one, otherwise generates a new puzzle in the
     * background. A solved save skips drawing and goes straight to finishGame.
     */
    public final void loadGame() {
        final String string;
        synchronized (TAG) {
            string = GameHelper.readCacheString(this.context, "sudoku");
            Log.e(TAG, string);
        }
        // Gson writes a null gameState as the text "null", as GenerateTask's failure path saves,
        // so that text is treated like an empty cache.
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            elapsedMillis = 0;
            levelId = GameHelper.loadPreferences(this).getInt("levelId", 0);
            new GenerateTask().execute();
        } else {
            try {
                // Each saved field is copied back into the working grids and counters.
                gameState = new Gson().fromJson(string, SaveData.class);
                elapsedMillis = gameState.startTime;
                givenDigits = gameState.puzzle;
                currentBoard = gameState.filledData;
                mistakes = gameState.mistake;
                solution = gameState.solution;
                hintsLeft = gameState.pendingHint;
                notes = gameState.note;
                // A save without notes gets an empty set, as a new game has.
                if (notes == null) {
                    notes = new String[boardSize][boardSize][boardSize];
                }
            } catch (JsonSyntaxException ex) {
                // An unreadable save is dropped, and a new puzzle is generated in its place.
                GameHelper.deleteCacheFile(this.context, "sudoku");
                // The retry runs after the delete, so its read takes the generate path instead of
                // this catch.
                loadGame();
                return;
            }
            // A save whose board already equals the solution closes the loading dialog at once and
            // ends the game.
            if (isSolved()) {
                dismissProgressAndLoadAd(true);
                handler.removeCallbacks(timerTask);
                timerRunning = false;
                finishGame();
            } else {
                drawBoard();
            }
        }
    }

    /**
     * Repaints highlights for newText across the board and, when isMainMove is true, records the
     * move. oldText is the digit the selected cell held before the move and is used only to
     * recount that digit when the new one is wrong. Callers pass "" and false just to highlight,
     * or the old and new digits with true when a digit is placed.
     */
    public final void updateHighlights(String oldText, String newText, boolean isMainMove) {
        //skip highlight and background changing feature for mistake
        //move , if move is right then apply highlighting feature

        int apiLevel = Build.VERSION.SDK_INT;

        for (int row = 0; row < boardSize; ++row) {
            for (int col = 0; col < boardSize; ++col) {
                // The content description carries the raw digit, so comparisons with solution use
                // it rather than the localized text.
                String cellValue = cellTexts[row][col].getContentDescription().toString();

                // This also fixes selectedRow and selectedCol, which fillCell uses to index notes
                // and history.
                if (selectedText != null && selectedText == this.cellTexts[row][col]) {
                    selectedRow = row;
                    selectedCol = col;
                    if (isMainMove) {
                        // Placing a digit clears the stored notes of that cell whose note views
                        // are marked; the views themselves are left to drawBoard.
                        if (notes != null) {
                            for (int i = 1; i <= boardSize; i++) {
                                TextView cell = noteTables[selectedRow][selectedCol].findViewWithTag(String.valueOf(i));
                                if (cell != null) {
                                    if (cell.isSelected()) {
                                        notes[selectedRow][selectedCol][i - 1] = null;
                                    }
                                }
                            }
                            gameState.note = notes;
                        }
                    }
                }

                // Cells whose digit equals newText are lifted and marked selected, but cells
                // already marked wrong (pressed) are skipped.
                if (!TextUtils.isEmpty(newText) && !TextUtils.isEmpty(cellValue) && cellValue.equals(newText)) {
                    if (!cellTexts[row][col].isPressed()) {
                        if (GameHelper.getBooleanPref(HIGHLIGHT_SIMILAR, this)) {
                            this.cellTexts[row][col].setSelected(true);
                            this.cellLayouts[row][col].setSelected(true);
                            if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
                                this.cellLayouts[row][col].setElevation(15f);
                                this.cellTexts[row][col].setElevation(15f);
                            }
                        }
                    }
                    // The selected cell holding a wrong newText loses the same-digit highlight and
                    // is marked wrong instead.
                    if (cellTexts[row][col] == selectedText && cellLayouts[row][col] == selectedLayout) {
                        if (!solution[row][col].equals(newText)) {

                            this.cellTexts[row][col].setSelected(false);
                            this.cellLayouts[row][col].setSelected(false);
                            // The || order means wrongCells is read only when checkMistakes is
                            // off, the only case in which onCreate creates it.
                            if (this.checkMistakes || wrongCells.contains(cellTexts[row][col])) {
                                this.cellTexts[row][col].setPressed(true);
                                this.cellLayouts[row][col].setPressed(true);
                            }
                            if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
                                this.cellLayouts[row][col].setElevation(0f);
                                this.cellTexts[row][col].setElevation(0f);
                            }
                        }
                    }
                } else {
                    // Every other cell loses its highlight, and a filled cell that does not match
                    // the solution is marked wrong again.
                    this.cellTexts[row][col].setSelected(false);
                    this.cellLayouts[row][col].setSelected(false);
                    if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
                        this.cellLayouts[row][col].setElevation(0f);
                        this.cellTexts[row][col].setElevation(0f);
                    }
                    if (!TextUtils.isEmpty(this.cellTexts[row][col].getContentDescription().toString())) {
                        if (this.checkMistakes || wrongCells.contains(cellTexts[row][col])) {
                            if (!this.cellTexts[row][col].getContentDescription().toString()
                                    .equals(solution[row][col])) {
                                this.cellTexts[row][col].setPressed(true);
                                this.cellLayouts[row][col].setPressed(true);
                            }
                        }
                    }
                }

                // A placed digit is scored only at the selected cell.
                if (isMainMove) {
                    if (selectedText == cellTexts[row][col]) {
                        //skip highlight and background changing feature for mistake
                        //move , if move is right then apply highlighting feature
                        boolean skip = true;
                        // Without immediate checks, re-entering a cell removes it from wrongCells
                        // until the next checkGame.
                        if (!checkMistakes) {
                            wrongCells.remove(this.cellTexts[row][col]);
                        }
                        // A wrong digit adds a mistake only when both the counter and immediate
                        // checking are on; showMistakes then updates the label and may hit the
                        // limit.
                        if (!newText.equals(solution[row][col])) {
                            skip = false;
                            if (mistakeCounter) {
                                if (checkMistakes) {
                                    this.mistakes++;
                                    gameState.mistake = this.mistakes;
                                }
                            }
                            showMistakes();
                        } else {
                            int startRow, startCol;
                            // A correct digit may finish its row, column or box. The box start
                            // rounds down to a multiple of 3, so row 5 and column 7 give a box
                            // starting at (3, 6).
                            startRow = (row / 3) * 3;
                            startCol = (col / 3) * 3;
                            checkColumn(col, false);
                            checkRow(row, false);
                            checkBox(startRow, startCol, false);
                        }
                        // Wrong digits are stored too, so currentBoard can differ from solution
                        // until corrected.
                        currentBoard[row][col] = newText;
                        gameState.filledData = currentBoard;
                        // A correct digit may complete its count of nine. A wrong one recounts the
                        // digit it replaced: when a correct 4 is overwritten with an 8, the 4
                        // count falls from 9 to 8 and its button shows again.
                        if (skip) {
                            updateDigitCount(newText);
                        } else {
                            updateDigitCount(oldText);
                        }
                        if (isSolved()) {
                            finishGame();
                        }
                    }
                } else {
                    // When only highlighting, the selected cell's row, column and box are shaded;
                    // cells marked wrong keep their pressed state instead of the shading.
                    if (selectedText == cellTexts[row][col]) {

                        if (GameHelper.getBooleanPref(HIGHLIGHT_DIR, this)) {

                            int boxRow = (row / 3) * 3;
                            int boxCol = (col / 3) * 3;
                            for (int i = 0; i < boardSize; i++) {
                                if (!this.cellLayouts[i][col].isPressed()) {
                                    this.cellLayouts[i][col].setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg_highter));
                                } else {
                                    this.cellLayouts[i][col].setPressed(true);
                                    this.cellTexts[i][col].setPressed(true);
                                }

                                if (!this.cellLayouts[row][i].isPressed()) {
                                    this.cellLayouts[row][i].setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg_highter));
                                } else {
                                    this.cellLayouts[row][i].setPressed(true);
                                    this.cellTexts[row][i].setPressed(true);
                                }
                            }
                            for (int i = boxRow; i < boxRow + 3; i++) {
                                for (int j = boxCol; j < boxCol + 3; j++) {
                                    if (!this.cellLayouts[i][j].isPressed()) {
                                        this.cellLayouts[i][j].setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg_highter));
                                    } else {
                                        this.cellLayouts[i][j].setPressed(true);
                                        this.cellTexts[i][j].setPressed(true);
                                    }
                                }
                            }
                            // The selected cell is recoloured last so it stands out from its
                            // shaded row and column.
                            if (this.selectedLayout != null) {
                                this.selectedLayout.setBackgroundColor(b.i.c.a_2.a(context, R.color.box_selected));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With condition true it paints the whole row in highlightColor. With false it scans the row:
     * skip turns false at the first empty or wrong cell, and only when the last cell is reached
     * with skip still true is the row painted by a second call, flashed and restoreBackground
     * cleared.
     */
    public final void checkRow(int row, boolean condition) {
        boolean skip = true;
        for (int i = 0; i < boardSize; i++) {
            if (condition) {
                cellLayouts[row][i].setBackgroundColor(b.i.c.a_2.a(context, highlightColor));
            } else {
                // For example, if row 2 is correct except column 4, skip turns false at i = 4 and
                // nothing is painted.
                if (!TextUtils.isEmpty(cellTexts[row][i].getContentDescription()) && cellTexts[row][i].getContentDescription().equals(solution[row][i])) {
                    if (i == boardSize - 1 && skip) {
                        checkRow(row, true);
                        flashCompletedBoxes();
                        this.restoreBackground = false;
                    }
                } else {
                    skip = false;
                }
            }
        }
    }

    /**
     * Works like checkRow over the 3×3 box starting at (row, col); the completion test fires at
     * its last cell, (row + 2, col + 2).
     */
    public final void checkBox(int row, int col, boolean condition) {
        boolean skip = true;
        for (int i = row; i < row + 3; i++) {
            for (int j = col; j < col + 3; j++) {
                if (condition) {
                    cellLayouts[i][j].setBackgroundColor(b.i.c.a_2.a(context, highlightColor));
                } else {
                    if (!TextUtils.isEmpty(cellTexts[i][j].getContentDescription()) && cellTexts[i][j].getContentDescription().equals(solution[i][j])) {
                        if (j == col + 3 - 1 && i == row + 3 - 1 && skip) {
                            checkBox(row, col, true);
                            flashCompletedBoxes();
                            this.restoreBackground = false;
                        }
                    } else {
                        skip = false;
                    }
                }
            }
        }
    }

    /**
     * Works like checkRow, but down column col.
     */
    public final void checkColumn(int col, boolean condition) {
        boolean skip = true;
        for (int i = 0; i < boardSize; i++) {
            if (condition) {
                cellLayouts[i][col].setBackgroundColor(b.i.c.a_2.a(context, highlightColor));
            } else {
                if (!TextUtils.isEmpty(cellTexts[i][col].getContentDescription()) && cellTexts[i][col].getContentDescription().equals(solution[i][col])) {
                    if (i == boardSize - 1 && skip) {
                        checkColumn(col, true);
                        flashCompletedBoxes();
                        this.restoreBackground = false;
                    }
                } else {
                    skip = false;
                }
            }
        }
    }

    /**
     * Compares each row's strings with Arrays.equals. When either grid is null the loop is skipped
     * and true is returned.
     */
    public final boolean isSolved() {
        if (solution != null && currentBoard != null) {
            for (int x = 0; x < boardSize; x++) {
                if (!Arrays.equals(this.solution[x], this.currentBoard[x])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts a rewarded ad load unless an ad exists and passes its a() test; adLoading stays set
     * until one of the callbacks runs.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.a()) {
            adLoading = true;
            GameHelper.configureAds(this);

            rewardedAd = new c.c.b.b.a.c0.b_2(
                    this, getString(R.string.rewarded_video_ad_id));
            final il2 requestBuilder = new il2();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            fl2 adRequest = new fl2(requestBuilder);
            // The first callback clears adLoading and pendingReward and closes the spinner. The
            // second clears adLoading and either goes back to showRewardAd for a waiting request
            // or just closes the spinner.
            d_2 loadCallback = new d_2() {
                @Override
                public void a(c.c.b.b.a.m loadAdError) {
                    adLoading = false;
                    // A reward asked for during loading is dropped, and its spinner closed.
                    pendingReward = false;
                    MainActivity.dismissLoading(MainActivity.this);
                }

                @Override
                public void b() {
                    adLoading = false;
                    if (pendingReward) {
                        pendingReward = false;
                        MainActivity.showRewardAd(MainActivity.this);
                    } else {
                        MainActivity.dismissLoading(MainActivity.this);
                    }
                }
            };
            uh ad = this.rewardedAd.a;
            try {
                ad.a.G0(ci2.a(ad.b, adRequest), new xh(loadCallback));
            } catch (RemoteException e) {
                c.c.b.b.a.w.a_2.G2("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Drops the current selection and resets its background; it expects selectedText to be set
     * whenever selectedLayout is.
     */
    public final void clearSelection() {
        if (selectedLayout != null) {
            selectedLayout.setSelected(false);
            selectedText.setSelected(false);
            selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg));
            selectedLayout = null;
            selectedText = null;
        }
    }

    /**
     * With sync true the loading dialog closes at once. With false it closes one second later
     * through the focused view, or at once when no view has focus. Either way, the banner is
     * posted the first time a connection is present.
     */
    public final void dismissProgressAndLoadAd(boolean sync) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (sync) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            } else {
                View focus = getCurrentFocus();
                if (focus != null) {
                    // The runnable checks loadingDialog again because the field may change during
                    // the second's delay.
                    focus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog.cancel();
                            }
                        }
                    }, 1000L);
                } else {
                    loadingDialog.dismiss();
                    loadingDialog.cancel();
                }
            }
        }
        if (GameHelper.isNetworkConnected(this)) {
            if (!adShown) {
                adShown = true;
                LinearLayout bannerAdLayout = findViewById(R.id.ad_layout);
                bannerAdLayout.post(new AdBannerRunnable(MainActivity.this, bannerAdLayout));
            }
        }
    }

    /**
     * Plays a click, then after one second resets every cell background and reselects the current
     * cell, so the completion colour shows briefly and normal highlights return.
     */
    public final void flashCompletedBoxes() {
        playSound(R.raw.click);
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                for (int i = 0; i < boardSize; i++) {
                    for (int j = 0; j < boardSize; j++) {
                        cellLayouts[i][j].setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg));
                    }
                }
                if (selectedLayout != null) {
                    selectBox(selectedLayout);
                }
            }
        }.start();
    }

    /**
     * Serializes the whole gameState; a null gameState is written as "null", which loadGame treats
     * as no save.
     */
    public final void saveGame() {
        final String json = new Gson().toJson(gameState);
        synchronized (TAG) {
            GameHelper.writeCacheString(this.context, "sudoku", json);
        }
    }

    /**
     * With immediate checks on, it marks the selected cell wrong with a sound and a shake,
     * refreshes the "mistakes / limit" label, then tests the limit. With checks off it only hides
     * the label.
     */
    public final void showMistakes() {
        if (checkMistakes) {
            if (selectedText != null) {
                selectedLayout.setSelected(false);
                selectedLayout.setPressed(true);
                selectedText.setSelected(false);
                selectedText.setPressed(true);
                playSound(R.raw.error);
                selectedText.startAnimation(shakeAnimation);
            }
            mistakeText.setText(GameHelper.localizeDigits(MessageFormat.format(getString(R.string.lable_mistake), gameState.mistake, gameState.mistakeLimit), context));
            checkMistakeLimit();
        } else {
            mistakeText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only clears when directional shading is on, since only then are backgrounds shaded; cells
     * marked wrong keep their pressed state, and the selected cell keeps its main highlight.
     */
    public final void clearHighlights() {
        if (GameHelper.getBooleanPref(HIGHLIGHT_DIR, this)) {
            for (int i = 0; i < boardSize; i++) {
                for (int j = 0; j < boardSize; j++) {
                    cellLayouts[i][j].setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        this.cellLayouts[i][j].setElevation(0f);
                        this.cellTexts[i][j].setElevation(0f);
                    }
                    if (cellLayouts[i][j].isPressed()) {
                        cellLayouts[i][j].setPressed(true);
                        cellTexts[i][j].setPressed(true);
                    }
                }
            }
            if (selectedLayout != null) {
                selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg_highter_main));
            }
        }
    }

    /**
     * The spinner is built once and reused, and show is skipped if it is already up.
     */
    public final void showLoading() {
        if (generatingDialog == null) {
            generatingDialog = new ProgressDialog(this);
            generatingDialog.setMessage(getString(R.string.progress_dialog_msg));
            generatingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            generatingDialog.setIndeterminate(true);
            generatingDialog.setCancelable(false);
        }
        if (!generatingDialog.isShowing()) {
            generatingDialog.show();
        }
    }

    /**
     * Shows the hint button while hints remain and the reward ad button at zero; for example 2
     * hints show the hint button with "2", while 0 shows the ad button.
     */
    public final void updateHintCounter() {
        if (hintsLeft != 0) {
            hintLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        } else {
            hintLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
        }
        hintCounter.setText(GameHelper.localizeDigits(MessageFormat.format("{0}", hintsLeft), context));
    }

    /**
     * Labels are compared with localized strings. "Restart" asks for confirmation first, a
     * difficulty label sets level type 1 to 4, and any other label keeps the type; in both
     * non-restart cases rollbackLevel runs and the game restarts.
     */
    @Override
    public void onLevelSelected(String text) {
        if (text.equals(getString(R.string.lable_restart))) {
            if (dialog == null || !dialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.restart_dialog_msg);
                builder.setPositiveButton(R.string.lable_ok, new ResetGameListener(this));
                builder.setNegativeButton(R.string.lable_cancel, new DismissGameDialogListener(this));
                dialog = builder.create();
                dialog.show();
            }
        } else {

            if (text.equals(getString(R.string.lable_easy))) {
                GameHelper.setLevelType(1);
            } else if (text.equals(getString(R.string.lable_medium))) {
                GameHelper.setLevelType(2);
            } else if (text.equals(getString(R.string.lable_hard))) {
                GameHelper.setLevelType(3);
            } else if (text.equals(getString(R.string.lable_expert))) {
                GameHelper.setLevelType(4);
            }

            GameHelper.rollbackLevel(getApplicationContext());
            restartGame();
        }
    }

    /**
     * Bound as a click handler. A solved board ends the game; otherwise filled cells that differ
     * from the solution are marked wrong. When checkMistakes is off they are also recorded in
     * wrongCells so later repaints keep them marked.
     */
    public void checkGame(View view) {
        if (isSolved()) {
            finishGame();
        } else {
            boolean foundMistake = false;
            wrongCells.clear();
            for (int row = 1; row <= this.boardSize; ++row) {
                for (int col = 1; col <= this.boardSize; ++col) {
                    if (!TextUtils.isEmpty(this.currentBoard[row - 1][col - 1]) &&
                            !this.currentBoard[row - 1][col - 1].equals(String.valueOf(0))) {
                        if (!this.currentBoard[row - 1][col - 1].equals(this.solution[row - 1][col - 1])) {
                            this.cellTexts[row - 1][col - 1].setPressed(true);
                            this.cellLayouts[row - 1][col - 1].setPressed(true);
                            if (!checkMistakes) {
                                wrongCells.add(cellTexts[row - 1][col - 1]);
                                foundMistake = true;
                            }
                        }
                    }
                }
            }
            // The "all correct" toast appears when no cell was recorded as wrong.
            if (!foundMistake) {
                GameHelper.showToast(getString(R.string.msg_all_correct), this);
            }
        }
    }

    /**
     * Toggles the marked state of a note view, but only while note mode is on.
     */
    public void enableNote(View noteView) {
        if (noteMode) {
            if (noteView.isSelected()) {
                noteView.setSelected(false);
            } else {
                noteView.setSelected(true);
            }
        }
    }

    /**
     * Moves the highlight to a note grid's container. It sets selectedLayout only, leaving
     * selectedText as it was.
     */
    public void noteTableSelected(View v) {
        if (selectedLayout != null) {
            if (restoreBackground)
                selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg));
        }
        restoreBackground = true;
        selectedLayout = (LinearLayout) v;
        selectedLayout.setBackground(b.b.d.a.a_2.b(context, R.drawable.sudo_text_bg_highter_main));
    }

    @Override
    public void onBackPressed() {

        f.a();

    }

    /**
     * Order matters: the content view must be set before any findViewById; preferences are read
     * before the board is built; the cell arrays and handler must exist before LoadGameRunnable
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTheme.apply(this);
        b1.b_4 = true;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            GameHelper.applyTheme(this);
        }
        setContentView(R.layout.activity_sudoku_game);
        LogUtils.logError(TAG, "ACTIVITY CREATED");
        this.context = this;

        // The keep-screen-on flag follows the "screen_wake_up" preference and is cleared in
        // onDestroy when that preference is still on.
        if (GameHelper.getBooleanPref("screen_wake_up", this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        c.c.b.b.a.o.n(this, new IgnoringMainAdListener(this));

        // Builds and loads the banner ad with the banner unit id, then starts the first rewarded
        // ad load.
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        this.bannerAd = new c.c.b.b.a.h(this);
        this.bannerAd.setAdUnitId(getString(R.string.banner_id));
        this.bannerAd.setAdSize(c.c.b.b.a.f_2.l);
        this.bannerAd.a(adRequest);

        loadRewardedAd();

        rootLayout = findViewById(R.id.root_layout);
        pauseOverlay = findViewById(R.id.overlay_pause);
        boardLayout = findViewById(R.id.layout_sudoku_board);
        pauseOverlay.setVisibility(View.GONE);
        boardLayout.setVisibility(View.VISIBLE);
        digitLayout = findViewById(R.id.digit_layout);
        // The board stays hidden until drawBoard makes rootLayout visible.
        rootLayout.setVisibility(View.GONE);
        history = new ArrayList<HistoryEntry>();
        // cellSize is computed before any cell is drawn, since drawBoard sizes each cell and note
        // grid with it.
        cellSize = GameHelper.computeCellSize(this);
        timerText = findViewById(R.id.texttimer);
        levelTypeText = findViewById(R.id.txt_level_type);
        mistakeText = findViewById(R.id.text_mistek);
        final LinearLayout clear = findViewById(R.id.llclear);
        hintLayout = findViewById(R.id.llhint_root);
        final LinearLayout undoLayout = findViewById(R.id.llundo);
        adLayout = findViewById(R.id.llad);
        final LinearLayout note = findViewById(R.id.llnote);
        noteIcon = findViewById(R.id.ivnote);
        soundOn = GameHelper.getBooleanPref("tone", this);
        soundIcon = findViewById(R.id.img_sound);
        soundIcon.setOnClickListener(new ToneToggleListener(this));
        updateSoundIcon();
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.shake);
        hintCounter = findViewById(R.id.txt_hint_counter);
        hintCounter.setBackground(b.b.d.a.a_2.b(this, R.drawable.ic_hint_counter));
        hideNumbers = GameHelper.getBooleanPref("hide_number", this);
        numberSelectionFirst = GameHelper.getBooleanPrefWithDefault("number_selection", this, false);
        mistakeCounter = GameHelper.getBooleanPref("mistake_counter", this);
        showTimer = GameHelper.getBooleanPref("timer_display", this);
        checkMistakes = GameHelper.getBooleanPrefWithDefault("mistakes_check", this, true);
        // With immediate checks on, the manual check button is hidden. With them off, the button
        // is shown, the mistake counter is forced off and wrongCells is created.
        if (checkMistakes) {
            findViewById(R.id.img_check_game).setVisibility(View.GONE);
        } else {
            mistakeCounter = false;
            wrongCells = new ArrayList<>();
            findViewById(R.id.img_check_game).setVisibility(View.VISIBLE);
        }
        if (!mistakeCounter) {
            mistakeText.setVisibility(View.INVISIBLE);
        }
        if (!showTimer) {
            timerText.setVisibility(View.INVISIBLE);
        }
        clear.setOnClickListener(new EraseClickListener(this));
        undoLayout.setOnClickListener(new UndoListener(this));
        hintLayout.setOnClickListener(new HintClickListener(this));
        note.setOnClickListener(new NoteToggleListener(this));
        adLayout.setOnClickListener(new RewardAdClickListener(this));
        cellTexts = new TextView[boardSize][boardSize];
        cellLayouts = new LinearLayout[boardSize][boardSize];
        noteTables = new TableLayout[boardSize][boardSize];
        inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        handler = new Handler();

        // This dialog cannot be cancelled and stays up until drawBoard, loadGame or GenerateTask
        // closes it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.progress_dialog_msg));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Posting to rootLayout runs the load after onCreate returns, once the content view is
        // attached.
        rootLayout.post(new LoadGameRunnable(this));
    }

    @Override
    public void onDestroy() {
        // Stops the timer and closes both dialogs before the activity goes, then clears the screen
        // flag and tells the banner's inner object to destroy.
        handler.removeCallbacks(timerTask);
        dismissProgressAndLoadAd(true);
        if (generatingDialog != null && generatingDialog.isShowing()) {
            generatingDialog.dismiss();
        }
        if (GameHelper.getBooleanPref("screen_wake_up", this)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        j mAdView = this.bannerAd;
        if (mAdView != null) {
            hl2 adController = mAdView.b;
            try {
                pj2 adManager = adController.h;
                if (adManager != null) {
                    adManager.destroy();
                }
            } catch (RemoteException e) {
                c.c.b.b.a.w.a_2.G2("#007 Could not call remote method.", e);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // paused makes any tick still running stop rescheduling, and removeCallbacks drops the
        // pending one.
        paused = true;
        handler.removeCallbacks(timerTask);
        j mAdView = this.bannerAd;
        if (mAdView != null) {
            hl2 adController = mAdView.b;
            try {
                pj2 adManager = adController.h;
                if (adManager != null) {
                    adManager.pause();
                }
            } catch (RemoteException e) {
                c.c.b.b.a.w.a_2.G2("#007 Could not call remote method.", e);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Work runs only after an onPause. The timer restarts unless the player paused the game,
        // and the board's marks are repainted.
        if (paused) {
            paused = false;
            if (!gamePaused) {
                handler.postDelayed(timerTask, 1000L);
            }
            if (boardShown) {
                if (selectedLayout != null) {
                    // With a selection, selectBox redraws its highlights; otherwise each filled
                    // cell is re-marked as wrong, using wrongCells when checks are off and a
                    // comparison with solution when they are on.
                    selectBox(selectedLayout);
                } else {
                    if (this.cellTexts != null && this.cellTexts.length > 0) {
                        if (solution != null && solution.length > 0) {
                            for (int i = 0; i < boardSize; i++) {
                                for (int j = 0; j < boardSize; j++) {
                                    if (this.cellTexts[i][j] != null) {
                                        if (!TextUtils.isEmpty(this.cellTexts[i][j].getContentDescription().toString())) {
                                            if (!checkMistakes) {
                                                if (wrongCells.contains(cellTexts[i][j])) {
                                                    this.cellTexts[i][j].setPressed(true);
                                                    this.cellLayouts[i][j].setPressed(true);
                                                }
                                            } else {
                                                if (!this.cellTexts[i][j].getContentDescription().toString()
                                                        .equals(solution[i][j])) {
                                                    this.cellTexts[i][j].setPressed(true);
                                                    this.cellLayouts[i][j].setPressed(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The banner's inner object is resumed in every case, paused or not.
        j mAdView = this.bannerAd;
        if (mAdView != null) {
            hl2 adController = mAdView.b;
            try {
                pj2 adManager = adController.h;
                if (adManager != null) {
                    adManager.resume();
                }
            } catch (RemoteException e) {
                c.c.b.b.a.w.a_2.G2("#007 Could not call remote method.", e);
            }
        }
        super.onResume();
    }

    /**
     * Toggles the player's pause. Pausing stops the timer and swaps the board for an overlay of
     * the same size; resuming swaps back and restarts the timer one second later.
     */
    public void pauseGame(View view) {
        if (!gamePaused) {
            handler.removeCallbacks(timerTask);
            if (pauseWidth == 0 && pauseHeight == 0) {
                pauseWidth = boardLayout.getMeasuredWidth();
                pauseHeight = boardLayout.getMeasuredHeight();
                pauseOverlay.getLayoutParams().width = pauseWidth;
                pauseOverlay.getLayoutParams().height = pauseHeight;
                ImageView playIcon = findViewById(R.id.img_play);
                // The play icon is padded by a third of the board width, for example 300 px of
                // padding on a 900 px board.
                int padding = pauseWidth / 3;
                playIcon.setPadding(padding, padding, padding, padding);
            }
            boardLayout.setVisibility(View.GONE);
            pauseOverlay.setVisibility(View.VISIBLE);
            ImageView pauseIcon = findViewById(R.id.img_pause_game);
            pauseIcon.setImageDrawable(b.b.d.a.a_2.b(this, R.drawable.ic_menu_play));
            gamePaused = true;
        } else {
            boardLayout.setVisibility(View.VISIBLE);
            pauseOverlay.setVisibility(View.GONE);
            handler.postDelayed(timerTask, 1000L);
            ImageView pauseIcon = findViewById(R.id.img_pause_game);
            pauseIcon.setImageDrawable(b.b.d.a.a_2.b(this, R.drawable.ic_pause));
            gamePaused = false;
        }

    }

    /**
     * Selects the tapped cell; in digit-first mode with a digit held, it fills the cell 100 ms
     * later, after the selection highlights are drawn.
     */
    public void selectBoxClick(View view) {
        selectBox((LinearLayout) view);
        if (selectedDigit != null && numberSelectionFirst) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fillCell(selectedDigit);
                }
            }, 100);
        }
    }

    /**
     * A digit tap while paused only resumes the game. In digit-first mode it toggles the held
     * digit and highlights where that digit appears; otherwise it fills the selected cell.
     */
    public void setDigitClick(View view) {
        if (gamePaused) {
            pauseGame(view);
            return;
        }

        if (numberSelectionFirst) {
            clearSelection();
            clearHighlights();
            if (selectedDigit != null) {
                selectedDigit.setSelected(false);
            }

            // Tapping the held digit again releases it.
            if (selectedDigit == view) {
                selectedDigit = null;
            } else {
                selectedDigit = (TextView) view;
                selectedDigit.setSelected(true);
                updateHighlights("", selectedDigit.getContentDescription().toString(),
                        false);
            }
        } else {
            fillCell((TextView) view);
        }
    }

    /**
     * Opens the difficulty sheet, whose choice returns through onLevelSelected.
     */
    public void showBottomSheet(View view) {
        (new DifficultyDialogFragment()).f0(n(), "ActionBottomDialog");
    }

    /**
     * With hideNumbers on, counts the cells where digitId is both entered and correct; at nine its
     * button is hidden and, if it is the held digit, released. With hideNumbers off nothing
     * changes.
     */
    public final void updateDigitCount(String digitId) {
        LogUtils.logError(TAG, "digit : " + digitId);
        if (hideNumbers) {

            // Digit buttons are tagged with their digit string, so "5" finds the five button; a
            // null lookup skips the visibility change.
            TextView digitCell = digitLayout.findViewWithTag(digitId);
            int counter = 0;
            for (int row = 0; row < boardSize; row++) {
                for (int col = 0; col < boardSize; col++) {
                    if (!TextUtils.isEmpty(currentBoard[row][col])) {
                        if (currentBoard[row][col].equals(digitId)) {
                            if (gameState.solution[row][col].equals(digitId)) {
                                counter++;
                            }
                        }
                    }
                }
            }
            LogUtils.logError(TAG, " digit Counter : " + counter);
            if (digitCell != null) {
                if (counter == boardSize) {
                    digitCell.setVisibility(View.INVISIBLE);
                    if (selectedDigit != null && selectedDigit.getContentDescription().toString().equals(digitId)) {
                        selectedDigit.setSelected(false);
                        selectedDigit = null;
                    }
                } else {
                    digitCell.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Does nothing without a selected cell, a digit view and selectedText. Outside note mode it
     * places the digit unless the limit is reached or the cell already shows it. In note mode it
     * toggles that digit's pencil mark, but only in an empty cell.
     */
    public final void fillCell(TextView digitView) {
        if (selectedLayout != null) {
            if (digitView != null) {
                //if normal cell is selected then only apply
                if (selectedText != null) {
                    //if note mode is selected or not
                    if (!noteMode) {
                        if (checkMistakeLimit()) {
                            return;
                        }
                        String oldDigit = selectedText.getContentDescription().toString();
                        selectedNoteTable.setVisibility(View.GONE);
                        selectedText.setVisibility(View.VISIBLE);

                        //check current text is same or not
                        if (!digitView.getText().toString().equals(selectedText.getText().toString())) {
                            // The entry keeps the old digit, the mode, the cell and its notes so
                            // an undo can put them back.
                            history.add(0, new HistoryEntry(selectedText.getContentDescription().toString(), noteMode, selectedLayout, notes[selectedRow][selectedCol]));
                            GameHelper.setLocalizedNumber(context, selectedText, digitView.getContentDescription().toString());
                            selectedLayout.setPressed(false);
                            selectedText.setPressed(false);

                            // Scoring, mistakes, completion checks and saving of the board all
                            // happen inside updateHighlights.
                            updateHighlights(oldDigit, digitView.getContentDescription().toString(), true);
                        }
                    } else {
                        if (TextUtils.isEmpty(this.selectedText.getText().toString())) {
                            history.add(0, new HistoryEntry(selectedText.getContentDescription().toString(), noteMode, selectedLayout, notes[selectedRow][selectedCol]));
                            if (notes == null) {
                                notes = new String[boardSize][boardSize][boardSize];
                            }
                            // The note view is found by the digit's tag inside the selected cell,
                            // and its index is the digit minus one: "7" goes to slot 6.
                            TextView cell = selectedLayout.findViewWithTag(digitView.getContentDescription().toString());
                            if (cell.isSelected()) {
                                cell.setSelected(false);
                                notes[selectedRow][selectedCol][Integer.parseInt(digitView.getContentDescription().toString()) - 1] = null;
                            } else {
                                cell.setSelected(true);
                                notes[selectedRow][selectedCol][Integer.parseInt(digitView.getContentDescription().toString()) - 1] = digitView.getContentDescription().toString();
                            }
                            gameState.note = notes;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the timer and deletes the save first, so a later loadGame generates a new puzzle
     * instead of reopening this one. The result is recorded and the difficulty, time, mistakes and
     * returned value are passed to SudokuCompleteActivity before this activity finishes.
     */
    public final void finishGame() {
        handler.removeCallbacks(timerTask);
        timerRunning = false;
        GameHelper.deleteCacheFile(this, "sudoku");
        double beatenTime = GameHelper.recordGameResult(showTimer, this.elapsedMillis, mistakeCounter, mistakes, gameState);
        Intent intent = new Intent(MainActivity.this, SudokuCompleteActivity.class);
        intent.putExtra("difficulty", gameState.levelType.toUpperCase());
        intent.putExtra("duration", gameState.startTime);
        intent.putExtra("mistakes", gameState.mistake);
        intent.putExtra("change", beatenTime);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a puzzle off the main thread for the current levelId and applies it on the main
     * thread in onPostExecute.
     */
    public class GenerateTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            gameState = SudokuGenerator.generate(levelId, MainActivity.this);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // A null result deletes the cache and then saves, which writes "null" so the next load
            // generates again; the dialog offers update, home and settings.
            if (gameState == null) {
                GameHelper.deleteCacheFile(context, "sudoku");
                handler.removeCallbacks(timerTask);
                saveGame();
                dismissProgressAndLoadAd(true);
                if (dialog == null || !dialog.isShowing()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    final View layoutView = getLayoutInflater()
                            .inflate(R.layout.dialog_expert_unavailable_game, null);
                    builder.setView(layoutView);
                    TextView txtSettings = layoutView.findViewById(R.id.txt_settings);
                    TextView txtHome = layoutView.findViewById(R.id.txt_home);
                    TextView txtUpdate = layoutView.findViewById(R.id.txt_update);
                    txtSettings.setText(Html.fromHtml(String.format(getString(R.string.go_to_s_label),
                            getString(R.string.menu_settings))));
                    txtUpdate.setOnClickListener(new UpdateAppClickListener(MainActivity.this));
                    txtHome.setOnClickListener(new ExitActivityClickListener(MainActivity.this));
                    txtSettings.setOnClickListener(new OpenSettingsClickListener(MainActivity.this));

                    dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                }
            } else {
                // A new puzzle starts with zero mistakes, an empty board copied from the puzzle,
                // the hint count as both starting and remaining hints, and no notes.
                mistakes = 0;
                givenDigits = gameState.puzzle;
                resetBoard();
                gameState.filledData = currentBoard;
                gameState.mistake = mistakes;
                solution = gameState.solution;
                hintsLeft = gameState.pendingHint;
                levelId = gameState.levelId;
                gameState.hint = hintsLeft;
                gameState.pendingHint = hintsLeft;
                notes = new String[boardSize][boardSize][boardSize];

                gameState.note = notes;
                // The level id is stored before drawing so later generation continues from it.
                GameHelper.setLevelId(levelId);
                drawBoard();
            }
        }

        /**
         * Either way the loading dialog ends up showing the "generating" message.
         */
        @Override
        public void onPreExecute() {
            if (loadingDialog.isShowing()) {
                loadingDialog.setMessage(getString(R.string.lable_sudoku_generating));
            } else {
                loadingDialog.setMessage(getString(R.string.lable_sudoku_generating));
                loadingDialog.show();
            }
        }
    }

}
