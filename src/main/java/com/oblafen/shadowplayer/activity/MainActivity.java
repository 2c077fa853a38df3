/*
 * Hosts the app's four bottom tabs, each backed by a fragment instance held in a field, and wires
 * up navigation, storage-permission status and the exit flow. onCreate builds the navigation bar,
 * records in MainApp.permission_file whether file access is granted, and calls AppUtil.getTodayAd.
 * Tab clicks return through onNavigItemClick, which either refreshes the shared ManageFragment or
 * stops its casting. Back and home keys are intercepted to call DaStar.get().getDaCpAd and show an
 * exit dialog, and only that dialog's exit button finishes the activity.
 */
package com.oblafen.shadowplayer.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talvebex.da.core.DaStar;
import com.jaeger.library.StatusBarUtil;
import com.oblafen.shadowplayer.MainApp;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.databinding.ActivityMainBinding;
import com.oblafen.shadowplayer.fragment.CastFragment;
import com.oblafen.shadowplayer.fragment.ManageFragment;
import com.oblafen.shadowplayer.fragment.ToolsFragment;
import com.oblafen.shadowplayer.fragment.UserFragment;
import com.oblafen.shadowplayer.privacyview.AppUtil;
import com.oblafen.shadowplayer.privacyview.ExitDialog;
import com.elnoren.libsenavigation.bean.NavigationMode;
import com.elnoren.libsenavigation.callback.NavigEventCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigEventCallback {

    private ActivityMainBinding mBinding;
    /**
     * tabText, normalIcon, selectIcon and the fragments list are matched by index, so positions
     * 0–3 are cast, tools, cast record and settings. Changing the order in one array means
     * changing all of them. Indexes 1 and 2 share the same manage drawables.
     */
    private String[] tabText = {"投屏", "工具", "投屏记录", "设置"};
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private int[] normalIcon = {R.drawable.ic_cast_nor, R.drawable.ic_manage_nor,R.drawable.ic_manage_nor, R.drawable.ic_user_nor};
    private int[] selectIcon = {R.drawable.ic_cast_sel, R.drawable.ic_manage_sel,R.drawable.ic_manage_sel,R.drawable.ic_user_sel};
    /**
     * Each fragment is created once with the activity. onNavigItemClick calls manageFragment
     * directly, so it has to be the same instance that is handed to the navigation view.
     */
    private CastFragment castFragment = new CastFragment();
    private ToolsFragment toolsFragment=new ToolsFragment();
    private ManageFragment manageFragment = new ManageFragment();
    private UserFragment userFragment = new UserFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initNavigationBar();
        checkPermission();
        AppUtil.getTodayAd(this);
    }

    private void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
    }

    private void initNavigationBar(){
        // The add order fixes the tab positions that onNavigItemClick tests.
        fragments.add(castFragment);
        fragments.add(toolsFragment);
        fragments.add(manageFragment);
        fragments.add(userFragment);
        // build() runs last, after every setter has received its value.
        mBinding.amaNavView.setFragments(fragments)
                .setNavigLabels(tabText)
                .setNorNavigIcons(normalIcon)
                .setSelNavigIcons(selectIcon)
                .setSelTextColor("#447bfe")
                .setNorTextColor("#bfbfbf")
                .setNavigationMode(NavigationMode.SE_NAVIGATION_MODE_NORMAL)
                .setFragmentManager(getSupportFragmentManager())
                .setNavigEventCallback(this)
                .build();
    }

    /**
     * No permission is requested here, only read. On R and later the flag is overwritten with the
     * current all-files-access result, which may be false. On older versions it is only ever set
     * to true, and only when write access is granted.
     */
    private void checkPermission() {
        //Android 11 及以上检查是否拥有所有文件访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean isFileStorage = Environment.isExternalStorageManager();
            MainApp.permission_file = isFileStorage;
        } else {
            //检查写存储权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MainApp.permission_file = true;
            }
        }
    }

    @Override
    public void onNavigItemClick(int position) {
        // 投屏记录是第三个标签（position 2）：点它刷新列表，点其他标签停止记录页的投屏
        if (position == 2) {
            manageFragment.updateDataList();
        } else{
            if(manageFragment.isCastScreen){
                manageFragment.stopCastScreen();
            }
        }
    }

    /**
     * Sizes the dialog to 90% of the display width, e.g. 972 px on a display 1080 px wide.
     */
    private void ShowExitDialog() {
        ExitDialog dialog = new ExitDialog(this);
        TextView btn_exit = (TextView) dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        lp.width = (int) (display.getWidth() * 0.9); //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(lp);
        //1s延迟当前按钮功能
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1000 ms after the dialog is shown, so the exit button becomes enabled one
                // second later, whatever state the dialog layout gave it.
                btn_exit.setEnabled(true);
            }
        }, 1 * 1000);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses and then finishes. The enter button below only dismisses, which leaves
                // the activity running.
                dialog.dismiss();
                finish();
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes both keys, so back never triggers the default finish; the app is
        // left only through the dialog's exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_HOME) {
            // Called on every back or home press, before each new dialog is shown.
            DaStar.get().getDaCpAd(MainActivity.this);
            ShowExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
