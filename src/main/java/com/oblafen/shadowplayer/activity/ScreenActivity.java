/*
 * Hosts either a media page or a help page in a single container, chosen by the intent's "index"
 * extra, and passes the "type" extra on to the media page. The status bar starts in light mode and
 * switches to dark mode for the help page.
 */
package com.oblafen.shadowplayer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.databinding.ActivityCastBinding;
import com.oblafen.shadowplayer.fragment.HelpFragment;
import com.oblafen.shadowplayer.fragment.MediaFragment;

public class ScreenActivity extends AppCompatActivity {

    MediaFragment mediaFragment = new MediaFragment();
    HelpFragment helpFragment = new HelpFragment();
    ActivityCastBinding mBinding;
    /**
     * pageFlag 0 selects MediaFragment and 1 selects HelpFragment; any other value leaves the
     * container empty. selectType matters only for page 0.
     */
    int pageFlag, selectType;
    Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = ActivityCastBinding.inflate(getLayoutInflater());
        pageFlag = getIntent().getIntExtra("index", 0);
        selectType = getIntent().getIntExtra("type", 0);
        fragments = new Fragment[]{mediaFragment, helpFragment};
        setContentView(mBinding.getRoot());
        selectFragmentPage(pageFlag);
    }

    private void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void selectFragmentPage(int index) {
        switch (index) {
            case 0:
                // setShowType is called on the fragment instance before the transaction commits,
                // so the value is already set when the fragment is attached.
                mediaFragment.setShowType(selectType);
                getSupportFragmentManager().beginTransaction().replace(R.id.aca_frame_layout, fragments[index]).show(fragments[index]).commit();
                break;
            case 1:
                // Overrides the light mode that initStatusBar set, for the help page only.
                StatusBarUtil.setDarkMode(this);
                getSupportFragmentManager().beginTransaction().replace(R.id.aca_frame_layout, fragments[index]).show(fragments[index]).commit();
                break;
        }
    }
}
