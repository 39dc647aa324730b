/*
 * Callback pair through which ModelManager reports a parsed list or a failure.
 */
package com.prisanex.Ultra3DWallpapersHD.modelmanager;

public interface ModelManagerListener {

    public void onSuccess(Object content);

    public void onError();
}
