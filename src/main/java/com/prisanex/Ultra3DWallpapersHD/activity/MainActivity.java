/*
 * Hosts the app's main screen: a sliding side menu whose rows either switch which fragment is
 * visible or run share, rate and more-apps actions. onCreate builds the menu, fills its list with
 * six rows, looks up the fragments by id, hides them all and then shows the first. The listmenu
 * entries and the fragments array use the same indexes, so a tapped row index picks both the
 * fragment to show and the row to highlight. onStart opens SplashActivity whenever
 * GlobalValue.arrAlbum is still null.
 */
package com.prisanex.Ultra3DWallpapersHD.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alveren.Appirater;
import com.alveren.dpAnalytics;
import com.alveren.dpUtil;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.adapter.MenuAdapter;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.object.Menu;
import com.prisanex.Ultra3DWallpapersHD.slidingmenu.SlidingMenu;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {
	private ListView lsvMenu;

	/**
	 * Uses the same indexes as the menu rows; it is filled once in onCreate, before any call to
	 * showFragment.
	 */
	private Fragment fragments[];
	public SlidingMenu menu;
	private MenuAdapter menulistadapter;
	ArrayList<Menu> listmenu;
	public static dpAnalytics analytic;
	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;

		Appirater.appLaunched(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// initMenu must run first, because bindData sets the adapter on the lsvMenu that initMenu
		// looks up.
		initMenu();
		bindData();

		FragmentManager fragmentManager = getSupportFragmentManager();
		fragments = new Fragment[6];
		fragments[0] = fragmentManager
				.findFragmentById(R.id.fragmentAlbum);
		fragments[1] = fragmentManager
				.findFragmentById(R.id.fragmentNewImage);
		fragments[2] = fragmentManager
				.findFragmentById(R.id.fragmentBookmark);

		fragments[3] = fragmentManager
				.findFragmentById(R.id.fragmentMoreApp);
		fragments[4] = fragmentManager
				.findFragmentById(R.id.fragmentMoreApp);
		fragments[5] = fragmentManager
				.findFragmentById(R.id.fragmentMoreApp);

		// Hides every fragment in one transaction, so none is visible until showFragment picks
		// one.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (Fragment fragment : fragments) {
			transaction.hide(fragment);
		}
		transaction.commit();

		// Matches the Albums row, which bindData creates already selected.
		showFragment(0, false);

	}

	/** Show the select Fragment **/
	private void showFragment(int fragmentIndex, boolean addToBackStack) {
		// Shows only the fragment at fragmentIndex and hides the others, all in one transaction.
		// An index outside 0 to 5 hides them all. Both callers here pass false for addToBackStack.
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (i == fragmentIndex) {
				transaction.show(fragments[i]);
			} else {
				transaction.hide(fragments[i]);
			}
		}
		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	/** Show & config Sliding menu **/
	private void initMenu() {

		menu = new SlidingMenu(this);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.5f);
		menu.attachToActivity(this, 1);
		menu.setMenu(R.layout.layout_menu);
		// lsvMenu is inside the menu's layout, so setMenu must run before this lookup.
		lsvMenu = (ListView) menu.getMenu().findViewById(R.id.lsvMenu);

		lsvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// Rows 3 to 5 (share, rate, more) only run an action and leave the visible
				// fragment and the highlighted row as they were. Rows 0 to 2 switch the fragment,
				// close the menu with an animation and move the highlight. For example, tapping
				// row 1 shows fragments[1] and marks listmenu[1] selected.
				if (index == 3) {
					dpUtil.shareApp(view, "Good APP! ");
				} else if (index == 4) {
					dpUtil.rateApp(view);
				} else if (index == 5) {
					dpUtil.moreApp(view);
				}

				else {
					showFragment(index, false);
					menu.showContent(true);
					setActiveMenu(index);
				}

			}
		});

	}

	/** set Active menu **/
	private void setActiveMenu(int index) {

		// Sets the select flag on the row at index and clears it on all other rows, then
		// notifyDataSetChanged makes MenuAdapter redraw the marker. An index past the end of the
		// list clears every row.
		for (int i = 0; i < listmenu.size(); i++) {
			if (i == index) {
				listmenu.get(i).setSelect(true);
			} else {
				listmenu.get(i).setSelect(false);
			}
		}
		menulistadapter.notifyDataSetChanged();
	}

	/** Show data & binding data into sliding menu **/
	private void bindData() {
		// Row order must match the fragments array and the index checks in the click listener: 0
		// albums, 1 all photos, 2 bookmarks, 3 share, 4 rate, 5 more.
		listmenu = new ArrayList<Menu>();
		listmenu.add(new Menu(getString(R.string.title_albums), true));
		listmenu.add(new Menu(getString(R.string.title_all_photos), false));
		listmenu.add(new Menu(getString(R.string.title_bookmark), false));

		listmenu.add(new Menu(getString(R.string.title_share), false));
		listmenu.add(new Menu(getString(R.string.title_rate), false));
		listmenu.add(new Menu(getString(R.string.title_more), false));

		menulistadapter = new MenuAdapter(this, listmenu);
		lsvMenu.setAdapter(menulistadapter);

	}

	/** Back key only closes the sliding menu when it is open **/
	@Override
	public void onBackPressed() {

		if (menu.isMenuShowing()) {
			menu.showContent();
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStart() {
		super.onStart();
		// While GlobalValue.arrAlbum is null, each start of this activity launches SplashActivity
		// on top of it.
		if (GlobalValue.arrAlbum == null) {
			Intent intent = new Intent(this, SplashActivity.class);
			startActivity(intent);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
