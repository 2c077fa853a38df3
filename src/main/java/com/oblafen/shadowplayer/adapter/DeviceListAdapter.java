/*
 * Backs a list of receiver devices. Each row shows the device's friendly name under a fixed
 * receiver hint, and a tap on the row reports its position through the ListEventCallback. Rows are
 * reused through a ViewHolder stored in each row's tag.
 */
package com.oblafen.shadowplayer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.bean.DeviceInfoBean;
import com.oblafen.shadowplayer.callback.ListEventCallback;
import com.oblafen.shadowplayer.databinding.DlnaDeviceItemBinding;

import java.util.List;

/**
 * @description: 接收端列表适配器
 */

public class DeviceListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. Changes to this list, or a new list from setDeviceInfoBeans,
     * show only after the owner calls notifyDataSetChanged.
     */
    private List<DeviceInfoBean> deviceInfoBeans;
    private ListEventCallback callback;

    public DeviceListAdapter(List<DeviceInfoBean> deviceInfoBeans) {
        this.deviceInfoBeans = deviceInfoBeans;
    }

    public void setDeviceInfoBeans(List<DeviceInfoBean> deviceInfoBeans) {
        this.deviceInfoBeans = deviceInfoBeans;
    }

    public void setCallback(ListEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return deviceInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceInfoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View target;
        // A new row is inflated only when the list view has none to recycle. The holder is kept in
        // the tag so later binds skip the view lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            DlnaDeviceItemBinding itemBinding = DlnaDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            target = itemBinding.getRoot();
            holder.title = itemBinding.ddiTxtTitle;
            holder.hint = itemBinding.ddiTxtHint;
            holder.group = itemBinding.ddiItemGroup;
            target.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            target = convertView;
        }
        DeviceInfoBean deviceInfoBean = deviceInfoBeans.get(position);
        holder.title.setText(deviceInfoBean.getDevice().getDevice().getDetails().getFriendlyName());
        holder.hint.setText("接收端");
        // The listener is replaced on every bind so a recycled row reports its new position, which
        // is captured here at bind time. The callback is read at click time, so setCallback works
        // even after rows exist.
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(position);
                }
            }
        });
        return target;
    }

    static class ViewHolder {
        TextView title;
        TextView hint;
        ShadowLayout group;
    }
}
