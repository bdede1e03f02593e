/*
 * Drives SettingsActivity under Robolectric and checks what each control writes to the shared
 * GameHelper.prefs and to the game cache. Each test starts a fresh screen with start, clicks views
 * by id and reads the stored values back. Dialogs are found with ShadowDialog.getLatestDialog, so
 * each lookup comes right after the click that opens the dialog. The tests cover plain toggles,
 * the confirm dialog in front of options that reset a game, the level dialog and the theme dialog.
 */
package com.brivator.sudokugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.GameHelper;

public class SettingsActivityTest extends AppTest {

    @Test
    public void togglesAreStoredAtOnceAndSectionsOpenOneAtATime() {
        SettingsActivity settings = start(SettingsActivity.class);
        ((CheckBox) settings.findViewById(R.id.cb_sound)).performClick();
        ((CheckBox) settings.findViewById(R.id.cb_hide_number)).performClick();
        ((CheckBox) settings.findViewById(R.id.cb_screen_wakeup)).performClick();
        ((CheckBox) settings.findViewById(R.id.cb_highlight_direction)).performClick();
        ((CheckBox) settings.findViewById(R.id.cb_highlight_similar_digit)).performClick();
        ((RadioGroup) settings.findViewById(R.id.rg_input_method)).check(R.id.rb_number_cell);
        ((RadioGroup) settings.findViewById(R.id.rg_orientation)).check(R.id.rb_landscape);
        // Each key is read with a default of true, so an assertion passes only if false was
        // actually stored. The orientation key is false because the landscape button was checked.
        for (String key : new String[]{"tone", "hide_number", "screen_wake_up", "highlight_direction",
                "highlight_similar_digit", "orientation"}) {
            assertFalse(key, GameHelper.prefs.getBoolean(key, true));
        }
        // This key is read with a default of false, so true must have been stored when
        // rb_number_cell was checked.
        assertTrue(GameHelper.prefs.getBoolean("number_selection", false));

        View sudoku = settings.findViewById(R.id.layout_sudoku_settings);
        View ui = settings.findViewById(R.id.layout_ui_settings);
        View app = settings.findViewById(R.id.layout_app_settings);
        // Only one section body is open at a time. Opening the app section closes the UI section,
        // and a second click on the same title closes it, which leaves all three hidden.
        settings.findViewById(R.id.txt_ui_settings).performClick();
        assertEquals(View.VISIBLE, ui.getVisibility());
        settings.findViewById(R.id.txt_app_settings).performClick();
        assertEquals(View.GONE, ui.getVisibility());
        assertEquals(View.VISIBLE, app.getVisibility());
        settings.findViewById(R.id.txt_app_settings).performClick();
        assertEquals(View.GONE, app.getVisibility());
        assertEquals(View.GONE, sudoku.getVisibility());

        // An intent with open_settings set to 1 makes a new screen start with the sudoku section
        // already open.
        SettingsActivity fromGame = start(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("open_settings", 1));
        assertEquals(View.VISIBLE, fromGame.findViewById(R.id.layout_sudoku_settings).getVisibility());
    }

    @Test
    public void gameResettingOptionsAskFirst() {
        SettingsActivity settings = start(SettingsActivity.class);
        // A saved game is put in the cache first, so the test can see whether confirming a change
        // clears it.
        GameHelper.writeCacheString(settings, "sudoku", "{}");
        CheckBox timer = settings.findViewById(R.id.cb_timer);
        timer.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(timer.isChecked());
        assertTrue(GameHelper.prefs.getBoolean("timer_display", true));
        assertEquals("{}", GameHelper.readCacheString(settings, "sudoku"));

        CheckBox check = settings.findViewById(R.id.cb_mistake_check);
        check.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(check.isChecked());
        assertFalse(GameHelper.prefs.getBoolean("mistakes_check", true));
        assertEquals("", GameHelper.readCacheString(settings, "sudoku"));
    }

    @Test
    public void levelDialogStoresTheDifficulty() {
        SettingsActivity settings = start(SettingsActivity.class);
        // With nothing chosen yet, the level text reads Easy.
        assertEquals("Easy", settings.difficultyText.getText().toString());
        settings.findViewById(R.id.layout_level_setting).performClick();
        Dialog levels = ShadowDialog.getLatestDialog();
        ((RadioGroup) levels.findViewById(R.id.rg_level)).check(R.id.rb_expert);
        levels.findViewById(R.id.bt_apply).performClick();
        // Expert is stored as leveltype 4. This matches SudokuGeneratorTest, where type 4 is named
        // Expert.
        assertEquals(4, GameHelper.prefs.getInt("leveltype", 0));
        assertEquals("Expert", ((TextView) settings.findViewById(R.id.txt_defficulty)).getText().toString());
        assertFalse(levels.isShowing());
    }

    @Test
    public void themeIsPickedHereTooAndBackLeaves() {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.layout_theme).performClick();
        // Tapping a theme image stores the theme at once, with no apply button. Dark purple pink
        // is stored as 21.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_dark_purple_pink).performClick();
        assertEquals(21, GameHelper.prefs.getInt("theme", 0));

        // A new screen reads the stored theme, so its theme resource is AppThemeDarkPurplePink.
        settings = start(SettingsActivity.class);
        assertEquals(R.style.AppThemeDarkPurplePink, settings.getThemeResId());
        settings.findViewById(R.id.layout_theme).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_abstract_black).performClick();
        // After abstract black is picked, the share button is looked up in the latest dialog, and
        // pressing it stores theme_shared as true.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_share_app).performClick();
        assertTrue(GameHelper.prefs.getBoolean("theme_shared", false));

        settings.findViewById(R.id.img_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
