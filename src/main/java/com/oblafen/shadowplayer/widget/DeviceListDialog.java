/*
 * Wraps a centred, non-cancelable Dialog that holds a device list. The constructor inflates the
 * binding and wires the adapter and the close button, so the chained setters only swap data or
 * listeners before show. The close button does not dismiss the dialog itself: the close listener
 * has to call dismiss.
 */
package com.oblafen.shadowplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.adapter.DeviceListAdapter;
import com.oblafen.shadowplayer.bean.DeviceInfoBean;
import com.oblafen.shadowplayer.callback.ListEventCallback;
import com.oblafen.shadowplayer.databinding.DeviceListDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏设备列表弹窗：shows the list it is given (held by reference, redrawn by updateList); the close
 * button only calls the close listener, which decides about dismissing.
 */
public class DeviceListDialog {

    private Context context;
    private Dialog dialog;
    private DeviceListDialogBinding mBinding;
    /**
     * Created once in init and kept for the dialog's lifetime; every setter and updateList goes
     * through it.
     */
    private DeviceListAdapter adapter;
    private DialogCloseListener closeListener;

    public DeviceListDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        mBinding = DeviceListDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.DeviceListDialogStyle);
        // 只能通过关闭按钮关闭，以便停止设备列表更新
        dialog.setCancelable(false);
        dialog.setContentView(mBinding.getRoot());
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Starts with an empty list so the list view has an adapter before setListData is called.
        adapter = new DeviceListAdapter(new ArrayList<DeviceInfoBean>());
        mBinding.dldDataList.setAdapter(adapter);
        mBinding.dldBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A close listener must be set before the button is pressed; without one this call
                // throws NullPointerException.
                closeListener.onClose();
            }
        });
    }

    public DeviceListDialog setListData(List<DeviceInfoBean> deviceInfoBeans) {
        // Replaces the adapter's list and redraws at once.
        adapter.setDeviceInfoBeans(deviceInfoBeans);
        adapter.notifyDataSetChanged();
        return this;
    }

    public DeviceListDialog setItemOnClickListener(ListEventCallback callback) {
        adapter.setCallback(callback);
        return this;
    }

    public DeviceListDialog setDialogCloseListener(DialogCloseListener listener) {
        closeListener = listener;
        return this;
    }

    /**
     * 列表数据变化后刷新显示
     */
    public void updateList() {
        // Redraws from the list last given to setListData, so changes the caller made to that list
        // appear here.
        adapter.notifyDataSetChanged();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DialogCloseListener {
        void onClose();
    }
}
