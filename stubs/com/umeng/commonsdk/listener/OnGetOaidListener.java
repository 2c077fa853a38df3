// Stand-in for the Umeng common SDK's oaid callback (not served here).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
