/*
 * Shows a bundled asset page in a WebView under a title, taking both from the launching intent's
 * "title" and "file" extras. onCreate sets up the status bar and inflates the binding. initView
 * then configures the WebView and loads the page, after which onCreate calls
 * DaStar.get().getDaBlsAd. The back button finishes the activity.
 */
package com.oblafen.shadowplayer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvebex.da.core.DaStar;
import com.jaeger.library.StatusBarUtil;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.databinding.ActivityDocumentBinding;
import com.oblafen.shadowplayer.utils.WebClientUtil;

public class DocumentActivity extends AppCompatActivity implements View.OnClickListener,
        WebClientUtil.OnWebLoadCallback {

    /**
     * Assigned in onCreate before initView reads it.
     */
    private ActivityDocumentBinding mBinding;
    private WebClientUtil webClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = ActivityDocumentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Either extra may be null. A missing "file" makes the URL end in "null", because string
        // concatenation turns null into that text.
        initView(getIntent().getStringExtra("title"),getIntent().getStringExtra("file"));
        // Runs after setContentView, so the inflated layout is already attached when this call is
        // made.
        DaStar.get().getDaBlsAd(this,"hight", 90, "containerid", "FL_dcmt");
    }

    private void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void initView(String title,String file) {
        mBinding.adoTxtTitle.setText(title);
        mBinding.adoBtnBack.setOnClickListener(this);
        // The same WebClientUtil instance acts as the WebViewClient and reports back to this
        // activity through the two empty callbacks below.
        webClientUtil = new WebClientUtil();
        webClientUtil.setOnWebLoadCallback(this);
        //默认支持js
        mBinding.adoWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.adoWebView.setWebViewClient(webClientUtil);
        //使用宽视口
        mBinding.adoWebView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        mBinding.adoWebView.getSettings().setLoadWithOverviewMode(true);
        //支持缩放
        mBinding.adoWebView.getSettings().setSupportZoom(true);
        //下面两行为设置显示缩放
        mBinding.adoWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled, but the on-screen zoom buttons are hidden.
        mBinding.adoWebView.getSettings().setDisplayZoomControls(false);
        //加载assets/document文件夹下面的文件
        mBinding.adoWebView.loadUrl("file:///android_asset/document/" + file);
    }

    @Override
    public void onClick(View view) {
        // Only ado_btn_back is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.ado_btn_back:
                finish();
                break;
        }
    }

    /**
     * Left empty, so neither a finished load nor an HTTP error changes the screen.
     */
    @Override
    public void onPageFinished() {

    }

    @Override
    public void onReceivedHttpError() {

    }

}
