/*
 * Builds the about screen: onCreateView inflates the layout, stores it in a field and hands it to
 * initUI and to the inherited initAdModLayout. initUI passes the view to the inherited
 * onclickmenuItem, sets the title text and makes the home page label open a fixed web address.
 */
package com.prisanex.Ultra3DWallpapersHD.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.BaseFragment;
import com.prisanex.Ultra3DWallpapersHD.R;

public class _AboutFragment extends BaseFragment {

    private View view;
    private TextView lblAbout ,lblTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to the container itself.
        view = inflater.inflate(R.layout.fragment_about, container, false);
        initUI(view);
        initAdModLayout(view);
        return view;
    }

    public void initUI(View view) {
        onclickmenuItem(view);
        lblAbout = (TextView) view.findViewById(R.id.lblHomePage);
        lblTitle = (TextView) view.findViewById(R.id.lbl_title);
        lblTitle.setText("About+");
        // The click sends an ACTION_VIEW intent for the http URI, so the system picks an app that
        // can show it.
        lblAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://www.sample-homepage.example");
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
