/*
 * Backs a ListView of files with one row per FileListBean and keeps which rows are ticked in a map
 * from row index to Boolean. Rows are inflated through SelectorListItemBinding and reused through
 * a ViewHolder stored in the view tag. Each bind sets the title, an icon or Glide thumbnail chosen
 * by file type, and a formatted file size. In single mode a row tap goes to the listener. In
 * multiple mode the CheckBox is shown, and each tap on it flips the map entry, reports the change
 * and redraws the list.
 */
package com.elnoren.fileselector.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.fileselector.R;
import com.elnoren.fileselector.bean.FileListBean;
import com.elnoren.fileselector.databinding.SelectorListItemBinding;
import com.elnoren.fileselector.listener.ListEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileListAdapter extends BaseAdapter {
    private List<FileListBean> fileListBeans;
    private Context context;
    private int executeCount;
    /**
     * Keyed by row index, not by file, so it must be rebuilt through setMediaListBean whenever the
     * list changes. getView unboxes the entry for every position it binds, so each position needs
     * a key.
     */
    private Map<Integer, Boolean> selectedList;
    /**
     * May stay null; each callback checks it before calling.
     */
    private ListEventListener listener;
    /**
     * True shows the CheckBox on every row and makes row taps do nothing. False hides the CheckBox
     * and sends row taps to the listener.
     */
    private boolean multipleMode;

    /**
     * selectedList is filled through setMediaListBean, so every row of the given list starts
     * unselected.
     */
    public FileListAdapter(Context context, List<FileListBean> fileListBeans, boolean multipleMode) {
        this.context = context;
        this.fileListBeans = fileListBeans;
        this.multipleMode = multipleMode;
        selectedList = new HashMap<>();
        setMediaListBean(fileListBeans);
    }

    /**
     * 设置列表数据
     *
     * @param fileListBeans 文件数据
     */
    public void setMediaListBean(List<FileListBean> fileListBeans) {
        // The old keys are dropped and every index of the new list is reset to false, so
        // getSelectedList holds entries only for rows that exist.
        this.fileListBeans = fileListBeans;
        selectedList.clear();
        for (int i = 0; i < fileListBeans.size(); i++) {
            selectedList.put(i, false);
        }
    }

    /**
     * 设置监听事件
     *
     * @param listener 监听器
     */
    public void setListener(ListEventListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前选中的数据
     *
     * @return 当前选中列表
     */
    public Map<Integer, Boolean> getSelectedList() {
        return selectedList;
    }

    @Override
    public int getCount() {
        return fileListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return fileListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not stay with a file when the list is replaced
        // or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder contentHolder;
        executeCount++;
        if (convertView == null) {
            contentHolder = new ViewHolder();
            // Inflated against parent without attaching it, so the ListView can add the row itself
            // with the parent's layout params.
            SelectorListItemBinding mediaListItemBinding = SelectorListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            convertView = mediaListItemBinding.getRoot();
            contentHolder.label = mediaListItemBinding.sliTxtTitle;
            contentHolder.hint = mediaListItemBinding.sliTxtSize;
            contentHolder.icon = mediaListItemBinding.sliImgIcon;
            contentHolder.checkBox = mediaListItemBinding.sliCheckBox;
            contentHolder.group = mediaListItemBinding.sliItemGroup;
            // Storing the holder in the tag is what the else branch relies on to find the child
            // views again.
            convertView.setTag(contentHolder);
        } else {
            // A recycled row gets its child views back from the tag set above, so no new
            // lookups are needed.
            contentHolder = (ViewHolder) convertView.getTag();
        }
        FileListBean fileListBean = fileListBeans.get(position);
        // The state must be set on every bind because a recycled CheckBox still shows the state of
        // the row it last held.
        contentHolder.checkBox.setChecked(selectedList.get(position));
        contentHolder.checkBox.setVisibility(multipleMode ? View.VISIBLE : View.GONE);
        contentHolder.label.setText(fileListBean.getFileName());
        // File type codes: 0 audio, 1-2 previewable media, 3 pdf, 4 zip, 5 doc, 6 xls, 7 ppt
        switch (fileListBean.getFileType()) {
            case 0:
                contentHolder.icon.setImageResource(R.drawable.selector_audio_file);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            case 1:
            case 2:
                // Types 1 and 2 show a thumbnail of the file itself instead of a fixed drawable,
                // and Glide ties the request to the adapter's context.
                Glide.with(context).load(fileListBean.getFile()).into(contentHolder.icon);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            case 3:
                contentHolder.icon.setImageResource(R.drawable.selector_pdf_file);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            case 4:
                contentHolder.icon.setImageResource(R.drawable.selector_zip_file);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            case 5:
                contentHolder.icon.setImageResource(R.drawable.selector_doc_file);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            case 6:
                contentHolder.icon.setImageResource(R.drawable.selector_xls_file);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            case 7:
                contentHolder.icon.setImageResource(R.drawable.selector_ppt_file);
                contentHolder.hint.setText(Formatter.formatFileSize(context, fileListBean.getFile().length()));
                break;
            default:
                break;
        }
        // A new listener replaces the old one on each bind, so the captured position is always the
        // row this view now shows.
        contentHolder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multiple mode a row tap is ignored, and selection happens only through the
                // CheckBox.
                if (!multipleMode) {
                    if (listener != null) {
                        listener.onMediaItemClock(position);
                    }
                }
            }
        });
        contentHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if row 3 holds false, a tap stores true and calls onItemSelected(3,
                // 0, 0), and a second tap stores false and calls onItemUnSelected(3, 0, 0). The
                // two trailing arguments are always zero.
                if (selectedList.get(position)) {
                    selectedList.put(position, false);
                    if (listener != null) {
                        listener.onItemUnSelected(position, 0, 0);
                    }
                } else {
                    selectedList.put(position, true);
                    if (listener != null) {
                        listener.onItemSelected(position, 0, 0);
                    }
                }
                // Rebinding the visible rows makes each CheckBox show the map value that was just
                // written.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the five views each bind writes to. group is the binding's root view, so its click
     * listener covers the whole row.
     */
    private static class ViewHolder {
        CheckBox checkBox;
        TextView hint;
        ImageView icon;
        TextView label;
        RelativeLayout group;
    }
}
