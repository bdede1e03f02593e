/*
 * Settings screen that loads game and UI preferences through GameHelper, mirrors them into check
 * boxes and radio groups, and saves each change back under the same key. onCreate reads every
 * value into a field first and sets the widgets, and only then attaches the listeners, so the
 * initial state saves nothing. Three labels open and close collapsible sections like an accordion.
 * The mistake counter, mistake check and timer boxes go through confirmSettingChange, which saves
 * and calls GameHelper.rollbackLevel only when confirmed, and on cancel reverts the box while
 * suppressListener swallows the echo. Theme selection recreates the activity, and a locked theme
 * opens a share dialog that records the "theme_shared" unlock.
 */
package com.brivator.sudokugame;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;


import b.b.c.g;
import b.b.c.h;

import app.common.text.util.StringUtils;

import app.ui.GameHelper;
import app.ui.ThemeDialogFragment;
import app.ui.LevelSettingsDialog;
import app.ui2.ActivityTheme;
import app.ui2.LogUtils;

import java.text.MessageFormat;

public class SettingsActivity extends h implements View.OnClickListener, ThemeDialogFragment.ThemeListener,
        LevelSettingsDialog.LevelSettingsListener {

    static {
        LogUtils.tagFor(SettingsActivity.class);
    }

    /**
     * Section bodies; ShowSettings keeps at most one of them visible.
     */
    public LinearLayout uiSettingsLayout, sudokuSettingsLayout, appSettingsLayout;

    public TextView sudokuSettingsLabel, uiSettingsLabel, appSettingsLabel;
    public boolean tone, mistakeCounter, timerDisplay, highlightDirection,
            highlightSimilarDigit, hideNumber, screenWakeUp, numberSelection, portraitOrientation;
    /**
     * Shared by the share dialog and the confirmation dialog. Their button handlers dismiss
     * whichever dialog this field holds when they are clicked.
     */
    public g settingsDialog;
    public TextView difficultyText;
    public CheckBox timerBox,mistakeCounterBox, mistakesCheckBox;

    /**
     * Set by a cancelled confirmation just before it reverts a box. The next checked-change
     * callback of the three confirmed boxes sees it, clears it and skips the dialog.
     */
    public boolean suppressListener = false;

    public boolean mistakesCheck;


    /**
     * Accordion toggle keyed by the clicked label's id. Opening a section hides the other two, and
     * tapping an open section's label collapses it. Any other view id changes nothing.
     */
    public void ShowSettings(View view) {
        switch (view.getId()) {
            case R.id.txt_app_settings:
                if (appSettingsLayout.getVisibility() == View.GONE) {
                    appSettingsLayout.setVisibility(View.VISIBLE);
                    sudokuSettingsLayout.setVisibility(View.GONE);
                    uiSettingsLayout.setVisibility(View.GONE);
                } else {
                    appSettingsLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.txt_sudoku_settings:
                if (sudokuSettingsLayout.getVisibility() == View.GONE) {
                    sudokuSettingsLayout.setVisibility(View.VISIBLE);
                    uiSettingsLayout.setVisibility(View.GONE);
                    appSettingsLayout.setVisibility(View.GONE);
                } else {
                    sudokuSettingsLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.txt_ui_settings:
                if (uiSettingsLayout.getVisibility() == View.GONE) {
                    uiSettingsLayout.setVisibility(View.VISIBLE);
                    sudokuSettingsLayout.setVisibility(View.GONE);
                    appSettingsLayout.setVisibility(View.GONE);
                } else {
                    uiSettingsLayout.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onThemeSelected() {
        recreate();
    }

    @Override
    public void onThemeLocked() {
        // The share target falls back in order: WhatsApp (type 2), then Facebook (type 1), then a
        // generic chooser (type 0). A null result from createShareIntent moves to the next option.
        Intent share = GameHelper.createShareIntent(SettingsActivity.this, "whatsapp");
        int what_app_type = 2;

        if (share == null) {
            what_app_type = 1;
            share = GameHelper.createShareIntent(SettingsActivity.this, "facebook");
            if (share == null) {
                what_app_type = 0;
                // The fallback text is built from share_msg with the store link for this app's
                // package name filled in through MessageFormat.
                String share_app_url = StringUtils.startBuilder("https://play.google.com/store/apps/details?id=").
                        append(getApplication().getPackageName()).toString();
                String text = MessageFormat.format(getString(R.string.share_msg),
                        share_app_url);

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share = Intent.createChooser(sharingIntent, null);

            }
        }

        g.a_2 builder = new g.a_2(this, R.style.AlertDialogCustom);

        builder.a.k = true;

        View view_share_app = getLayoutInflater().inflate(R.layout.dialog_share_app, null);
        builder.a.o = view_share_app;
        TextView txt_share_msg = view_share_app.findViewById(R.id.txt_share_msg);
        Button bt_share_app = view_share_app.findViewById(R.id.bt_share_app);
        Button bt_cancel = view_share_app.findViewById(R.id.bt_cancel);


        // The type chooses the message shown and, in the share handler, the unlock rule.
        switch (what_app_type) {
            case 0:
                txt_share_msg.setText("Please share this app in any other apps to unlock Elite themes.");
                break;

            case 1:
                txt_share_msg.setText("Please share this app in Facebook to unlock Elite themes.");
                break;

            case 2:
                txt_share_msg.setText("Please share this app to at least three persons in WhatsApp to unlock Elite themes.");
                break;

            default:

                break;
        }

        // what_app_type and share are reassigned above, so the anonymous listener needs these
        // final copies.
        final int finalWhat_app_type = what_app_type;
        final Intent finalShare = share;
        bt_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The unlock is recorded when the button is tapped, before the share activity
                // starts, and does not depend on whether sharing completes.
                settingsDialog.dismiss();

                if (finalWhat_app_type == 2) {
                    // WhatsApp needs three taps counted across sessions. With appCounter 2, c
                    // becomes 3, "theme_shared" is saved as true and "what_app_counter" is stored
                    // as 3.
                    int c = GameHelper.appCounter;
                    c++;
                    if (c >= 3) {
                        GameHelper.saveBoolean("theme_shared", true);
                    }
                    GameHelper.appCounter = c;
                    GameHelper.saveInt("what_app_counter", GameHelper.appCounter);
                } else {
                    GameHelper.saveBoolean("theme_shared", true);
                }

                startActivity(finalShare);
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsDialog.dismiss();
            }
        });

        // settingsDialog is assigned before show(), so by the time either button can be clicked,
        // it refers to this dialog.
        settingsDialog = builder.a();
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settingsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.show();
    }

    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The toolbar home item, the img_back view and onBackPress all route through this
        // override.
        f.a();
    }

    @Override
    public void onClick(View view) {
        ShowSettings(view);
    }

    /**
     * Sets up the theme and layout, loads every preference into its field, sets each widget from
     * those fields, and only then attaches the change listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTheme.apply(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GameHelper.applyTheme(SettingsActivity.this);
        }

        setContentView(R.layout.settings_activity);


        // Before Lollipop the whole app-settings block is hidden, and no theme picker listener is
        // attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.root_app_setting_layout).setVisibility(View.GONE);
        } else {
            final View layout_theme = findViewById(R.id.layout_theme);
            layout_theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThemeDialogFragment themeDialogFragment = new ThemeDialogFragment();
                    themeDialogFragment.f0(n(), "dialog");
                }
            });
        }

        tone = GameHelper.getBooleanPref("tone", this);
        mistakeCounter = GameHelper.getBooleanPref("mistake_counter", this);
        timerDisplay = GameHelper.getBooleanPref("timer_display", this);
        highlightDirection = GameHelper.getBooleanPref("highlight_direction", this);
        highlightSimilarDigit = GameHelper.getBooleanPref("highlight_similar_digit", this);
        hideNumber = GameHelper.getBooleanPref("hide_number", this);
        screenWakeUp = GameHelper.getBooleanPref("screen_wake_up", this);
        // These three keys have explicit defaults: input order off, portrait orientation on,
        // mistake checking on.
        numberSelection = GameHelper.getBooleanPrefWithDefault("number_selection", this, false);
        portraitOrientation = GameHelper.getBooleanPrefWithDefault("orientation", this, true);
        mistakesCheck = GameHelper.getBooleanPrefWithDefault("mistakes_check", this, true);

        difficultyText = findViewById(R.id.txt_defficulty);

        // The difficulty label reflects GameHelper.levelType when the screen opens.
        showDifficulty(GameHelper.levelType);

        View layout_level_settings = findViewById(R.id.layout_level_setting);
        layout_level_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settings(view);
            }
        });


        final CheckBox cb_sound = findViewById(R.id.cb_sound);
        final CheckBox cb_highlight_direction = findViewById(R.id.cb_highlight_direction);
        final CheckBox cb_highlight_similar_digit = findViewById(R.id.cb_highlight_similar_digit);
        mistakesCheckBox = findViewById(R.id.cb_mistake_check);
        CheckBox cb_screen_wakeup = findViewById(R.id.cb_screen_wakeup);
        CheckBox cb_hide_number = findViewById(R.id.cb_hide_number);
        RadioGroup rg_input_method = findViewById(R.id.rg_input_method);
        RadioGroup rg_ori = findViewById(R.id.rg_orientation);

        sudokuSettingsLabel = findViewById(R.id.txt_sudoku_settings);
        uiSettingsLabel = findViewById(R.id.txt_ui_settings);
        appSettingsLabel = findViewById(R.id.txt_app_settings);

        sudokuSettingsLabel.setOnClickListener(this);
        uiSettingsLabel.setOnClickListener(this);
        appSettingsLabel.setOnClickListener(this);

        sudokuSettingsLayout = findViewById(R.id.layout_sudoku_settings);
        uiSettingsLayout = findViewById(R.id.layout_ui_settings);
        appSettingsLayout = findViewById(R.id.layout_app_settings);

        // All sections start collapsed; an "open_settings" extra equal to 1 then expands only the
        // sudoku section. Any other value leaves all three closed.
        sudokuSettingsLayout.setVisibility(View.GONE);
        uiSettingsLayout.setVisibility(View.GONE);
        appSettingsLayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null && getIntent().hasExtra("open_settings")) {
            if (intent.getExtras().getInt("open_settings") == 1) {
                sudokuSettingsLayout.setVisibility(View.VISIBLE);
            }
        }

        timerBox = findViewById(R.id.cb_timer);
        mistakeCounterBox = findViewById(R.id.cb_mistake);

        // Widgets are set before any listener is attached, so this does not save values or open
        // confirmation dialogs.
        cb_sound.setChecked(tone);
        cb_highlight_direction.setChecked(highlightDirection);
        cb_highlight_similar_digit.setChecked(highlightSimilarDigit);
        mistakesCheckBox.setChecked(mistakesCheck);
        cb_hide_number.setChecked(hideNumber);
        cb_screen_wakeup.setChecked(screenWakeUp);
        // true selects rb_number_cell and false selects rb_cell_number; the input-method listener
        // below saves the same mapping.
        if (numberSelection) {
            rg_input_method.check(R.id.rb_number_cell);
        } else {
            rg_input_method.check(R.id.rb_cell_number);
        }
        if (portraitOrientation) {
            rg_ori.check(R.id.rb_portrait);
        } else {
            rg_ori.check(R.id.rb_landscape);
        }


        timerBox.setChecked(timerDisplay);
        mistakeCounterBox.setChecked(mistakeCounter);

        cb_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                tone = b;
                GameHelper.saveBoolean("tone", b);
            }
        });

        mistakeCounterBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // A user change opens the confirmation, and the stored value only changes if it is
                // accepted. The programmatic revert after a cancel arrives here with
                // suppressListener set, and it only clears the flag.
                if (!suppressListener) {
                    confirmSettingChange(mistakeCounterBox, b, "mistake_counter");
                } else {
                    suppressListener = false;
                }
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        cb_highlight_direction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                highlightDirection = b;
                GameHelper.saveBoolean("highlight_direction", highlightDirection);
            }
        });

        cb_highlight_similar_digit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                highlightSimilarDigit = b;
                GameHelper.saveBoolean("highlight_similar_digit", highlightSimilarDigit);
            }
        });

        mistakesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!suppressListener) {
                    confirmSettingChange(mistakesCheckBox, b, "mistakes_check");
                } else {
                    suppressListener = false;
                }
            }
        });

        timerBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!suppressListener) {
                    confirmSettingChange(timerBox, b, "timer_display");
                } else {
                    suppressListener = false;
                }
            }
        });


        cb_hide_number.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                hideNumber = b;
                GameHelper.saveBoolean("hide_number", b);
            }
        });


        cb_screen_wakeup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                screenWakeUp = b;
                GameHelper.saveBoolean("screen_wake_up", b);
            }
        });

        rg_input_method.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ids other than the two buttons neither change nor save numberSelection.
                switch (i) {
                    case R.id.rb_cell_number:
                        numberSelection = false;
                        GameHelper.saveBoolean("number_selection", numberSelection);
                        break;
                    case R.id.rb_number_cell:
                        numberSelection = true;
                        GameHelper.saveBoolean("number_selection", true);
                        break;
                }
            }
        });

        rg_ori.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_landscape:
                        portraitOrientation = false;
                        break;
                    case R.id.rb_portrait:
                        portraitOrientation = true;
                        break;
                }
                // Saved after the switch for every change, so an unmatched id stores the current
                // value unchanged.
                GameHelper.saveBoolean("orientation", portraitOrientation);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home falls through into the default break. Every item is reported as
        // handled because true is always returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
            default:
                break;

        }
        return true;
    }

    /**
     * Opens the level dialog with this activity passed as its listener.
     */
    public void settings(View view) {

        LevelSettingsDialog levelDialog = new LevelSettingsDialog(SettingsActivity.this, this);
        levelDialog.create();
        levelDialog.show();
    }

    /**
     * Asks before applying a setting change. On yes the field named by key is updated, the value
     * is saved and GameHelper.rollbackLevel runs. On cancel the box is set back to !b, with
     * suppressListener set first so that revert does not reopen the dialog.
     */
    public void confirmSettingChange(CheckBox checkBox, boolean b, String key) {

        g.a_2 builder = new g.a_2(this, R.style.AlertDialogCustom);

        builder.a.f = getString(R.string.alert_dialog_msg_delete_current_sudoku);
        builder.a.k = false;

        builder.a.g = getString(R.string.yes_label);
        builder.a.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Only the three keys passed by the listeners in onCreate are handled. Any other
                // key throws IllegalStateException when yes is pressed.
                switch (key) {
                    case "mistake_counter":
                        mistakeCounter = b;
                        GameHelper.saveBoolean("mistake_counter", b);
                        break;

                    case "mistakes_check":
                        mistakesCheck = b;
                        GameHelper.saveBoolean("mistakes_check", b);
                        break;

                    case "timer_display":
                        timerDisplay = b;
                        GameHelper.saveBoolean("timer_display", b);
                        break;

                    default:
                        throw new IllegalStateException("Unexpected value: " + key);
                }

                // Runs after the new value is saved, for each of the three keys.
                GameHelper.rollbackLevel(getApplicationContext());

                settingsDialog.dismiss();
            }
        };

        builder.a.i = getString(R.string.cancel);
        builder.a.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                settingsDialog.dismiss();
                // The flag must be set before setChecked, because the box's listener runs during
                // that call and must see it.
                suppressListener = true;
                checkBox.setChecked(!b);
            }
        };
        settingsDialog = builder.a();
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settingsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.show();
    }

    /**
     * Levels 1 to 4 map to easy, medium, hard and expert. Any other value, for example 0 or 5,
     * shows the hard label.
     */
    public void showDifficulty(int level) {

        switch (level) {
            case 1:
                difficultyText.setText(R.string.lable_easy);
                break;
            case 2:
                difficultyText.setText(R.string.lable_medium);
                break;
            case 3:
                difficultyText.setText(R.string.lable_hard);
                break;
            case 4:
                difficultyText.setText(R.string.lable_expert);
                break;
            default:
                difficultyText.setText(R.string.lable_hard);
        }
    }
}
