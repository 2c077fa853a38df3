/*
 * Screen for choosing a DLNA device and starting a cast. onCreateView wires five buttons and
 * starts DLNAManager, and once its callback reports a connection, a DLNAPlayer is stored on
 * MainApp and device browsing starts. The connect button opens a device dialog backed by
 * deviceInfoBeans, which a registry listener refills on every change. Picking a device connects
 * the player, and onConnect and onDisconnect set the static MainApp.isDeviceConnect. The media
 * buttons open ScreenActivity only when MainApp.permission_file and isDeviceConnect are both true;
 * otherwise a storage-permission flow runs, and its results, both under request code 1024, set
 * permission_file.
 */
package com.oblafen.shadowplayer.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.adorkable.iosdialog.IosAlertDialog;
import com.talvebex.da.core.DaStar;
import com.talvebex.da.util.CheckUtil;
import com.oblafen.shadowplayer.MainApp;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.activity.ScreenActivity;
import com.oblafen.shadowplayer.bean.DeviceInfoBean;
import com.oblafen.shadowplayer.callback.ListEventCallback;
import com.oblafen.shadowplayer.databinding.FragmentCastBinding;
import com.oblafen.shadowplayer.utils.UserSettingUtil;
import com.oblafen.shadowplayer.widget.DeviceListDialog;
import com.elnoren.libcastscreen.DLNAManager;
import com.elnoren.libcastscreen.DLNAPlayer;
import com.elnoren.libcastscreen.bean.DeviceInfo;
import com.elnoren.libcastscreen.listener.DLNADeviceConnectListener;
import com.elnoren.libcastscreen.listener.DLNARegistryListener;
import com.elnoren.libcastscreen.listener.DLNAStateCallback;
import com.elnoren.permissiondialog.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click, device-connection and list-item listener, so the buttons, the player and
 * the device dialog all call back into this one instance.
 */
public class CastFragment extends Fragment implements View.OnClickListener, DLNADeviceConnectListener, ListEventCallback {

    private MainApp mainApp;
    private DLNARegistryListener mDLNARegistryListener;

    private DeviceListDialog deviceListDialog;
    private PermissionDialog permissionDialog;

    /**
     * One list shared with DeviceListDialog and refilled in place, so the dialog shows changes
     * after updateList without being given a new list.
     */
    private List<DeviceInfoBean> deviceInfoBeans;
    private FragmentCastBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCastBinding.inflate(inflater, container, false);
        // MainApp holds mDLNAPlayer, so the player created here is reachable outside this
        // fragment.
        mainApp = (MainApp) getActivity().getApplicationContext();

        deviceInfoBeans = new ArrayList<>();

