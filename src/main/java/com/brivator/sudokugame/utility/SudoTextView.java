package com.brivator.sudokugame.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the game and completion screens.
 */
public class SudoTextView extends TextView {

    public SudoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
