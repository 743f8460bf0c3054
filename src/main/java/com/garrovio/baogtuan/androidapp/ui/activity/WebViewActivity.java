/*
 * Shows a web page in a WebView, taking the URL from the WEB_URL intent extra and the header title
 * from the page as it loads. initData reads the extras, and initView expects them to be set.
 * initView then configures the WebView, registers the activity as a script interface, loads the
 * URL and attaches the clients that keep the title in sync. Page script can call share, which
 * builds a share link from the stored user id and shows a dialog of share targets. onResume and
 * onDestroy drive the WebView's lifecycle, and onActivityResult passes results to the share
 * library.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebViewActivity extends BaseActivity {

    /**
     * Filled by the binding class. Set to null in onDestroy, which is why the other methods check
     * it for null.
     */
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Null when the intent has no WEB_URL extra; initView then replaces it with an empty string.
     */
    private String mUrl;
    private String mTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * Spacer at the top of the layout, shown and sized only on API 23 and above.
     */
    @BindView(R.id.view_line)
    View view_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void initData() {

        // Missing extras leave the fields unchanged, which is null on first creation.
        Intent intent = getIntent();
        if (intent.hasExtra("WEB_URL")){
            mUrl = intent.getStringExtra("WEB_URL");
        }
        if (intent.hasExtra("WEB_TITLE")){
            mTitle = intent.getStringExtra("WEB_TITLE");
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23){
            view_line.setVisibility(View.VISIBLE);
            // Sizing is done by the base activity's setNotchSupportHeight with 25; its unit is set
            // by that method.
            setNotchSupportHeight(view_line,25);
        }else {
            view_line.setVisibility(View.GONE);
        }



        // Guarantees loadUrl receives a non-null string even when no URL was passed.
        if (mUrl == null){
            mUrl = "";
        }
        WebSettings webSettings = mWebView.getSettings();
        /*设置js*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /*使用js*/
        webSettings.setJavaScriptEnabled(true);
         /*设置缩放*/
        webSettings.setSupportZoom(true);
        /*设置内置的缩放控件,若为false则该WebView不可缩放*/
        webSettings.setBuiltInZoomControls(true);
        /*自适应屏幕*/
        webSettings.setUseWideViewPort(true);
        // With the wide viewport, the page is laid out at the width its viewport tag asks for. It
        // is then zoomed out so that width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        /*支持缓存*/
        //webSettings.setAppCacheEnabled(true);
        /*设置本地存储*/
        webSettings.setDomStorageEnabled(true);
        /*自动加载图片*/
        webSettings.setLoadsImagesAutomatically(true);
        /*设置默认不需要用户交互即可播放媒体*/
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        /*设置默认为网络数据加载*/
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The mixed-content setting only exists from Lollipop on. Compatibility mode lets an HTTPS
        // page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        // Registered before loadUrl so script on the first page can already reach the interface.
        initWebViewJsEnable();

        loadUrl(mUrl);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Updates the header from the page's own title once loading ends. An empty title is
            // ignored, so the previous text stays.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String curTitle = view.getTitle();
                if (!TextUtils.isEmpty(curTitle)){
                    tvTitle.setText(curTitle);
                }
            }

            // Returning the default result lets the WebView follow the link itself instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
                                         /**显示控制台信息**/
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            /**
             * 设置网页标题
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only a null title is skipped, so an empty title clears the header here, unlike
                // onPageFinished. Whichever callback runs last sets the text.
                if (title != null) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            /*播放网络视频的相关代码，主要是用于HTML5的视频的全屏播放*/
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

            }
        });
        // Zero is a fully transparent color, so the layout's background shows until the page
        // draws.
        mWebView.setBackgroundColor(0);
    }

    public void initWebViewJsEnable(){
        // Page script reaches this activity as window.JSBGTInterface. Only methods annotated with
        // JavascriptInterface, here share, can be called from it.
        mWebView.addJavascriptInterface(this,"JSBGTInterface");
    }
    //分享
    @JavascriptInterface
    public  void share(String url) {
        // Script calls arrive on a WebView background thread, so the body is posted to the UI
        // thread before it touches dialogs or views.
        runOnUiThread(() -> {
        Gson gson =new Gson();
        // Reads the saved user info JSON. If nothing is stored or it parses to null, the method
        // returns and no dialog appears.
        AuthCodeLoginRsp.UserInfo userInfo = gson.fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {}.getType());
        if (userInfo == null) {
            return;
        }

        // Appends the user id as a query parameter, which assumes the page already passed a URL
        // with a query string. For example, "page?a=1" with user id 42 becomes "page?a=1&ch=42".
        UMWeb web = new UMWeb(url + "&ch=" + userInfo.getUserId());
        web.setTitle("新用户免50送50");//标题
        web.setThumb(new UMImage(this,R.mipmap.bgt_mine_about_logo));  //缩略图
        web.setDescription("注册示例应用即可享受一次示例网吧免50送50网费充值优惠，快来吧！");//描述

        MultipurposeDialog shareDialog = new MultipurposeDialog    //设置一个dialog显示分享
                .Builder()
                .setLayoutView(R.layout.dialog_share_item_layout)
                .setActivity(this)
                .setShowDialogAnim(R.style.AnimUp)
                .build();
        shareDialog.show();
        // Tapping the outer layout or the cancel button only dismisses the dialog, without
        // sharing.
        shareDialog.findViewById(R.id.share_all_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        //QQ分享
        shareDialog.findViewById(R.id.item_qq_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both platform buttons dismiss the dialog, then start a ShareAction with the same
                // UMWeb; only the platform differs. Results come back through onActivityResult.
                shareDialog.dismiss();
                new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
            }
        });
        //微信分享
        shareDialog.findViewById(R.id.item_wx_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
            }
        });
        });
    }

    private void loadUrl(String url){
        // mWebView is null once onDestroy has run, so a late call does nothing.
        if (null != mWebView){
            mWebView.loadUrl(url);
        }
    }
    @OnClick({R.id.back, R.id.close_iv})
    public void onViewClicked(View view) {
        // Back steps through the web history first and only closes the activity when nothing is
        // left. close_iv always closes.
        switch (view.getId()) {
            case R.id.back:
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
                    finish();
                }
                break;
            case R.id.close_iv:
                finish();
                break;
        }
    }

    @Override
    public void getData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes this WebView and the JavaScript timers. resumeTimers applies to every WebView in
        // the process, not just this one.
        if (mWebView != null){
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }
    /*页面销毁*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Loads a blank page and stops loading first, so the old page stops running. The
            // WebView is then detached from its parent and its clients are cleared before destroy.
            if (mWebView != null){
                mWebView.loadUrl("about:blank");
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.removeAllViewsInLayout();
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null){
                    parent.removeView(mWebView);
                }
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.setTag(null);
                mWebView.clearHistory();
                // Passing true also deletes the cache files on disk, not only the in-memory cache.
                mWebView.clearCache(true);
                mWebView.destroy();
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                // Set to null so loadUrl and onResume skip the destroyed view afterwards.
                mWebView = null;
            }
        }catch (Exception e){
            // A failure here is only logged. If it happens before the field is set to null,
            // mWebView keeps its old value.
            L.e("异常关闭");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library receives the results of the share screens it launched
        // from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
