package app.ui;

import android.widget.LinearLayout;

public class HistoryEntry
{
	public String value;
	public boolean noteMode;
	public LinearLayout layout;
	public String notes[];

	public HistoryEntry(String value, boolean noteMode, LinearLayout layout, String notes[])
	{
		this.value = value;
		this.noteMode = noteMode;
		this.layout = layout;
		// The array is copied, so later changes by the caller don't reach this entry. A null array
		// throws.
		this.notes = notes.clone();
	}
}
