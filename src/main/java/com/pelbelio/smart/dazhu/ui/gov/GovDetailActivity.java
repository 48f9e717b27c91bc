/*
 * Shows one policy item in detail. onCreate builds the views, reads the item id from the intent
 * extras and requests the item, and the reply fills the text fields and the HTML body. The WebView
 * calls back through a JavaScript bridge named App to set its own height once a page has loaded.
 * Links to spreadsheet, PDF or Word files are downloaded into a private folder and shown in a
 * TbsReaderView overlay, and any other link opens a separate web page. The download path and
 * openFile share downloadFileName, so the file opened is always the one tapped last.
 */
package com.pelbelio.smart.dazhu.ui.gov;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelbelio.smart.dazhu.R;
import com.pelbelio.smart.dazhu.base.BaseObjectModel;
import com.pelbelio.smart.dazhu.bean.FavorResultBean;
import com.pelbelio.smart.dazhu.bean.gov.GovListBean;
import com.pelbelio.smart.dazhu.databinding.ActivityGovDetailBinding;
import com.pelbelio.smart.dazhu.network.BaseSubscriber;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.network.NetworkManager;
import com.pelbelio.smart.dazhu.ui.base.BaseActivity;
import com.pelbelio.smart.dazhu.utils.ActivityUtil;
import com.pelbelio.smart.dazhu.utils.DateUtil;
import com.pelbelio.smart.dazhu.utils.HtmlUtil;
import com.pelbelio.smart.dazhu.utils.ShareUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述:政策法规详情页面
 */
public class GovDetailActivity extends BaseActivity<ActivityGovDetailBinding> {
    /**
     * Item id sent with both the detail request and the favor request. It stays 0 when the extra
     * is absent.
     */
    private int govId = 0;
    private ImageView ivCollection; //收藏按钮
    /**
     * Null until the detail reply arrives. doFavorGov later flips its favor flag in place before
     * the page is drawn again.
     */
    private GovListBean govListBean;

    private long taskId;
    private TbsReaderView tbsReaderView;
    /**
     * Filled in onCreate. The same folder is also used as the download folder.
     */
    private String tbsReaderTemp = "";
    private String downloadFilePath = "";// 下载目录
    /**
     * Last path segment of the most recently tapped file link. openFile reads it to choose which
     * file to show.
     */
    private String downloadFileName;// 下载文件名称

    @Override
    protected ActivityGovDetailBinding getViewBinding() {
        return ActivityGovDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // Downloaded files and the reader's temporary files share one folder under the app's data
        // directory.
        tbsReaderTemp = "data/data/" + getPackageName() + "/TbsReaderTemp";
        downloadFilePath = tbsReaderTemp;
        // initView must run first because the detail reply writes into the WebView and collection
        // icon set up there.
        initView();
        initData();
        getGovDetail();
    }

