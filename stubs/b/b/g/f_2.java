// Stand-in for AppCompat's SupportMenuInflater: inflate(int, Menu) fills a menu from XML.
package b.b.g;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
