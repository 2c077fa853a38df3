/*
 * Shows one of three tool pages in a single container, chosen by the intent's "index" extra: 0
 * local, 1 private, 2 info. Each fragment is created together with the activity, and only the
 * selected one is attached.
 */
package com.oblafen.shadowplayer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.databinding.ActivityToolsBinding;
import com.oblafen.shadowplayer.fragment.InfoFragment;
import com.oblafen.shadowplayer.fragment.LocalFragment;
import com.oblafen.shadowplayer.fragment.PrivateFragment;

public class ToolsActivity extends AppCompatActivity {

    private ActivityToolsBinding mBinding;
    private LocalFragment localFragment=new LocalFragment();
    private PrivateFragment privateFragment=new PrivateFragment();
    private InfoFragment infoFragment=new InfoFragment();
    /**
     * Built in onCreate before selectPage reads it. Its order decides which index opens which
     * fragment.
     */
    private Fragment[] fragments;
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding=ActivityToolsBinding.inflate(getLayoutInflater());
        fragments=new Fragment[]{localFragment,privateFragment,infoFragment};
        // Defaults to 0. A value outside 0–2 makes selectPage throw
        // ArrayIndexOutOfBoundsException.
        pageIndex=getIntent().getIntExtra("index",0);
        setContentView(mBinding.getRoot());
        selectPage();
    }

    private void initStatusBar(){
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void selectPage(){
        // replace removes whatever is already in ato_frame_layout before adding the chosen
        // fragment, so only one page is present at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.ato_frame_layout,fragments[pageIndex])
                .show(fragments[pageIndex]).commit();
    }
}
