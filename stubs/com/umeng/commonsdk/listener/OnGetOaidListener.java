// Stand-in for Umeng common (com.umeng.commonsdk.listener.OnGetOaidListener): the OAID callback.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
