// Stand-in for Material's BottomSheetDialogFragment: a dialog fragment shown in a bottom sheet.
package c.c.b.c.h;

import android.app.Dialog;
import android.content.Context;

public class d_2 extends b.l.b.c_2 {
    @Override
    public Dialog makeDialog(Context context) {
        return new c_2(context);
    }
}
