// Stand-in for AndroidX's ViewPager: makes every page's fragment and shows one page at a time.
// The shown page gets setUserVisibleHint(true), the others false; all are resumed once the
// screen is showing.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import b.l.b.w;

public class ViewPager extends FrameLayout {
    private final List<Fragment> pages = new ArrayList<>();
    private w adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The limit is ignored. AndroidX keeps only that many pages on each side of the current one,
     * and never fewer than one.
     */
    public void setOffscreenPageLimit(int limit) {
        // Every page is kept.
    }

    public void setAdapter(w adapter) {
        this.adapter = adapter;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.getItem(i);
            page.attach(adapter.manager.host);
            page.setUserVisibleHint(i == current);
            View view = page.onCreateView(inflater, this, null);
            page.onViewCreated(view, null);
            view.setVisibility(i == current ? VISIBLE : GONE);
            addView(view);
            pages.add(page);
        }
    }

    public w getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (item == current) {
            return;
        }
        getChildAt(current).setVisibility(GONE);
        pages.get(current).setUserVisibleHint(false);
        current = item;
        getChildAt(current).setVisibility(VISIBLE);
        pages.get(current).setUserVisibleHint(true);
    }

    /**
     * Resumes every page on attach. AndroidX's ViewPager does not do this; its FragmentManager
     * drives each fragment's lifecycle.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (Fragment page : pages) {
            page.onResume();
        }
    }
}
