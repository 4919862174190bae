/*
 * Receives network changes: onConnect with the new network type, and onDisConnect when the
 * connection is lost.
 */
package com.fenmevo.foodest.utils.netstatu;

public interface TANetChangeObserver {

    public void onConnect(TANetWorkUtil.netType type);

    public void onDisConnect();

}
