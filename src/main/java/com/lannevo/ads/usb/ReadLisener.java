/*
 * Callback for received serial bytes with their count, or for a read timeout.
 */
package com.lannevo.ads.usb;

public interface ReadLisener
{
    void onRead(byte[] buf, int length);
    void onReadTimeOut();
}
