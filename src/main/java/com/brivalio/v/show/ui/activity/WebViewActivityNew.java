/*
 * Shows a web page in a JLWebView, with an optional header, back and close buttons, and a
 * JavaScript bridge that can start payments. initView runs setup in order: receiveMessage reads
 * the intent extras into fields, initWebView uses them to style the status bar and load the URL,
 * and then the buttons and the PayManager are wired. The bridge keeps payment parameters in
 * fields, so a failed payment can show a retention dialog that retries with the same values.
 * Lifecycle callbacks forward pause, resume and destroy to the web view, and finish posts a
 * WebViewFinishEvent and releases the pay manager.
 */
package com.brivalio.v.show.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.event.VipStatusEvent;
import com.garrilix.common.event.WebViewFinishEvent;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.FeatureUtils;
import com.garrilix.common.utils.FrequencyUtils;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.JsInteraction;
import com.garrilix.common.webview.WebViewViewModel;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.lxj.xpopup.XPopup;
import com.brivalio.v.show.ui.dialog.VipPayCancelDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfig;
import unnamed.JsHbyListener;
import unnamed.LogUtils;
import unnamed.PayCallback;
import unnamed.PayManager;
import unnamed.SpUtils;
import unnamed.EventTracker;
import unnamed.ThreadUtils;
import unnamed.WebLoadingListener;

public class WebViewActivityNew extends BaseNoDbActivity<WebViewViewModel> implements WebLoadingListener {
    private RelativeLayout headerLayout;
    /**
     * Overwritten by receiveMessage whenever an intent exists. It becomes null if the Title extra
     * is absent.
     */
    private String title = "查看详情";
    private String url = "";

    private String task = "";
    private RelativeLayout webViewLayout;
    private JLWebView webView;
    private boolean statusDark;
    /**
     * Decides whether the header bar and its status-bar style are used. receiveMessage forces it
     * to false for URLs containing the launcher marker.
     */
    private boolean isShow;
    private String dramaName;
    private boolean showClose;
    // 支付所需参数
    private String money;
    private String vipType;
    private int payType;
    /**
     * Created at the end of initView and released in finish. finish checks it for null because it
     * may not have been created yet.
     */
    private PayManager payManager;
    private Context activityContext;
    private int sceneId = 0;
    private int actionType = 0;
    private String productId;
    /**
     * Set to 1 when memberType is 3, otherwise 0, and passed to VipPayCancelDialog.
     */
    private int vipDialogType = 0;
    /**
     * Parsed from vipType by the bridge, with 0 when vipType is empty. It is the value stored as
     * is_member when payment succeeds.
     */
    private int memberType = 0;
    private int position;

    /**
     * Navigates as well as answering. When the web view has history it goes back one page and
     * returns true; otherwise it returns false, so callers finish instead. It also returns false
     * after onDestroy has nulled webView.
     */
    final boolean canBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void initImmersionBar() {  //设置有banner，需要占用顶部时的状态栏样式
        // The status bar color and font are each set twice, and the later calls take effect. The
        // bar ends up white, with a light font at 0.2 alpha.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.mainColor);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
    }

