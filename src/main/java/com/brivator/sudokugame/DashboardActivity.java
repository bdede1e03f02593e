/*
 * Home screen that sends the player to play, achievements, settings, sharing, rating and theme
 * selection, and keeps reminder and theme state across its lifecycle. onCreate loads GameHelper
 * preferences first, records the theme id and wires click listeners. onResume recreates the screen
 * when that id has changed, and onStop schedules a daily reminder broadcast. A locked theme leads
 * to a share dialog whose button sets the theme_shared preference, either at once or after three
 * WhatsApp shares. The back key may first show a one-time rate dialog.
 */
package com.brivator.sudokugame;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.c.g;
import b.b.c.h;
import b.b.g.c_2;
import b.b.g.f_2;
import b.b.h.l0;

import c.c.d.k.d_2;

import app.ui.GameHelper;
import app.ui.LevelSettingsDialog;
import app.ui.RateUsDialog;
import app.ui.ThemeDialogFragment;
import app.ui2.ActivityTheme;
import app.ui2.LogUtils;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

public class DashboardActivity extends h implements ThemeDialogFragment.ThemeListener {
	/**
	 * Starts from the rate_us preference (default true) and is cleared once the rate dialog has
	 * been shown, so later back presses skip the dialog.
	 */
	public boolean showRateDialog;
	public LinearLayout shareLayout,themeLayout;
	public boolean playFirstTime;


	/**
	 * Theme id seen in onCreate, set only on Lollipop and later; onResume compares it with the
	 * current id to decide whether to recreate.
	 */
	public int themeVersion;








	static {
		LogUtils.tagFor(DashboardActivity.class);
		b.b.h.b1.b_4 = true;
	}



	@Override
	public void onThemeSelected() {
		recreate();
	}

	@Override
	public void onThemeLocked() {
		String shareUrl=null;
		Intent share=GameHelper.createShareIntent(this,"whatsapp");
		// Picks the share route: type 2 when a WhatsApp intent is available, 1 when only Facebook
		// is, and 0 when neither is, in which case a plain-text chooser carrying the store link is
		// built.
		int type=2;
		if(share==null){
			type=1;
			share=GameHelper.createShareIntent(this,"facebook");
			if(share==null) {
				type = 0;
				shareUrl = "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
				String msgString = getString(R.string.share_msg);
				msgString = MessageFormat.format(msgString, shareUrl);
				share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_TEXT, msgString);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share = Intent.createChooser(share, null);
			}
		}
		g.a_2 builder = new g.a_2(this, R.style.AlertDialogCustom);
		builder.a.k=true;