        initView();
        // Passes the container id "FL_cast", the same id that onMessgeEvent later gives to
        // CheckUtil.widgetVisibility.
        DaStar.get().getDaBlsAd(getActivity(),"hight",90,"containerid","FL_cast");
        // Registered on every view creation and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessgeEvent(String event) {
        // Only the exact string "noLimit" has an effect; any other String event posted on the
        // default bus is ignored.
        if (event.equals("noLimit")){
            CheckUtil.widgetVisibility(getActivity(),"FL_cast");
        }
    }

    private void initView() {
        mBinding.fcaBtnConnect.setOnClickListener(this);
        mBinding.fcaBtnMusic.setOnClickListener(this);
        mBinding.fcaBtnImage.setOnClickListener(this);
        mBinding.fcaBtnVideo.setOnClickListener(this);
        mBinding.fcaBtnInfo.setOnClickListener(this);
        initDlnaServer();
    }

    /**
     * type is 0, 1 or 2 for music, image or video, as set in onClick. Permission is checked before
     * connection, so without storage access the hint dialog appears even when a device is
     * connected.
     */
    private void toCastPage(int type) {
        if (MainApp.permission_file) {
            if (MainApp.isDeviceConnect) {
                Intent vIntent = new Intent(getActivity(), ScreenActivity.class)
                        .putExtra("index", 0)
                        .putExtra("type", type);
                startActivity(vIntent);
            } else {
                Toast.makeText(getActivity(), "请连接设备后再试", Toast.LENGTH_SHORT).show();
            }
        } else {
            showHintDialog();
        }
    }

    /**
     * 初始化DLNA服务
     */
    private void initDlnaServer() {
        DLNAManager.setIsDebugMode(false);
        // Player creation and browsing wait for onConnected, so neither happens if the service
        // never connects; onDisconnected does nothing and leaves any earlier player in place.
        DLNAManager.getInstance().init(getActivity(), new DLNAStateCallback() {
            @Override
            public void onConnected() {
                initDLNA();
                DLNAManager.getInstance().startBrowser(30);
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    /**
     * 创建投屏播放器并监听设备连接状态
     */
    private void initDLNA() {
        // Replaces any earlier player on MainApp, so each onConnected gives a new one with this
        // fragment as its connect listener.
        mainApp.mDLNAPlayer = new DLNAPlayer(getActivity());
        mainApp.mDLNAPlayer.setConnectListener(this);
    }

    private void showPermissionDialog(String title, String hint) {
        permissionDialog = new PermissionDialog(getActivity());
        permissionDialog.setTitle(title)
                .setHint(hint)
                .show();
    }

    /**
     * 显示设备列表弹窗
     */
    private void showDeviceDialog() {
        // A new dialog and listener are made on every connect click. The close handler and
        // onItemClick unregister only the listener currently saved in mDLNARegistryListener.
        deviceListDialog = new DeviceListDialog(getActivity());
        deviceListDialog.setListData(deviceInfoBeans)
                .setItemOnClickListener(this)
                .setDialogCloseListener(() -> {
                    DLNAManager.getInstance().unregisterListener(mDLNARegistryListener);
                    deviceListDialog.dismiss();
                });
        deviceListDialog.show();
        mDLNARegistryListener = new DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> deviceInfos) {
                // Rebuilds the whole list from the devices passed in, so devices that are gone
                // drop out; each DeviceInfo is wrapped in a DeviceInfoBean.
                deviceInfoBeans.clear();
                for (DeviceInfo deviceInfo : deviceInfos) {
                    deviceInfoBeans.add(new DeviceInfoBean(deviceInfo));
                }
                deviceListDialog.updateList();
            }
        };
        // Registered after show, so until the first onDeviceChanged the dialog shows whatever
        // deviceInfoBeans held from before.
        DLNAManager.getInstance().registerListener(mDLNARegistryListener);
    }

    private void getStoragePermission() {
        // Up to API 29 the runtime read and write permissions are requested; on later versions the
        // user is sent to the all-files access settings page, whose outcome arrives in
        // onActivityResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            showPermissionDialog("存储权限使用说明", "用于读取媒体文件进行投屏");
            String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String s : perm) {
                if (ContextCompat.checkSelfPermission(getActivity(), s) != PackageManager.PERMISSION_GRANTED) {
                    // The whole array is requested once, as soon as any one permission is found
                    // missing; the break prevents a second request.
                    requestPermissions(perm, 1024);
                    break;
                }
            }
        } else {
            Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The package: URI points the settings screen at this app's own entry.
            permissionIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(permissionIntent, 1024);
        }
    }

    /**
     * 应用的权限说明弹窗
     */
    private void showHintDialog() {
        IosAlertDialog myDialog = new IosAlertDialog(getActivity());
        myDialog.init();
        myDialog.setTitle("应用未授权");
        myDialog.setMsg(false, "使用该功能需要获取存储权限\n\n存储权限使用说明：\n该功能需要访问您的存储权限，以便访问您的媒体文件（音乐、照片、视频）进行投屏操作。\n\n是否授予应用存储权限?");
        myDialog.setNegativeButton("去授权", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while permission_file is false and checkPermissions allows a request;
                // the stored storage state is set to false before asking.
                if (!MainApp.permission_file) {
                    if (checkPermissions()) {
                        UserSettingUtil.setStorageState(getActivity(), false);
                        getStoragePermission();
                    }
                }
            }
        });
        myDialog.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myDialog.show();
    }

    /**
     * 检查权限状态
     *
     * @return 检查结果
     */
    private boolean checkPermissions() {
        boolean result = true;
        // Returns false only when the stored state is false, the device is on API 29 or lower, and
        // the system gives no rationale for WRITE_EXTERNAL_STORAGE; that case is treated as a
        // permanent denial. Above API 29 it always returns true.
        if (!UserSettingUtil.getStorageState(getActivity())) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getActivity(), "您已永久拒绝文件读写权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view ID; the info button opens ScreenActivity with index 1 and skips the
        // connection and permission checks.
        switch (v.getId()) {
            case R.id.fca_btn_connect:
                showDeviceDialog();
                break;
            case R.id.fca_btn_music:
                toCastPage(0);
                break;
            case R.id.fca_btn_image:
                toCastPage(1);
                break;
            case R.id.fca_btn_video:
                toCastPage(2);
                break;
            case R.id.fca_btn_info:
                Intent dIntent = new Intent(getActivity(), ScreenActivity.class)
                        .putExtra("index", 1);
                startActivity(dIntent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", String.valueOf(requestCode));
        // Closes the explanation dialog that getStoragePermission showed before the request.
        permissionDialog.dismiss();
        switch (requestCode) {
            case 1024:
                // Reads the current grant from the system rather than from grantResults, and
                // checks only WRITE_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("PermissionsResult", "ok");
                    MainApp.permission_file = true;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Limited to code 1024 on API 30 and above, the versions that take the settings-page
        // branch; resultCode is ignored and isExternalStorageManager decides.
        if (requestCode == 1024 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean isExternalStorageManager = Environment.isExternalStorageManager();
            if (isExternalStorageManager) {
                MainApp.permission_file = true;
            }
        }
    }

    @Override
    public void onConnect(DeviceInfo deviceInfo, int state) {
        // Sets the static flag that toCastPage reads, and shows the device's friendly name in
        // fcaTxtDevice.
        MainApp.isDeviceConnect = true;
        mBinding.fcaTxtDevice.setText("已连接：" + deviceInfo.getDevice().getDetails().getFriendlyName());
        Toast.makeText(getActivity(), "设备连接成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDisconnect(DeviceInfo deviceInfo, int state, int errorCode) {
        // Clearing the flag makes toCastPage refuse the media buttons until the next onConnect.
        MainApp.isDeviceConnect = false;
        // errorCode is shown as the failure code in the toast.
        Toast.makeText(getActivity(), "设备连接失败：" + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes deviceInfoBeans, the list the dialog displays; a bean with no
        // DeviceInfo is ignored and the dialog stays open.
        DeviceInfo mDeviceInfo = deviceInfoBeans.get(position).getDevice();
        if (mDeviceInfo == null) {
            return;
        }
        // Drops any current device before connecting the chosen one; the result arrives later
        // through onConnect or onDisconnect.
        mainApp.mDLNAPlayer.disconnect();
        mainApp.mDLNAPlayer.connect(mDeviceInfo);
        // Picking a device closes the dialog as its close button does, so list updates stop too.
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener);
        deviceListDialog.dismiss();
    }

    /**
     * Required by ListEventCallback; stop clicks have no effect in this fragment.
     */
    @Override
    public void onStopClick(int position) {

    }
}
