/*
 * Implements c.c.b.b.a.x.c_2 with an empty a, so every adError passed to it is dropped.
 */
package app.ui;

import com.brivator.sudokugame.MainLandscapeActivity;

public class IgnoringLandscapeAdListener implements c.c.b.b.a.x.c_2 {

    public IgnoringLandscapeAdListener(MainLandscapeActivity unused) {
        super();
    }

    @Override
    public void a(c.c.b.b.a.x.b_2 adError) {
    }
}
