/*
 * Sets up the drawer-based main screen and restores reading state. onCreate empties the static
 * lists shared with MainFragment, reloads content into MainFragment.list and rebuilds readList
 * from a comma-separated preference. It then computes DAY_OF_YEAR, installs MainFragment and
 * builds one drawer item per titleList entry, whose item id is its index. Choosing an item passes
 * that index to the fragment and retitles the bar. Each launch also advances a "usecount" counter
 * that can open InviteAppraiseActivity, and onDestroy writes readList back as a comma-separated
 * string.
 */
package com.telvinor.shijie;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvinor.shijie.data.MySPEdit;
import com.telvinor.shijie.fragment.MainFragment;
import com.telvinor.shijie.model.AssertFileManage;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {
	/**
	 * 一年中的第几天（从0开始，平年2月28日之后的日期加1，与闰年对齐）
	 */
	public static int DAY_OF_YEAR;
	private MainFragment mainFragment;
	/**
	 * Static, so the titles outlive this activity; the drawer menu and the action bar title both
	 * index into it by position.
	 */
	public static ArrayList<String> titleList = new ArrayList<String>();
	/**
	 * Shared read positions; onCreate refills it from preferences and onDestroy saves it back.
	 */
	public static ArrayList<Integer> readList = new ArrayList<Integer>();
	private NavigationView navigationView;
	private MySPEdit mySPEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (MainActivity.readList != null && MainActivity.readList.size() > 0) {
			MainActivity.readList.clear();
		}
		if (MainActivity.titleList != null && MainActivity.titleList.size() > 0) {
			MainActivity.titleList.clear();
		}
		if(MainFragment.list != null && MainFragment.list.size() > 0){
			MainFragment.list.clear();
		}
		setContentView(R.layout.main);
		if(MainFragment.list == null || MainFragment.list.size() == 0){
			//加载内容资源
			MainFragment.list = AssertFileManage.getLocalStrings(this, 0);
		}
		mySPEdit = MySPEdit.getInstance(this);
		if(MainActivity.readList != null && MainActivity.readList.size() > 0){
			MainActivity.readList.clear();
		}
		if(mySPEdit.getReadList() != null && mySPEdit.getReadList().length() > 0){
			// For a saved value "3,7," split drops the trailing empty piece and gives {"3","7"},
			// so readList becomes [3, 7]; every piece must parse as an int.
			String[] stringlist = mySPEdit.getReadList().split(",");
			//初始化readlist
			for(int i=0;i<stringlist.length;i++){
				MainActivity.readList.add(Integer.parseInt(stringlist[i]));
			}
		}
		Calendar calendar = Calendar.getInstance();
		// Calendar.DAY_OF_YEAR starts at 1, so subtracting 1 makes 1 January index 0.
		DAY_OF_YEAR = calendar.get(Calendar.DAY_OF_YEAR) - 1;

		// In a common year 1 March gives 59, which exceeds 58 and becomes 60, the same index 1
		// March has in a leap year; 28 February stays 58. Index 59 is thus reached only in leap
		// years.
		if (!((GregorianCalendar) calendar).isLeapYear(calendar.get(Calendar.YEAR))
				&& DAY_OF_YEAR > 58) {
			DAY_OF_YEAR = DAY_OF_YEAR + 1;
		}
		
		
		Toolbar toolbar = findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		//设置主Fragment
		mainFragment = new MainFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.contentFrameLayout, mainFragment);
		// commitAllowingStateLoss lets the replace go through even if the activity state has
		// already been saved.
		transaction.commitAllowingStateLoss();
		//设置ActionBar
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Needs titleList to hold an entry at the saved read position, or get throws.
		getSupportActionBar().setTitle(MainActivity.titleList.get(mySPEdit.getReadProcessAtPosition()));
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		// The drawer opens on every start, so the list of titles is shown first.
		drawer.openDrawer(GravityCompat.START);
		
		navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		//动态设置Menu
		initMenu();

		//评价程序 0-2回避 3 弹出 4-999 回避 ≥1000 不再计数
		SharedPreferences sp = getSharedPreferences("rate", MODE_PRIVATE);
		int count = sp.getInt("usecount", 0);
		// Trace from 0: launches store 1, 2 and 3, and the launch that reads 3 opens the prompt
		// and stores 5. After a reset to -10 the prompt returns on the fourteenth launch. Once the
		// value reaches 1000 it is no longer written.
		if(count == 3){//弹出评价
			startActivity(new Intent(this, InviteAppraiseActivity.class));
			count++;
		}
		if(count < 1000){
			// commit writes synchronously, so the new count is stored before onCreate continues.
			sp.edit().putInt("usecount", ++count).commit();
		}

	}

	/**
	 * 初始化menu
	 */
	private void initMenu() {
		for (int i = 0; i < titleList.size(); i++) {
			// The item id is the loop index, which onNavigationItemSelected later uses directly as
			// the titleList position.
			navigationView.getMenu().add(1, i, 1, titleList.get(i));
		}
		navigationView.getMenu().getItem(mySPEdit.getReadProcessAtPosition()).setChecked(true);
		changeDayNightMode();
	}

	/**更改日夜间模式界面
	 *
	 */
	public void changeDayNightMode(){
		// Night colours are used whenever the saved mode is not day mode.
		if(!mySPEdit.getIsDayModel()){
			navigationView.setBackgroundColor(getResources().getColor(R.color.night_bg_color));
			ColorStateList night_menu = getResources().getColorStateList(R.color.menu_night_color);
			navigationView.setItemTextColor(night_menu);
		}else{
			navigationView.setBackgroundColor(getResources().getColor(R.color.day_bg_color));
			ColorStateList day_menu = getResources().getColorStateList(R.color.menu_day_color);
			navigationView.setItemTextColor(day_menu);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		//读取数据
		int position = item.getItemId();
		mainFragment.refreshData(position);

		getSupportActionBar().setTitle(titleList.get(position));
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		//设置menu点击状态
		 setMenuChecked(position);
		return true;
	}
	public void setMenuChecked(int position){
		// Clears every item first so only the chosen one stays checked.
		for(int i=0;i<titleList.size();i++){
			navigationView.getMenu().getItem(i).setChecked(false);
		}
		navigationView.getMenu().getItem(position).setChecked(true);
	}
	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// On back key release, the drawer opens if it is closed and the activity finishes if it is
		// already open; returning true consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			DrawerLayout drawer = findViewById(R.id.drawer_layout);
			if (!drawer.isDrawerOpen(GravityCompat.START)) {
				drawer.openDrawer(GravityCompat.START);
			}else{
				finish();
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		String str = "";
		// Each id is followed by a comma, so [3, 7] becomes "3,7,", the form that onCreate parses
		// back.
		for(int i=0;i<readList.size();i++){
			str += String.valueOf(readList.get(i)) + ",";
			mySPEdit.setReadList(str);
		}
		super.onDestroy();
	}
}
