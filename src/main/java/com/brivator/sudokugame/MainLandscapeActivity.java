package com.brivator.sudokugame;

import android.os.Bundle;

import app.ui.EraseLandscapeClickListener;
import app.ui.NoteToggleClickListener;
import app.ui.HintLandscapeClickListener;
import app.ui.RewardAdLandscapeClickListener;
import app.ui.ToneToggleClickListener;
import app.ui.UndoClickListener;

/**
 * Game screen in landscape. It is the same screen as MainActivity, laid out by layout-land, with
 * its controls handed to the landscape listeners.
 */
public class MainLandscapeActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.llclear).setOnClickListener(new EraseLandscapeClickListener(this));
        findViewById(R.id.llundo).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.llhint_root).setOnClickListener(new HintLandscapeClickListener(this));
        findViewById(R.id.llnote).setOnClickListener(new NoteToggleClickListener(this));
        soundIcon.setOnClickListener(new ToneToggleClickListener(this));
        adLayout.setOnClickListener(new RewardAdLandscapeClickListener(this));
    }
}
