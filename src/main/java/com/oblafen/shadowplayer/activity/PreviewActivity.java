/*
 * Plays a single video in a Jzvd player, taking the path and title from the intent's "path" and
 * "name" extras. onCreate inflates the layout, starts playback through initView, and then calls
 * DaStar.get().getDaBlsAd. onDestroy releases every Jzvd player.
 */
package com.oblafen.shadowplayer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.talvebex.da.core.DaStar;
import com.jaeger.library.StatusBarUtil;
import com.oblafen.shadowplayer.databinding.ActivityPreviewBinding;

public class PreviewActivity extends AppCompatActivity {

    private ActivityPreviewBinding mBinding;
    private String fileName;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStateBar();
        mBinding = ActivityPreviewBinding.inflate(getLayoutInflater());
        fileName = getIntent().getStringExtra("name");
        filePath = getIntent().getStringExtra("path");
        setContentView(mBinding.getRoot());
        initView();
        DaStar.get().getDaBlsAd(this, "hight", 90, "containerid", "FL_prew");
    }

    private void initView() {
        // SAVE_PROGRESS is a static Jzvd flag, so turning it off affects every player in the
        // process, not just this one.
        Jzvd.SAVE_PROGRESS = false;
        mBinding.parVideoGroup.setVisibility(View.VISIBLE);
        // setUp gives the player its source and title before startVideo begins playback at once,
        // without a tap.
        mBinding.aprVideoView.setUp(filePath, fileName);
        mBinding.aprVideoView.fullscreenButton.setVisibility(View.GONE);
        mBinding.aprVideoView.startVideo();
    }

    private void initStateBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all Jzvd players stops playback when this screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
