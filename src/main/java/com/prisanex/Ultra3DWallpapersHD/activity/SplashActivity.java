package com.prisanex.Ultra3DWallpapersHD.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.modelmanager.ModelManager;
import com.prisanex.Ultra3DWallpapersHD.modelmanager.ModelManagerListener;
import com.prisanex.Ultra3DWallpapersHD.object.Album;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.List;

/**
 * The launcher: loads the album and image feeds into GlobalValue, then opens MainActivity.
 */
public class SplashActivity extends Activity {

    private ModelManager modelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image page downloads its wallpaper, file and share image on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        modelManager = new ModelManager(this);
        modelManager.getListAlbum(new ModelManagerListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object content) {
                final List<Album> listAlbum = (List<Album>) content;
                modelManager.getListImage(new ModelManagerListener() {
                    @Override
                    public void onSuccess(Object content) {
                        GlobalValue.arrImages = (List<ImageNew>) content;
                        // Set last: a null arrAlbum is what sends the other screens back here.
                        GlobalValue.arrAlbum = listAlbum;
                        // Clears a MainActivity made before the lists were loaded, so that the
                        // main screen is built from them.
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError() {
                        showError();
                    }
                });
            }

            @Override
            public void onError() {
                showError();
            }
        });
    }

    /** Stays on this screen: a screen behind it would only start it again. */
    private void showError() {
        Toast.makeText(this, "Could not load the wallpapers, check the connection", Toast.LENGTH_LONG).show();
    }
}
