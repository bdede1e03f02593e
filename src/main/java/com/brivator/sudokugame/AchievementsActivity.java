/*
 * Shows achievement pages in a tabbed pager, and offers a popup menu whose reset item asks for
 * confirmation before handing off to a reset listener. onCreate applies the theme before inflating
 * the layout, then links the pager to the tab strip. The toolbar home item, the system back key
 * and a view click each end the activity.
 */
package com.brivator.sudokugame;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.b.c.h;
import b.b.g.c_2;
import b.b.g.f_2;
import b.b.h.l0;

import app.ui.DifficultyAdapter;
import app.ui.DismissDialogListener;
import app.ui.GameHelper;
import app.ui.ResetClickListener;
import app.ui2.ActivityTheme;

import com.google.android.material.tabs.TabLayout;


/**
 * This class is responsible for displaying the achievements in tabs of a view pager.
 */
public class AchievementsActivity extends h{

    @Override
    public void onBackPressed() {
        f.a();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up; below
        // Lollipop the default theme stays.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            GameHelper.applyTheme(this);
        }
        ActivityTheme.init(this);
        setContentView(R.layout.activity_achievements);

        // Get the ViewPager and set its PagerAdapter so that it can display items
        DifficultyAdapter adapter= new DifficultyAdapter(this,n() );

        ViewPager viewPager = findViewById(R.id.view_pager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = findViewById(R.id.tabs);

        // Creates one tab per adapter page, titled from the adapter, and keeps tab selection and
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager);

    }
    /**
     * Click target that finishes directly, without the extra call made in onBackPressed.
     */
    public  void onBackPress(View v){
        finish();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==android.R.id.home){
            onBackPressed();
        }
        // Every item is reported as handled, though only the home item acts.
        return true;
    }


  public void resetData(View view){
      c_2 wrapper = new c_2(this, R.style.PopupTheme);
      l0 popupMenu = new l0(wrapper, view);
      f_2 mPopupHelper = new f_2(popupMenu.a);
      mPopupHelper.inflate(R.menu.menu_achievements, popupMenu.b);
      popupMenu.e = new l0.a_2() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
              if(item.getItemId() ==R.id.action_reset){
                  showResetDialog(AchievementsActivity.this);
              }
              return true;
          }
      };
        if (!popupMenu.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }

    }
    private void showResetDialog(AchievementsActivity activity) {

        AlertDialog.Builder builder =new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.achievement_data_reset_msg));
        builder.setPositiveButton(R.string.lable_ok, new ResetClickListener(activity));
        builder.setNegativeButton(R.string.lable_cancel,new DismissDialogListener(activity));
        AlertDialog dialog = builder.create();
        dialog.show();

    }



}
