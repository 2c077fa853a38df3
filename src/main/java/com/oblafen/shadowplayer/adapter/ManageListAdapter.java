/*
 * Displays cast history entries in a ListView. Each row has a type icon, the file name and a type
 * label. There is no click handling: the entry's picId alone picks the icon and label, and rows
 * are reused through a ViewHolder in the row's tag.
 */
package com.oblafen.shadowplayer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.bean.HistoryCastBean;
import com.oblafen.shadowplayer.databinding.ManageListItemBinding;

import java.util.List;

public class ManageListAdapter extends BaseAdapter {

    /**
     * Read directly. After setHistoryCastBeans, notifyDataSetChanged is needed for the rows to
     * change.
     */
    private List<HistoryCastBean> historyCastBeans;

    public ManageListAdapter(List<HistoryCastBean> historyCastBeans) {
        this.historyCastBeans = historyCastBeans;
    }

    public void setHistoryCastBeans(List<HistoryCastBean> historyCastBeans) {
        this.historyCastBeans = historyCastBeans;
    }

    @Override
    public int getCount() {
        return historyCastBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return historyCastBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View target;
        if (convertView == null) {
            holder = new ViewHolder();
            ManageListItemBinding itemBinding = ManageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            target = itemBinding.getRoot();
            holder.icon = itemBinding.mliImgIcon;
            holder.title = itemBinding.mliTxtLabel;
            holder.hint = itemBinding.mliTxtPath;
            holder.group = itemBinding.mliItemGroup;
            target.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            target = convertView;
        }
        HistoryCastBean castBean = historyCastBeans.get(position);
        holder.title.setText(castBean.getFileName());
        // picId 0 maps to the music icon and "Audio", 1 to the photo icon and "Image", and 2 to
        // the video icon and "Video". For example, an entry with picId 2 shows the video icon and
        // the label "Video" beside its file name.
        switch (castBean.getPicId()) {
            case 0:
                holder.icon.setImageResource(R.drawable.ic_tab_music);
                holder.hint.setText("Audio");
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.ic_tab_photo);
                holder.hint.setText("Image");
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.ic_tab_video);
                holder.hint.setText("Video");
                break;
        }
        return target;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView hint;
        LinearLayout group;
    }
}
