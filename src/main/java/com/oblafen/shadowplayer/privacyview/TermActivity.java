/*
 * Shows either the privacy policy or the user terms, chosen in onCreate from the "type" extra. It
 * reads the matching text file from assets as UTF-8 and puts it in the content view under a fixed
 * title.
 */
package com.oblafen.shadowplayer.privacyview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.oblafen.shadowplayer.databinding.ActivityTermBinding;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用户协议 / 隐私政策页面：按 "type" extra（"Term" 或 "Privacy"）显示 assets 中对应的文本。
 */
public class TermActivity extends AppCompatActivity {

    private ActivityTermBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTermBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Only the exact string "Privacy" picks the policy, so a missing or different "type" extra
        // shows the user terms. Calling equals on the literal keeps a null extra from throwing.
        if ("Privacy".equals(getIntent().getStringExtra("type"))) {
            mBinding.textPrivacyTitle.setText("隐私政策");
            loadContentToFile("privacy_policy.txt");
        } else {
            mBinding.textPrivacyTitle.setText("用户协议");
            loadContentToFile("user_term.txt");
        }
    }

    private void loadContentToFile(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            // The buffer is sized by available() and filled by a single read call. On an
            // IOException the content view keeps its previous text and the stack trace is printed.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            mBinding.tvContent.setText(new String(buffer, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
