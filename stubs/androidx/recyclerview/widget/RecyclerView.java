// Stand-in for AndroidX's RecyclerView: a LinearLayout that makes and binds one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(d_2 adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            z holder = adapter.d(this, 0);
            adapter.c(holder, i);
            addView(holder.a);
        }
    }

    /** A row's holder; a is the row view. */
    public abstract static class z {
        public final View a;

        public z(View itemView) {
            this.a = itemView;
        }
    }

    /** The adapter: a() counts the items, d makes a holder and c binds it to an item. */
    public abstract static class d_2 {
        public abstract int a();

        public abstract void c(z holder, int position);

        public abstract z d(ViewGroup parent, int viewType);
    }
}
