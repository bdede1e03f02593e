/*
 * Shows five rows, four difficulty labels plus a restart entry, each with an icon, and reports the
 * tapped row's text to an OnLevelSelectedListener. The listener comes from this.v when that is
 * non-null, otherwise from the context passed to C, and G sets it to null. E inflates the list,
 * gives it a vertical LinearLayoutManager and a DifficultyAdapter over parallel label and icon
 * arrays; the adapter builds DifficultyViewHolder rows whose label tap forwards the text and then
 * calls g0. When the "orientation" preference is false, N calls L(3) and K(0) on the sheet's
 * BottomSheetBehavior once layout runs.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivator.sudokugame.R;

/**
 * Bottom sheet listing the difficulty levels and a restart entry.
 */
public class DifficultyDialogFragment extends c.c.b.c.h.d_2 {

	/**
	 * Receives the row's displayed text, not a position or level number, so implementers must
	 * match on that string.
	 */
	public interface OnLevelSelectedListener {
		void onLevelSelected(String level);
	}

	public OnLevelSelectedListener listener;

    @Override
    public void C(Context context) {
        super.C(context);

        // The cast throws ClassCastException if the chosen object does not implement
        // OnLevelSelectedListener; context is used only when this.v is null.
        if (this.v != null) {
            this.listener = (OnLevelSelectedListener) this.v;
        } else {
            this.listener = (OnLevelSelectedListener) context;
        }
    }

    @Override
    public View E(LayoutInflater inflater,
    			  ViewGroup container,
				  Bundle savedInstanceState ) {

    	View v = inflater.inflate(R.layout.fragment_item_list_dialog,container,false);
		// labels and icons are parallel arrays, index i of each describing one row; the adapter
		// counts rows by labels alone, so an icons array shorter than labels would throw when that
		// row is bound.
		String[] labels = {w(R.string.lable_easy),w(R.string.lable_medium),w(R.string.lable_hard),w(R.string.lable_expert),w(R.string.lable_restart)};
		int[] icons = {R.drawable.ic_difficulty_level_easy, R.drawable.ic_difficulty_level_medium, R.drawable.ic_difficulty_level_hard, R.drawable.ic_difficulty_level_expert, R.drawable.ic_restart};
		// The cast requires the layout's root view to be a RecyclerView; any other root throws
		// ClassCastException here.
		RecyclerView recycler = (RecyclerView) v;
		recycler.setLayoutManager(new LinearLayoutManager(k(), 1, false));
		recycler.setAdapter(new DifficultyAdapter(labels,icons));
		return v;
    }

    @Override
    public void G () {
    	// With the listener null, later label taps skip both the callback and g0, since the click
    	// handler checks for null.
    	this.listener = null;
    	super.G();
    }

    @Override
    public void N(View view, Bundle bundle) {
        // Defaults to true when no "orientation" value is stored, so only an explicit false
        // reaches the sheet adjustment below.
        boolean usePortrait = GameHelper.getBooleanPrefWithDefault(
        		"orientation", 
        		g(), 
        		true);

        if(!usePortrait){
	        // The listener is never removed, so its body runs on every global layout pass of this
	        // view, not only the first.
	        view.getViewTreeObserver().addOnGlobalLayoutListener(
	                new ViewTreeObserver.OnGlobalLayoutListener() {
	                    @Override
	                    public void onGlobalLayout() {
	
	                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior
									.H(
											DifficultyDialogFragment.this.d0.findViewById(R.id.design_bottom_sheet));
	                        
	                        // 3: expanded
	                        bottomSheetBehavior.L(3);
	                        bottomSheetBehavior.K(0);
	                    }
	                });
        }
    }

    /**
     * Holds one row's label and icon; only the label gets a click listener, so taps on the icon
     * select nothing.
     */
    public class DifficultyViewHolder extends RecyclerView.z {
        public final TextView label;
        public final ImageView icon;


        public DifficultyViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_item_list_dialog_item, parent, false));
            this.label = this.a.findViewById(R.id.text);
            this.icon = this.a.findViewById(R.id.menu_icon);

            this.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DifficultyDialogFragment.DifficultyViewHolder holder = DifficultyViewHolder.this;
                    OnLevelSelectedListener listener = outerFragment().listener;
                    // Without a listener nothing happens: neither onLevelSelected nor g0 runs.
                    if (listener != null) {
                        listener.onLevelSelected(holder.label.getText().toString());
                        DifficultyDialogFragment.this.g0();
                    }
                }
            });
        }

        /**
         * The listener field is read through this at tap time, not when the holder is built, so a
         * null set by G is honoured.
         */
        final DifficultyDialogFragment outerFragment() {
            return DifficultyDialogFragment.this;
        }
    }

    /**
     * Row count comes from labels.length, five for the arrays built in E.
     */
    public class DifficultyAdapter extends RecyclerView.d_2{
        public final String[] labels;
		public final int[] icons;

        public DifficultyAdapter(String[] labels, int[] icons) {
			this.labels = labels;
			this.icons = icons;
		}

		@Override
        public int a() {
            return this.labels.length;
        }

        @Override
        public void c(RecyclerView.z holder, int position) {
            DifficultyViewHolder difficultyViewHolder = (DifficultyViewHolder) holder;
            difficultyViewHolder.label.setText(this.labels[position]);
            // Binds by position into both arrays; position 4 gives the restart label with
            // ic_restart.
            difficultyViewHolder.icon.setImageDrawable(DifficultyDialogFragment.this.r().getDrawable(this.icons[position]));

        }

        @Override
        public RecyclerView.z d(ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is ignored.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new DifficultyViewHolder(inflater, parent);
        }
    }
}
