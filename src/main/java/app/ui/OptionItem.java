package app.ui;

import android.widget.LinearLayout;

public class OptionItem
{
	public String title;
	public boolean enabled;
	public LinearLayout container;
	public String values[];

	public OptionItem(String title, boolean enabled, LinearLayout container, String values[])
	{
		this.title = title;
		this.enabled = enabled;
		this.container = container;
		// The array is copied, so later changes by the caller don't reach this item. A null array
		// throws.
		this.values = values.clone();
	}
}
