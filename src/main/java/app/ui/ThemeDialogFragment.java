/*
 * Shows a theme picker dialog in which each swatch ImageView is tied to a numeric theme id through
 * bindColorBox. N reads the current id from GameHelper.getThemeId and pads the matching swatch as
 * a highlight. A click on an id below 100, or on any id once the "theme_shared" preference is
 * true, stores the id and calls onThemeSelected. Any other click calls c0 and onThemeLocked. The
 * listener comes from the context passed to C, and m_SelectedTheme is shared between N and every
 * click handler.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brivator.sudokugame.R;

public class ThemeDialogFragment extends b.l.b.c_2
{
	/**
	 * Assigned in C from the context; each callback checks it for null before calling it.
	 */
	public ThemeListener m_Listener;
	/**
	 * Loaded in N and updated on each accepted click, so a second click on the same swatch is
	 * ignored.
	 */
	public int m_SelectedTheme;

	@Override
	public void C(Context ctx)
	{
		super.C(ctx);
		try
		{
			// The context must implement ThemeListener; otherwise the cast fails and is rethrown
			// with the context's string in the message.
			m_Listener = (ThemeListener) ctx;
		}
		catch (ClassCastException ex)
		{
			throw new ClassCastException(ctx.toString() + "must implement ThemeListener");
		}
	}

	public interface ThemeListener
	{
		void onThemeSelected();
		void onThemeLocked();
	}

	@Override
	public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Window w = d0.getWindow();
		// The window gets a transparent background and no title bar.
		w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d0.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lp = d0.getWindow().getAttributes();
		lp.windowAnimations = R.style.PauseDialogAnimation;
		return inflater.inflate(R.layout.dialog_theme, container);
	}

	@Override
	public void N(View view, Bundle savedInstanceState)
	{
		m_SelectedTheme = GameHelper.getThemeId(g());

		final ImageView lightOrange = view.findViewById(R.id.img_light_orange);
		final ImageView lightGreen = view.findViewById(R.id.img_light_green);
		final ImageView lightBlue = view.findViewById(R.id.img_light_blue);
		final ImageView lightPink = view.findViewById(R.id.img_light_pink);

		final ImageView lightDarkBlueMain = view.findViewById(R.id.img_light_dark_blue_main);
		final ImageView lightPurple = view.findViewById(R.id.img_light_purple);

		final ImageView darkBluePink = view.findViewById(R.id.img_dark_blue_pink);
		final ImageView darkBlueGreen = view.findViewById(R.id.img_dark_blue_green);
		final ImageView darkBrownYellow = view.findViewById(R.id.img_dark_brown_yellow);
		final ImageView darkBrownBlue = view.findViewById(R.id.img_dark_brown_blue);
		final ImageView darkPurpleOrange = view.findViewById(R.id.img_dark_purple_orange);
		final ImageView darkPurplePink = view.findViewById(R.id.img_dark_purple_pink);

		final ImageView premiumWooden = view.findViewById(R.id.img_premium_wooden);
		final ImageView abstractOrange = view.findViewById(R.id.img_abstract_orange);
		final ImageView abstractBlue = view.findViewById(R.id.img_abstract_blue);
		final ImageView honeycombYellow = view.findViewById(R.id.img_honeycomb_yellow);
		final ImageView abstractPurple = view.findViewById(R.id.img_abstract_purple);
		final ImageView abstractBlack = view.findViewById(R.id.img_abstract_black);

		// Ids 0 and 11 to 21 are always selectable; ids 101 to 106 are 100 or more, so they need
		// the unlock preference.
		bindColorBox(lightDarkBlueMain, 13);
		bindColorBox(lightGreen, 11);
		bindColorBox(lightBlue, 12);
		bindColorBox(lightPink, 0);
		bindColorBox(lightOrange, 14);
		bindColorBox(lightPurple, 15);

		bindColorBox(darkBluePink, 16);
		bindColorBox(darkBlueGreen, 17);
		bindColorBox(darkBrownYellow, 18);
		bindColorBox(darkBrownBlue, 19);
		bindColorBox(darkPurpleOrange, 20);
		bindColorBox(darkPurplePink, 21);

		bindColorBox(premiumWooden, 101);
		bindColorBox(abstractOrange, 102);
		bindColorBox(abstractBlue, 103);
		bindColorBox(honeycombYellow, 104);
		bindColorBox(abstractPurple, 105);
		bindColorBox(abstractBlack, 106);
	}

	public final void bindColorBox(final ImageView img, final int themeId)
	{
		// Only the selected swatch gets padding. Other swatches keep the padding set in the
		// layout.
		if (m_SelectedTheme == themeId) {
			Resources res = r();
			// The cast applies before the division. A 67.5px dimension becomes 67, and 67 / 8
			// gives 8px of padding on each side.
			int size =
					(int) res.getDimension(R.dimen.color_box_size) / 8;
			img.setPadding(size, size, size, size);
		}

		img.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The preference is read on every click, so an unlock that happens while the
				// dialog is open applies to the next tap.
				boolean themesUnlocked = GameHelper.getBooleanPrefWithDefault("theme_shared", g(), false);

				// Themes numbered 100 and above are only available once "theme_shared" is set
				if (themesUnlocked || themeId < 100) {
					// Clicking the swatch that is already selected saves nothing and skips both c0
					// and the callback.
					if (m_SelectedTheme != themeId) {
						m_SelectedTheme = themeId;
						GameHelper.saveInt("theme", themeId);
						c0(false, false);

						if (m_Listener != null) {
							m_Listener.onThemeSelected();
						}
					}
				}
				else {
					// A locked theme leaves m_SelectedTheme and the saved "theme" value unchanged.
					c0(false, false);

					if (m_Listener != null) {
						m_Listener.onThemeLocked();
					}
				}
			}
		});
	}
}
