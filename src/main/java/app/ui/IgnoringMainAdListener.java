/*
 * Same empty a as IgnoringLandscapeAdListener, built from MainActivity; adError is ignored.
 */
package app.ui;

import com.brivator.sudokugame.MainActivity;

public class IgnoringMainAdListener implements c.c.b.b.a.x.c_2 {

    public IgnoringMainAdListener(MainActivity unused) {

    }

    @Override
    public void a(c.c.b.b.a.x.b_2 adError) {
    }
}
