/* Stand-in for the Umeng SDK (not served by any registry): events and the device OAID are logged. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
