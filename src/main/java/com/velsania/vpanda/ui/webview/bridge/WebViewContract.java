/*
 * Calls the presenter makes back into its screen: keep a page reply callback, open the share
 * dialog, or store new share data.
 */
package com.velsania.vpanda.ui.webview.bridge;

import com.velsania.vpanda.data.callback.JsonCallback;
import com.velsania.vpanda.ui.base.mvp.MvpView;

public interface WebViewContract extends MvpView
{
    void saveCallBack(JsonCallback callback);
    void showShareDialog(String title,String describe,String url,String picUrl);
    void setShareData(String title,String describe,String url,String picUrl);
}