    @Override
    public void onBackPressed() {
        // A visible document overlay is closed first. The page itself is left only when no overlay
        // is shown. The title-bar back button in initView follows the same rule.
        if (binding.flTbsReaderView.getVisibility() == View.VISIBLE) {
            binding.flTbsReaderView.setVisibility(View.GONE);
            tbsReaderView.onStop();
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        binding.titleBar.getLeftImageButton().setOnClickListener(v -> {
            if (binding.flTbsReaderView.getVisibility() == View.VISIBLE) {
                binding.flTbsReaderView.setVisibility(View.GONE);
                tbsReaderView.onStop();
            } else {
                finish();
            }
        });
        // The right custom view is cast to LinearLayout and must contain both the collection icon
        // and the share icon.
        LinearLayout rightView = (LinearLayout) binding.titleBar.getRightCustomView();
        ivCollection = rightView.findViewById(R.id.iv_collection);
        View ivShare = rightView.findViewById(R.id.iv_share);
        // Sharing does nothing until the detail has loaded, because it needs the title.
        ivShare.setOnClickListener(v -> {
            if (govListBean != null) {
                ShareUtil.share(currentActivity, govListBean.getTitle(), "");
            }
        });

        //加载网页
        binding.wvContent.getSettings().setJavaScriptEnabled(true);
        binding.wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.wvContent.setVerticalScrollBarEnabled(false);
        binding.wvContent.setVerticalScrollbarOverlay(false);
        binding.wvContent.setHorizontalScrollBarEnabled(false);
        binding.wvContent.setHorizontalScrollbarOverlay(false);
        //放大或缩小页面到合适大小后再显示
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
            case 120:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case 240:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        binding.wvContent.getSettings().setDefaultZoom(zoomDensity);
        binding.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Asks the page for its body height in CSS pixels and passes it to resize through
                // the bridge registered below.
                binding.wvContent.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                //如果是文件类型
                if (url.endsWith(".xlsx") || url.endsWith(".xls")
                        || url.endsWith(".pdf") || url.endsWith(".doc")
                        || url.endsWith(".docx")) {
                    downloadFile(url);
                } else {
                    ActivityUtil.goToWeb(currentActivity, url,
                            govListBean != null ? govListBean.getTitle() : "");
                }
                return true;
            }
        });
        // The name "App" must match the object used by the script in onPageFinished.
        binding.wvContent.addJavascriptInterface(this, "App");
        binding.flTbsReaderView.removeAllViews();
        // A single reader view is created per activity and reused for every file opened. Its
        // callback ignores all actions.
        tbsReaderView = new TbsReaderView(currentActivity, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args, Object result) {
            }
        });
        binding.flTbsReaderView.addView(tbsReaderView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tbsReaderView.onStop();
    }

    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.wvContent.setLayoutParams(new
                        LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height *
                        getResources().getDisplayMetrics().density)));
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes, and govId stays 0.
        if (bundle == null) {
            finish();
            return;
        }
        govId = bundle.getInt("govId", 0);
    }

    //获取政策详情
    private void getGovDetail() {
        // The request runs on the io scheduler, and results come back on the main thread so onNext
        // can touch views.
        NetworkManager.getInstance()
                .getGovDetail(govId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GovListBean>>(currentActivity, true) {

                    @Override
                    public void onNext(BaseObjectModel<GovListBean> listModel) {
                        super.onNext(listModel);
                        // A missing model or missing data leaves the page's fields as they were.
                        if (listModel == null || listModel.data == null) {
                            return;
                        }
                        // Stored before showGovDetail, which reads every value from this field.
                        govListBean = listModel.data;
                        showGovDetail();
                    }
                });
    }

    //显示政策详情
    private void showGovDetail() {
        // Runs again after each favor toggle. It resets all texts, reloads the HTML and replaces
        // the click listeners.
        binding.tvTitle.setText(govListBean.getTitle());
        binding.tvPublisher.setText("发布单位：" + govListBean.getPublisher());
        binding.tvFileNo.setText("文件号：" + (TextUtils.isEmpty(govListBean.getFile_no()) ? ""
                : govListBean.getFile_no()));
        binding.tvSource.setText(govListBean.getSource());
        // Falls back to the creation time when no publish time is given.
        String publishTime = govListBean.getPublish_at();
        if (TextUtils.isEmpty(publishTime)) {
            publishTime = govListBean.getCreated_at();
        }
        binding.tvPublishAt.setText("发布时间：" +
                DateUtil.transformDateTimeToDate(publishTime));
        binding.tvViews.setText("浏览次数：" + govListBean.getViews() + "次");
        String content = govListBean.getContent();
        // Content that checkHtml does not accept as HTML is first passed through formatHtml.
        if (!HtmlUtil.checkHtml(content)) {
            content = HtmlUtil.formatHtml(content);
        }
        //加载网页
        String html = content.replace("<img", "<img width=\"100%\"");
        binding.wvContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The icon follows the current favor flag. After a toggle it shows the state reported by
        // the server.
        if (govListBean.isIs_favor()) {
            ivCollection.setImageResource(R.mipmap.ic_collectioned);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_un_collection);
        }

        binding.tvSource.setOnClickListener(v ->
                ActivityUtil.goToWeb(currentActivity, govListBean.getSource(),
                        govListBean.getTitle()));

        ivCollection.setOnClickListener(v -> doFavorGov());
    }

    //收藏/取消 科技政策
    private void doFavorGov() {
        // If checkLogin returns false, no request is sent.
        if (!LoginService.getInstance().checkLogin(currentActivity)) {
            return;
        }
        // Sends one request with type "policy" and this id. The reply tells whether the item is
        // now favored.
        NetworkManager.getInstance()
                .favor("policy", govId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FavorResultBean>>(currentActivity, true) {

                    @Override
                    public void onNext(BaseObjectModel<FavorResultBean> resultModel) {
                        super.onNext(resultModel);
                        if (resultModel == null || resultModel.data == null) {
                            return;
                        }
                        // An is_favor of 1 means favored. Any other value is treated as not
                        // favored.
                        if (resultModel.data.getIs_favor() == 1) {
                            govListBean.setIs_favor(true);
                            showToast("收藏成功");
                        } else {
                            govListBean.setIs_favor(false);
                            showToast("取消收藏成功");
                        }
                        // Redraws the page so the icon matches the new state.
                        showGovDetail();
                    }
                });
    }

    /* 下载文件
    * pdfUrl
    * */
    private void downloadFile(String url) {
        downloadFileName = url.substring(url.lastIndexOf("/") + 1);
        //判断文件目录是否存在
        final File file = new File(downloadFilePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }
        }
        File pdfFile = new File(downloadFilePath, downloadFileName);
        // A file already on disk is opened at once, and no network request is made.
        if (pdfFile.exists()) {
            openFile();
            return;
        }
        // Each download writes and opens its own name, even when another link is tapped meanwhile.
        final String fileName = downloadFileName;
        Request request = new Request.Builder().url(url).build();
        // A new client is built for each download.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure is reported on an OkHttp thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(() -> showToast("文件下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An error reply is not a document: nothing is saved under its name.
                if (!response.isSuccessful()) {
                    response.close();
                    // Reuses the failure path so an HTTP error shows the same toast as a network
                    // error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // The folder is checked again when the reply arrives, because downloadFile's check
                // ran before the request.
                File dir = new File(downloadFilePath);
                if (!dir.exists()) { // 判断文件目录是否存在
                    if (!dir.mkdirs()) {
                        return;
                    }
                }
                File file = new File(dir, fileName);
                Log.i("QbSdk", file.getAbsolutePath());
                try {
                    if (!file.exists()) {
                        // If the file cannot be created, nothing is written and no toast is shown.
                        if (!file.createNewFile()) {
                            return;
                        }
                    }
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1 at the end of the
                    // stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // onResponse runs on an OkHttp worker thread. Message 1 hands off to the
                    // main-looper handler so openFile() touches views on the UI thread. Only the
                    // file that was tapped last is opened.
                    if (fileName.equals(downloadFileName)) {
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A broken download leaves no partial file to be opened later as complete.
                    file.delete();
                } finally {
                    // Both streams are closed even after a failed copy. Errors while closing are
                    // ignored.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }


        });
    }

    /**
     * Bound to the main looper so openFile can touch views. Only message 1 is handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 下载完成，打开文件
                openFile();
            }
        }
    };

    private void openFile() {
        // Creates only the last folder level, using mkdir. A failure is just logged, and opening
        // is still attempted.
        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
            if (!file.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        // Always builds the path from downloadFileName, so it opens the file tapped last.
        File pdfFile = new File(downloadFilePath, downloadFileName);
        String fileType = getFileType(pdfFile.getAbsolutePath());
        // preOpen checks whether the reader can handle this extension. If it returns false, the
        // overlay stays hidden and nothing is shown.
        boolean openFileResult = tbsReaderView.preOpen(fileType, false);
        if (openFileResult) {
            binding.flTbsReaderView.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("filePath", pdfFile.getAbsolutePath());
            bundle.putString("tempPath", tbsReaderTemp);
            tbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last dot in the whole path: ".../TbsReaderTemp/report.docx" gives
     * "docx". An empty path or a path with no dot gives "".
     */
    private String getFileType(String path) {
        String fileType = "";

        if (TextUtils.isEmpty(path)) {
            Log.d("print", "path---->null");
            return fileType;
        }
        Log.d("print", "path:" + path);
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex <= -1) {
            Log.d("print", "dotIndex <= -1");
            return fileType;
        }

        fileType = path.substring(dotIndex + 1);
        Log.d("print", "path.substring(dotIndex + 1)------>" + fileType);
        return fileType;
    }

}
