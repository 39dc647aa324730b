/*
 * Fetches two XML feeds whose URLs come from string resources and turns each into a model list
 * through ParseXmlUtil. Each fetch uses AQuery's asynchronous ajax and returns at once. The result
 * arrives later through the caller's ModelManagerListener: onSuccess with a List of ImageNew or
 * Album, or onError when no XML came back. The context field must be non-null before a fetch,
 * since it resolves the URL.
 */
package com.prisanex.Ultra3DWallpapersHD.modelmanager;

import java.util.List;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.object.Album;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;
import com.prisanex.Ultra3DWallpapersHD.utility.ParseXmlUtil;

public class ModelManager {

    /**
     * Built once from the constructor's context, so setContext changes where URLs are read but not
     * the AQuery instance that runs requests.
     */
    private AQuery aquery;
    private ParseXmlUtil parse;
    private Context context;

    public ModelManager(Context aContext) {
        context = aContext;
        aquery = new AQuery(aContext);
        parse = new ParseXmlUtil();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void getListImage(final ModelManagerListener listener) {

        String url = context.getString(R.string.image_xml);
        aquery.ajax(url, XmlDom.class, new AjaxCallback<XmlDom>() {
            public void callback(String url, XmlDom xml, AjaxStatus status) {
                // A null document means the request or its parsing produced nothing; status holds
                // the details but is not inspected.
                if (xml == null) {
                     listener.onError();
                } else {
                    List<ImageNew> listImage = parse.getListImage(xml);
                    // onSuccess takes Object, so the listener must cast the content back to
                    // List<ImageNew>.
                    listener.onSuccess(listImage);
                }
            }
        });
    }

    /**
     * Same flow as getListImage, but reads the album feed and hands a List<Album> to onSuccess.
     */
    @SuppressWarnings("unchecked")
    public void getListAlbum(final ModelManagerListener listener) {

        String url = context.getString(R.string.album_xml);
        aquery.ajax(url, XmlDom.class, new AjaxCallback<XmlDom>() {
            public void callback(String url, XmlDom xml, AjaxStatus status) {
                if (xml == null) {
                     listener.onError();
                } else {
                    List<Album> listAlbum = parse.getListAlbum(xml);
                    listener.onSuccess(listAlbum);
                }
            }
        });
    }

}
