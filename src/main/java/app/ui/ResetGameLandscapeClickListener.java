/*
 * Landscape twin of ResetGameClickListener: MainLandscapeActivity.resetGame, then loadGame, then
 * dialog dismissal, with the activity left running.
 */
package app.ui;

import android.view.View;

import com.brivator.sudokugame.MainLandscapeActivity;

public class ResetGameLandscapeClickListener
		implements View.OnClickListener
{
	public final MainLandscapeActivity activity;

	public ResetGameLandscapeClickListener(MainLandscapeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		MainLandscapeActivity.resetGame(activity);
		activity.loadGame();
		activity.dialog.dismiss();
	}
}
