/*
 * Shows a web page inside a Tencent X5 WebView under a title bar. onCreate wires the title bar
 * buttons and configures the WebView. It then reads a URL and a title from the launching Intent's
 * extras and loads the page. The back button closes the screen, while the collection and share
 * icons only show a maintenance toast. A launch without extras finishes at once without loading
 * anything.
 */
package com.pelbelio.smart.dazhu.ui.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.databinding.ActivityGovWebBinding;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GovWebActivity extends BaseActivity<ActivityGovWebBinding> {

    @Override
    protected ActivityGovWebBinding getViewBinding() {
        return ActivityGovWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
        initWebSettings();

        // The views and settings are prepared before this check, so a launch without extras still
        // builds them and then finishes straight away.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // Missing keys fall back to an empty string, so the title bar shows no text and loadUrl
        // gets an empty URL rather than null.
        String webUrl = extras.getString("BUNDLE_WEB_URL", "");
        String title = extras.getString("BUNDLE_PAGE_TITLE", "");
        binding.titleBar.setCenterText(title);
        binding.wvWeb.loadUrl(webUrl);
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(view -> finish());

        // The cast assumes the title bar's right custom view is a LinearLayout holding both icons,
        // and findViewById searches only inside that layout.
        LinearLayout rightCustomView = (LinearLayout) binding.titleBar.getRightCustomView();
        View collectionImg = rightCustomView.findViewById(R.id.iv_collection);
        collectionImg.setOnClickListener(v -> showToast("系统正在维护中"));
        View shareImg = rightCustomView.findViewById(R.id.iv_share);
        shareImg.setOnClickListener(v -> showToast("系统正在维护中"));
    }

    //支持JS,加载本地和线上h5
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initWebSettings() {

        WebSettings webSettings = binding.wvWeb.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Text zoom is fixed at 100 percent so the page's font size does not follow the system
        // font scale.
        webSettings.setTextZoom(100);
        // 优先加载可视页面
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowContentAccess(true);

        webSettings.setDomStorageEnabled(true);//添加本地dom storage

        // 设置数据库路径
        webSettings.setDatabasePath(this.getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        //设置 Application Caches 缓存目录
        webSettings.setAppCacheMaxSize(1024 * 1024 * 32);
        webSettings.setAppCachePath(this.getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);// 设置运行对应页面的js,必须加的,否则影响运行对应页面的js功能
        // A wide viewport together with overview mode lets a page whose viewport is wider than the
        // screen open zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        //适应内容大小
        webSettings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // An alpha of 1 out of 255 makes the background almost fully transparent black, so
        // whatever lies beneath the WebView shows through where the page draws no background.
        binding.wvWeb.setBackgroundColor(Color.argb(1, 0, 0, 0));

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // This is set only on Lollipop and above, using the android.webkit constant.
        // MIXED_CONTENT_NEVER_ALLOW stops an HTTPS page from loading HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        binding.wvWeb.requestFocus(View.FOCUS_DOWN);
        binding.wvWeb.setWebChromeClient(new WebChromeClient() {

        });
        binding.wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

    }

}
