/*
 * Base fragment with two helpers for subclasses: one hooks a button in an inflated view to open
 * the host activity's menu, the other adds a banner ad to a layout container if the view has one.
 */
package com.prisanex.Ultra3DWallpapersHD;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alveren.dpAdmob;
import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;

public class BaseFragment extends Fragment {
    public static boolean DEBUG_MODE = false;
    private Button btnMenu;
    public void onclickmenuItem(View v){
        // The view must contain btnMenu, and a click casts the host activity to MainActivity.
        btnMenu = (Button) v.findViewById(R.id.btnMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickmenu();
            }
            private void onclickmenu() {
                ((MainActivity) getActivity()).menu.showMenu();
            }
        });
    }
    public void initAdModLayout(View view){
        RelativeLayout layoutad = (RelativeLayout)view.findViewById(R.id.layoutView);
        if (layoutad != null) {
            layoutad.addView(dpAdmob.getBannerAd(getContext(),getString(R.string.banner_id)));
        }
    }
}