    /**
     * Must run after receiveMessage, because isShow, title and url come from there. The web view
     * is built in code rather than inflated from the layout.
     */
    private void initWebView() {
        webViewLayout = findViewById(R.id.fl_web_view_layout);
        headerLayout = findViewById(R.id.header_lay);
        if (isShow) {
            initImmersionBar();
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            initImmersionBarTransform();
            headerLayout.setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.id_progress);
        TextView titleTv = findViewById(R.id.title);
        webView = new JLWebView(this,this);
        titleTv.setText(title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        JsInteraction jsInteraction = new JsPayBridge(WebViewActivityNew.this);
        // 设置 JS 交互
        jsInteraction.setJsHbyListener(new JsHbyListener() {
            // 添加 js 交互行为
            @Override
            public void callNative(String action) {

            }

            @Override
            public void close() {
                Log.e("devtag","close0000调用了---");
                // The callback can arrive off the main thread, so going back or finishing is
                // posted to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {  // 返回上一级页面 返回到原因用户正在浏览的网页上
                        if (!canBack()) {
                            finish();
                        }

                    }
                });
            }
        });
        // Page scripts reach the bridge as window.android, where JsPayBridge's
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(jsInteraction, "android");
        webView.setWebLoadingListener(this);
        LogUtils.log("DT-WebViewActivity", "loadUrl = " + url);
        // Clears the container first, so a repeated call replaces the web view instead of stacking
        // a second one.
        webViewLayout.removeAllViews();
        webViewLayout.addView(webView);
    }

    /**
     * 接收首页的数据
     */
    private void receiveMessage() {
        // Every read sits in one try block, so an exception stops reading at that point and leaves
        // the remaining fields unset.
        try {
            Intent data = getIntent();
            if (data != null) {
                title = data.getStringExtra("Title");
                dramaName = data.getStringExtra("drama_name");
                task = data.getStringExtra("Task");
                // These two extras are read but not stored anywhere.
                data.getIntExtra("ViewTime", 0);
                data.getBooleanExtra("HasGot", false);
                // Turns &amp; back into &, so a?x=1&amp;y=2 becomes a?x=1&y=2. Without a Url extra
                // this throws. url then stays empty, and isShow, statusDark and showClose keep
                // their field default false rather than the extras' default true.
                url = data.getStringExtra("Url").replace("&amp;", "&");
                isShow = data.getBooleanExtra("isShow", true);
                statusDark = data.getBooleanExtra("statusDark",true);
                showClose = data.getBooleanExtra("isShowClose", true);
                sceneId = data.getIntExtra("sceneId", 0);
                actionType = data.getIntExtra("actionType", 0);
                position = data.getIntExtra("position", 0);
                LogUtils.log("DT-WebViewActivity", "接收首页的 Title  = " + title + " mPosition = " + position + " mType = " + task);
                LogUtils.log("DT-WebViewActivity", "接收首页的 Url  = " + url);
                EventTracker.getInstance().onEvent(this, "count_into_webview");
                if (!TextUtils.isEmpty(url)) {
                    // Any URL containing this marker hides the header, whatever the isShow extra
                    // said.
                    if (url.contains("youhui.launcher.")) {
                        isShow = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ProgressBar progressBar;

    /**
     * Delegates with sceneId and actionType set to 0, so the sceneId extra is always written.
     */
    public static void start(Context context, String url, String title,boolean showClose,boolean isShow,boolean statusDark) {
        startWithScene(context, url, title,showClose,isShow,statusDark,0, 0);
    }

    /**
     * Same as startWithScene, but also passes drama_name, which the pay-cancel dialog shows. A
     * null context makes it return without starting anything.
     */
    public static void startWithDrama(Context context, String url, String title, String dramaName, boolean showClose, boolean isShow, boolean statusDark, int sceneId, int actionType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("drama_name", dramaName);
        intent.putExtra("isShowClose", showClose);
        intent.putExtra("isShow", isShow);
        intent.putExtra("statusDark", statusDark);
        // A negative sceneId is left out of the intent, so receiveMessage reads the default 0.
        if (sceneId>=0) {
            intent.putExtra("sceneId", sceneId);
        }
        intent.putExtra("actionType", actionType);
        context.startActivity(intent);
    }


    public static void startWithScene(Context context, String url, String title,boolean showClose,boolean isShow,boolean statusDark,int sceneId, int actionType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("isShowClose", showClose);
        intent.putExtra("isShow", isShow);
        intent.putExtra("statusDark", statusDark);
        if (sceneId>=0) {
            intent.putExtra("sceneId", sceneId);
        }
        intent.putExtra("actionType", actionType);
        context.startActivity(intent);
    }


    @Override
    public void finish() {
        EventBus.getDefault().post(new WebViewFinishEvent("DT-WebViewActivity"));
        if (payManager!=null){
            payManager.release();
        }
        super.finish();
    }

    /**
     * Used when the header is hidden: fitsSystemWindows is false and the status bar is made
     * transparent. statusDark from the intent decides the final font, because its
     * statusBarDarkFont call comes last.
     */
    public void initImmersionBarTransform() {  //设置无banner占用顶部时的状态栏样式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.statusBarDarkFont(statusDark, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        activityContext = this;
        receiveMessage();
        initWebView();
        ImageView backIv = findViewById(R.id.btn_back);
        ImageView closeIv = findViewById(R.id.closeIv);
        backIv.setVisibility(View.VISIBLE);
        closeIv.setVisibility(showClose ? View.VISIBLE : View.GONE);
        backIv.setOnClickListener(new BackClickListener(this));

        closeIv.setOnClickListener(new CloseClickListener(this));

        // 添加支付
        payManager = new PayManager(this, new PayCallback() {
            @Override
            public void onPayError(String result, int resultCode) {
                ToastUtils.show(result);  // 支付异常
            }

            @Override
            public void onPayFailed(String result, int resultCode) {
                //支付失败
                if (!FeatureUtils.isEnabled() || (FrequencyUtils.isLimited(18) && !TextUtils.isEmpty(SpUtils.getString("KEY_PAY_CANCEL_DIALOG", "")))) {
                    return;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread. Saving the current stamp afterwards lets the next
                        // failure be throttled.
                        showPayCancelDialog();
                        // 设置 KEY_PAY_CANCEL_DIALOG
                        SpUtils.putString("KEY_PAY_CANCEL_DIALOG", FrequencyUtils.currentStamp());
                    }
                });
            }

            @Override
            public void onPaySuccess(String result, int resultCode) {
                //支付成功后
                int vipType = memberType;
                AppConfig.getInstance().getShort_play_config().setIs_member(vipType);
                EventBus.getDefault().post(new VipStatusEvent(vipType, productId));
                ToastUtils.show("会员已开通");
                finish();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_wb_layout;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * Below 100 the progress value updates the bar; at 100 the bar is hidden. onPageStarted shows
     * it again for the next page.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar == null) {
            return;
        }
        if (newProgress < 100) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] results = null;
        if (webView!=null){
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            webView.dataCallback(results);
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("devtag","onBackPressed-----"+webView.canGoBack());
        if (!canBack()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webViewLayout.removeView(webView);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView!=null){
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView!=null){
            webView.onResume();
        }
    }

    /**
     * 弹出支付取消挽留弹窗
     */
    public void showPayCancelDialog() {
        XPopup.Builder builder = new XPopup.Builder(activityContext);
        builder.dismissOnTouchOutside(true);
        builder.dismissOnBackPressed(true);
        // A null or empty drama name becomes an empty string.
        String dramaName_ = TextUtils.isEmpty(dramaName) ? "" : dramaName;

        VipPayCancelDialog cancelDialog = new VipPayCancelDialog(activityContext, vipDialogType, dramaName_, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // payType 2 is passed on as 2; any other value is sent as 1.
                if (payType == 2) {
                    payManager.startPay(money, vipType, 2, productId,sceneId,actionType);
                } else {
                    payManager.startPay(money, vipType, 1, productId,sceneId,actionType);
                }
                return null;
            }
        });
        builder.asCustom(cancelDialog);
        cancelDialog.show();
    }


    /**
     * An inner class, so its JavaScript-callable methods can write the activity's payment fields
     * directly. WebView runs those methods on its own JavaScript thread, not the main thread.
     */
    private class JsPayBridge extends JsInteraction {

        /**
         * 构造函数
         *
         * @param activity Activity
         */
        public JsPayBridge(Activity activity) {
            super(activity);
        }

        @JavascriptInterface
        public void startPay(String money_, String vipType_, int payType_,String product_id_) {
            // Overload for pages that send no action type; it forwards 0.
            startPay(money_,vipType_,payType_,product_id_, 0);


        }

        @JavascriptInterface
        public void startPay(String money_, String vipType_, int payType_, String product_id_,int actionType_) {
            money = money_;
            vipType = vipType_;
            payType = payType_;
            productId = product_id_;
            // An empty vipType gives 0. A non-numeric one such as "gold" makes Integer.parseInt
            // throw NumberFormatException before any payment starts.
            memberType = TextUtils.isEmpty(vipType)?0:Integer.parseInt(vipType);
            // vipType "3" gives memberType 3 and dialog type 1; any other number gives 0.
            vipDialogType = (memberType == 3) ? 1 : 0;
            Log.e("devtag", "money:" + money);
            Log.e("devtag", "drama_name:" + dramaName);
            Log.e("devtag", "vipType:" + vipType);
            Log.e("devtag", "payType:" + payType);
            Log.e("devtag", "actionType:" + actionType_);
            // payType 2 is passed through as 2. Every other value, such as 0 or 3, is sent as 1.
            if (payType == 2) {
                payManager.startPay(money, vipType, 2, productId,sceneId,actionType_);
            } else {
                payManager.startPay(money, vipType, 1, productId,sceneId,actionType_);
            }
        }


    }
}
