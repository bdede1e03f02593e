// Stand-in for the ad SDK's base banner view: an empty FrameLayout holding the banner's controller.
package c.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import c.c.b.b.e.a.hl2;

public class j extends FrameLayout {
    public final hl2 b = new hl2();

    public j(Context context) {
        super(context);
    }
}
