// Stand-in for Material's BottomSheetBehavior: holds the sheet's state and peek height.
package com.google.android.material.bottomsheet;

import android.view.View;

/**
 * Stores values only; never moves or resizes the sheet.
 */
public class BottomSheetBehavior {
    public final View sheet;
    public int state;
    public int peekHeight;

    public BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior H(View sheet) {
        return new BottomSheetBehavior(sheet);
    }

    public void L(int state) {
        this.state = state;
    }

    public void K(int peekHeight) {
        this.peekHeight = peekHeight;
    }
}
