/*
 * Shows the web back office inside a WebView. The page starts hidden behind the empty state.
 * showWebView loads the back-office URL, carrying the login token, the first time it is called,
 * and hideWebView brings the empty state back. Pages can call showVipFragment through the
 * "android" JavaScript bridge to open the member screen on the activity.
 */
package com.weldetix.ysp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.ui.HomeActivity;

/**
 * 后台管理: the web back office in a WebView. Offline, the empty state is shown instead.
 */
public class BackManagerFagment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_loading)
    ImageView webLoading;
    @BindView(R.id.empty_state_layout)
    RelativeLayout emptyStateLayout;

    /**
     * Set once the URL has been requested, so later showWebView calls only make the view visible.
     * reloadWebView clears it to force a fresh load.
     */
    private boolean loaded;

    public BackManagerFagment(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_back_manager;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreated() {
        // JavaScript is needed for the bridge below, and DOM storage is turned on for the page's
        // own use.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webLoading.setVisibility(View.GONE);
            }
        });
        // 后台页面可跳转到前台会员界面
        webView.addJavascriptInterface(new Object() {
            // Callable from the page as android.showVipFragment(mobile). It passes the phone
            // number straight to the activity.
            @JavascriptInterface
            public void showVipFragment(String mobile) {
                homeActivity.showVipFragment(mobile);
            }
        }, "android");
        // The empty state is the starting view, and nothing is loaded until showWebView is called.
        hideWebView();
    }

    private String getUrl() {
        // When there is no login, the token is left empty and the URL ends in "token=".
        String token = MyApplication.loginBean == null ? "" : MyApplication.loginBean.getUM_Token();
        // HttpAPI.API() is called before HttpAPI.BASE is read, so the base address is built first.
        HttpAPI.API();
        return HttpAPI.BASE + "/manager?token=" + token;
    }

    public void showWebView() {
        // Any of these calls made before the views are bound is ignored.
        if (webView == null) return;
        webView.setVisibility(View.VISIBLE);
        emptyStateLayout.setVisibility(View.GONE);
        if (!loaded) {
            loaded = true;
            webView.loadUrl(getUrl());
        }
    }

    public void hideWebView() {
        if (webView == null) return;
        webView.setVisibility(View.GONE);
        webLoading.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
    }

    public void reloadWebView() {
        if (webView == null) return;
        // Clearing the flag makes showWebView request the URL again, rebuilding it with the
        // current token.
        loaded = false;
        showWebView();
    }

    /**
     * 网页可后退时先后退，返回false表示已处理
     */
    public boolean canBackPressed() {
        // Back first moves back through the WebView history while the WebView is shown. It returns
        // false when that happened and true when the caller should handle back itself.
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }
}
