/*
 * Shows the saved cast history for one media tab and lets the user cast a record again or delete
 * it. A tab click sets tabIndex (music 0, image 1, video 2) and reloads that tab's rows from the
 * database. The list stays empty until a tab is clicked or updateDataList is called. Tapping a row
 * starts the shared DLNA player from MainApp, and only when MainApp reports a connected device.
 * Holding a row opens a dialog that removes the record from the database and from the list. The
 * fragment also listens on EventBus between view creation and view destruction.
 */
package com.oblafen.shadowplayer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adorkable.iosdialog.IosAlertDialog;
import com.talvebex.da.core.DaStar;
import com.talvebex.da.util.CheckUtil;
import com.oblafen.shadowplayer.MainApp;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.adapter.ManageListAdapter;
import com.oblafen.shadowplayer.bean.HistoryCastBean;
import com.oblafen.shadowplayer.database.DatabaseOperate;
import com.oblafen.shadowplayer.databinding.FragmentManageBinding;
import com.elnoren.libcastscreen.bean.MediaInfo;
import com.elnoren.libcastscreen.listener.DLNAControlCallback;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.action.ActionInvocation;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManageFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemLongClickListener,AdapterView.OnItemClickListener {

    private FragmentManageBinding mBinding;

    /**
     * Starts at 0, the index the music tab sets. It is passed to the database query as is.
     */
    private int tabIndex;

    private List<HistoryCastBean>historyCastBeans;

    private ManageListAdapter manageListAdapter;

    private MainApp mainApp;

    /**
     * Set true only when a start succeeds and false only when a stop succeeds. A failed call
     * leaves it unchanged.
     */
    public boolean isCastScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is cast to reach the shared mDLNAPlayer used by the start and
        // stop calls.
        mainApp = (MainApp)getActivity().getApplicationContext();
        mBinding = FragmentManageBinding.inflate(inflater,container,false);
        historyCastBeans = new ArrayList<>();
        initView();

        DaStar.get().getDaBlsAd(this.getActivity(),"hight",90,"containerid","FL_mage");

        // Registered on every view creation and unregistered in onDestroyView. String events
        // equal to "noLimit" update the FL_mage widget.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessgeEvent(String code){
        if (code.equals("noLimit")){
            CheckUtil.widgetVisibility(this.getActivity(),"FL_mage");
        }
    }

    private void initView() {
        mBinding.fmaTabMusic.setOnClickListener(this);
        mBinding.fmaTabImage.setOnClickListener(this);
        mBinding.fmaTabVideo.setOnClickListener(this);

        manageListAdapter = new ManageListAdapter(historyCastBeans);
        mBinding.fmaDataList.setAdapter(manageListAdapter);
        mBinding.fmaDataList.setOnItemClickListener(this);
        mBinding.fmaDataList.setOnItemLongClickListener(this);
    }

    public void updateDataList(){
        // Replaces the list reference. Later row indexes, including the one captured by the delete
        // dialog, refer to this list.
        historyCastBeans = DatabaseOperate.getHistoryItem(MainApp.sqLiteDatabase,tabIndex);
        manageListAdapter.setHistoryCastBeans(historyCastBeans);
        manageListAdapter.notifyDataSetChanged();
    }

    private void showDeleteDialog(final int index){
        IosAlertDialog iosAlertDialog = new IosAlertDialog(getActivity());
        iosAlertDialog.init();
        iosAlertDialog.setTitle("提示");
        iosAlertDialog.setMsg(true,"\n要删除此投屏记录吗？\n");
        iosAlertDialog.setNegativeButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database row is removed by its record id first, then the list entry at the
                // index captured when the dialog was opened.
                DatabaseOperate.deleteRecord(MainApp.sqLiteDatabase,historyCastBeans.get(index).getId());
                historyCastBeans.remove(index);
                manageListAdapter.notifyDataSetChanged();
            }
        });
        iosAlertDialog.setPositiveButton("取消",null);
        iosAlertDialog.show();
    }

    private void startCastScreen(String mediaPath){
        MediaInfo mediaInfo = new MediaInfo();
        if (!TextUtils.isEmpty(mediaPath)) {
            // The media id is the path's bytes in the platform default charset, Base64 encoded
            // with no line breaks. An empty or null path leaves both id and uri unset.
            mediaInfo.setMediaId(Base64.encodeToString(mediaPath.getBytes(), Base64.NO_WRAP));
            mediaInfo.setUri(mediaPath);
        }
        // A stop is sent before the new source is set, so a cast already running is ended first.
        stopCastScreen();
        mediaInfo.setMediaType(MediaInfo.TYPE_MIXED);
        mainApp.mDLNAPlayer.setDataSource(mediaInfo);
        mainApp.mDLNAPlayer.start(new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                // This callback is the only place that marks a cast as running.
                isCastScreen = true;
            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    public void stopCastScreen(){
        mainApp.mDLNAPlayer.stop(new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {
                isCastScreen = false;
            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tab id maps to a fixed index. Clicking the tab that is already shown reloads it
        // anyway.
        switch (view.getId()){
            case R.id.fma_tab_image:
                tabIndex = 1;
                updateDataList();
                break;
            case R.id.fma_tab_music:
                tabIndex = 0;
                updateDataList();
                break;
            case R.id.fma_tab_video:
                tabIndex = 2;
                updateDataList();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A static flag on MainApp. Without a device, only a toast is shown and nothing is sent.
        if (MainApp.isDeviceConnect){
            startCastScreen(historyCastBeans.get(position).getFilePath());
        }else {
            Toast.makeText(getActivity(),"请连接设备后再进行投屏操作",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        showDeleteDialog(position);
        // Returning true consumes the long press, so the tap handler does not also run for it.
        return true;
    }
}
