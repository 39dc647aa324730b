/*
 * Returns the package of the runtime class, so a subclass reports its own package.
 */
package com.prisanex.Ultra3DWallpapersHD;

public class PacketUtility {
    public String getPacketName(){
        return getClass().getPackage().getName();
    }
}
