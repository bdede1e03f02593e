/*
 * Opens the store listing for the app's own package name, then dismisses the activity's dialog and
 * finishes the activity.
 */
package com.sudoku.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivator.sudokugame.MainActivity;

/**
 * "Update" in the no-puzzle dialog: opens the app's store page, then closes the dialog and the
 * game.
 */
public class UpdateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the market: scheme, the same listing is opened as a web address
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // This is reached only after one of the two starts has succeeded.
        activity.dialog.dismiss();
        activity.finish();
    }
}