		View dialogView = getLayoutInflater().inflate(R.layout.dialog_share_app, null);
		builder.a.o=dialogView;
		final Button bt_share_app = dialogView.findViewById(R.id.bt_share_app);
		final Button cancel = dialogView.findViewById(R.id.bt_cancel);
		final TextView txtShareMsg=dialogView.findViewById(R.id.txt_share_msg);
		switch (type){
			default:
				txtShareMsg.setText("Please share this app in any other apps to unlock Elite themes.");
				break;
			case 1:
				txtShareMsg.setText("Please share this app in Facebook to unlock Elite themes.");
				break;
			case 2:
				txtShareMsg.setText("Please share this app to at least three persons in WhatsApp to unlock Elite themes.");
				break;

		}
		// Copied to final locals because the anonymous listener can only capture effectively final
		// variables.
		final int finalType = type;
		final Intent finalShare=share;
		bt_share_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareDialog.dismiss();
				// WhatsApp needs three clicks: the counter goes 1, 2, 3 and theme_shared is saved
				// only at 3. The count is stored on every click so it survives restarts, and any
				// other route unlocks on the first click. The unlock is recorded when the button
				// is pressed, before the share is actually sent.
				if(finalType==2){
					GameHelper.appCounter++;
					if(GameHelper.appCounter>=3) {
						GameHelper.saveBoolean("theme_shared", true);
					}
					GameHelper.saveInt("what_app_counter", GameHelper.appCounter);
				}else{
					GameHelper.saveBoolean("theme_shared", true);
				}
				startActivity(finalShare);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareDialog.dismiss();
			}
		});


		// shareDialog is assigned after the listeners are set, but they run only once the dialog
		// is shown, so the field is set by then.
		shareDialog = builder.a();
		Window window = shareDialog.getWindow();
		if(window != null){
			ColorDrawable drawable=new ColorDrawable(Color.TRANSPARENT);
			window.setBackgroundDrawable(drawable);
			WindowManager.LayoutParams wlp = window.getAttributes();
			wlp.windowAnimations = R.style.PauseDialogAnimation;
		}
		// Window features must be requested before the dialog's content is set up, so this comes
		// before show.
		shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		shareDialog.show();
	}






	@Override
	public void onBackPressed() {
		if(showRateDialog){
			// When rateUsLater is above the current level, the dialog is postponed and the key
			// acts as if no dialog were pending.
			if(GameHelper.rateUsLater>GameHelper.levelId){
				f.a();
			}
			else {
				RateUsDialog dialog=new RateUsDialog(this);
				dialog.create();
				dialog.setCancelable(false);
				dialog.show();
				// Cleared only in memory; the stored rate_us preference is not changed here.
				showRateDialog = false;
			}
		}else{
			f.a();
		}



	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Loads preferences before anything below reads GameHelper.prefs or other GameHelper
		// state.
		GameHelper.loadPreferences(this);


		ActivityTheme.init(this);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			GameHelper.applyTheme(this);
			themeVersion=GameHelper.getThemeId(this);
		}
		setContentView(R.layout.activity_dashboard);

		c.c.d.c_2 firebaseApp = c.c.d.c_2.b();
		firebaseApp.a();
		// Start-up stops with a NullPointerException when this component lookup returns null.
		if (firebaseApp.d.a(d_2.class) == null) {
			throw new NullPointerException("FirebaseCrashlytics component is not present.");
		}


		// Themes are never applied below Lollipop, so the theme entry is hidden there.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
			findViewById(R.id.llTheme).setVisibility(View.GONE);
		}

		shareLayout=findViewById(R.id.layout_share);
		themeLayout=findViewById(R.id.llTheme);
		showRateDialog=GameHelper.getBooleanPrefWithDefault("rate_us",this,true);

		findViewById(R.id.llachivement).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), AchievementsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		playFirstTime= GameHelper.prefs.getBoolean("play_first_time",false);

		// Marks the language as chosen on the first launch; later launches find it true and skip
		// the write.
		if(!GameHelper.prefs.getBoolean("lang_selected",false)){
			SharedPreferences.Editor prefEditor=GameHelper.prefs.edit();
			prefEditor.putBoolean("lang_selected",true);
			prefEditor.apply();
		}
		shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String shareUrl = "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
				String msgString=getString(R.string.share_msg);
				msgString= MessageFormat.format(msgString,shareUrl);
				Intent share= new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_TEXT, msgString);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(share, null));
			}
		});


		themeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ThemeDialogFragment dialog=new ThemeDialogFragment();
				dialog.f0(n(), "dialog");
			}
		});


		NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		// Removes any shown notification with id 1 when the dashboard opens.
		notificationManager.cancel(1);
		Date date = Calendar.getInstance().getTime();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("ExactTime",date.getTime());
		// commit writes synchronously, so ExactTime holds the time of this opening by the time
		// onCreate returns.
		editor.commit();
	}

	@Override
	public void onDestroy() {
        super.onDestroy();

	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents with the reload extra restart the screen, and the 1 ms delay runs the
		// restart after onNewIntent returns. getIntent still returns the original starting intent,
		// since setIntent is not called.
		if(intent.hasExtra("reload")){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
					startActivity(getIntent());
				}
			}, 1);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			int currentThemeVersion=GameHelper.getThemeId(this);
			// A theme picked on another screen changes the stored id, so coming back here rebuilds
			// the screen with the new theme.
			if(themeVersion!=currentThemeVersion){
				recreate();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		ComponentName receiver = new ComponentName(getApplicationContext(), ReminderBroadcast.class);
		PackageManager pm = getApplicationContext().getPackageManager();
		// Enables the reminder receiver that the alarm below targets, without killing the app.
		pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

		//setting alarmManager
		Intent receiverIntent = new Intent(this, ReminderBroadcast.class);
		// The same request code and intent on every stop give the same PendingIntent, so each call
		// replaces the earlier alarm rather than adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, receiverIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		// The next 10:10, today or tomorrow, with the current seconds kept. It repeats roughly daily
		// and is inexact.
		calendar.set(Calendar.HOUR_OF_DAY,10);
		calendar.set(Calendar.MINUTE,10);
		if(calendar.getTimeInMillis()<=System.currentTimeMillis()){
			calendar.add(Calendar.DATE,1);
		}
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	public void otherApp(View view) {

		c_2 wrapper = new c_2(this, R.style.PopupTheme);
		l0 popupMenu = new l0(wrapper, view);
		f_2 mPopupHelper = new f_2(popupMenu.a);
		mPopupHelper.inflate(R.menu.menu_dashboard, popupMenu.b);
		popupMenu.e = new l0.a_2() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {

				if(item.getItemId() == R.id.action_other_apps)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					startActivity(intent);
				}
				// Returning false reports the click as not handled, even after the store page has
				// been opened.
				return false;
			}
		};
		if (!popupMenu.d.f()) {
			throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
		}
	}

	public void playGame(View view){

		// The first play on level 1 always shows the level settings dialog and records
		// play_first_time, so this branch runs only once.
		if(!playFirstTime && GameHelper.levelId==1){
			LevelSettingsDialog dialog=new LevelSettingsDialog(this,null);
			dialog.create();
			dialog.setCancelable(false);
			dialog.show();
			playFirstTime=true;
			SharedPreferences.Editor prefEditor=GameHelper.prefs.edit();
			prefEditor.putBoolean("play_first_time",true);
			prefEditor.apply();

		}else {
			// With levelType 0 the settings dialog is shown every time; otherwise the orientation
			// preference, which defaults to portrait, picks the game activity.
			if(GameHelper.levelType==0){
				LevelSettingsDialog dialog=new LevelSettingsDialog(this,null);
				dialog.create();
				dialog.setCancelable(false);
				dialog.show();
			}else{
				boolean portrait=GameHelper.getBooleanPrefWithDefault("orientation",this,true);
				if(portrait){
					Intent intent = new Intent(this, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this, MainLandscapeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}

			}
		}

    }

	public void rateUs(View view){
		try {
			// Tries the store app first; if no activity handles the market scheme, it falls back
			// to the web page.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}


	public void settings(View view){
		Intent intent = new Intent(this, SettingsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}


    public g shareDialog;
}
