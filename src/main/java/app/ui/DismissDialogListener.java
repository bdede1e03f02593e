/*
 * Click listener that dismisses whichever dialog was clicked; the constructor's activity argument
 * is ignored and not stored.
 */
package app.ui;

import android.content.DialogInterface;

import com.brivator.sudokugame.AchievementsActivity;

public class DismissDialogListener
		implements DialogInterface.OnClickListener
{
	public DismissDialogListener(AchievementsActivity activity)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		dialog.dismiss();
	}
}
