/*
 * Displays one of two bundled text assets as plain text under a matching title, chosen by the
 * intent's "index" extra. onCreate fills two parallel arrays, initView indexes both of them, and
 * loadContentToFile reads the asset into the content TextView.
 */
package com.oblafen.shadowplayer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.shadowplayer.databinding.ActivityInventoryBinding;

import java.io.IOException;
import java.io.InputStream;

public class InventoryActivity extends AppCompatActivity {

    private ActivityInventoryBinding mBinding;
    private int privacyIndex;
    private String[] contents;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = ActivityInventoryBinding.inflate(getLayoutInflater());
        // Defaults to 0. Only 0 and 1 are valid; any other value throws
        // ArrayIndexOutOfBoundsException in initView.
        privacyIndex = getIntent().getIntExtra("index", 0);
        // contents and titles are parallel, so index 1 pairs user_privacy.txt with the title
        // "个人信息收集清单". Both must be set before initView runs.
        contents=new String[]{"sdk_privacy.txt","user_privacy.txt"};
        titles=new String[]{"第三方SDK信息共享清单","个人信息收集清单"};
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void initView() {
        mBinding.ainTxtTitle.setText(titles[privacyIndex]);
        loadContentToFile(contents[privacyIndex]);
    }

    private void loadContentToFile(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            // The buffer is sized from available(), filled by a single read and decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer, "UTF-8");
            mBinding.ainPrivacyContent.setText(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
