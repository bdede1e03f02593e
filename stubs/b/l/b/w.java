// Stand-in for AndroidX's FragmentPagerAdapter: one fragment page per position, with a title.
package b.l.b;

import androidx.fragment.app.Fragment;

public abstract class w {
    public final r manager;

    public w(r manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    public abstract Fragment getItem(int position);
}
