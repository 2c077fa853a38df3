/*
 * Lists local media files in a ListView. Each row shows a thumbnail, name, duration and size, and
 * has two tap targets: the more button and the whole row. Both report the row's position to a
 * LocalItemListener, and rows are reused through a ViewHolder stored in the row's tag.
 */
package com.oblafen.shadowplayer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblafen.shadowplayer.bean.MediaFileBean;
import com.oblafen.shadowplayer.databinding.LocalListItemBinding;

import java.io.File;
import java.util.List;

public class LocalVideoAdapter extends BaseAdapter {

    /**
     * Read directly on each call. After setMediaFileBeans, the owner must call
     * notifyDataSetChanged for the list view to redraw.
     */
    private List<MediaFileBean> mediaFileBeans;
    private LocalItemListener listener;

    public LocalVideoAdapter(List<MediaFileBean> mediaFileBeans) {
        this.mediaFileBeans = mediaFileBeans;
    }

    public void setMediaFileBeans(List<MediaFileBean> mediaFileBeans) {
        this.mediaFileBeans = mediaFileBeans;
    }

    public void setListener(LocalItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mediaFileBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaFileBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View target;
        if (convertView == null) {
            holder = new ViewHolder();
            LocalListItemBinding itemBinding = LocalListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            target = itemBinding.getRoot();
            holder.pic = itemBinding.lliItemPic;
            holder.title = itemBinding.lliItemTitle;
            holder.time = itemBinding.lliItemTime;
            holder.size = itemBinding.lliItemSize;
            holder.more = itemBinding.lliItemMore;
            holder.group = itemBinding.lliItemGroup;
            target.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            target = convertView;
        }
        MediaFileBean mediaFileBean = mediaFileBeans.get(position);
        // The path is wrapped in a File so Glide loads the local file. Keying the request to the
        // ImageView ties it to that view's host and replaces any earlier load on the recycled
        // view.
        Glide.with(holder.pic).load(new File(mediaFileBean.getFilePath())).into(holder.pic);
        holder.title.setText(mediaFileBean.getFileName());
        // Duration and size are shown as the bean supplies them, with no formatting here.
        holder.time.setText(mediaFileBean.getDuration());
        holder.size.setText(mediaFileBean.getFileSize());
        // Both listeners capture the position at bind time and are replaced on each bind, so a
        // recycled row reports its current item. The listener itself is looked up at click time,
        // so a null listener just ignores taps.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(position);
                }
            }
        });
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return target;
    }

    private static class ViewHolder {
        ImageView pic;
        TextView title;
        TextView time;
        TextView size;
        ImageView more;
        LinearLayout group;
    }

    public interface LocalItemListener {
        void onMoreClick(int index);

        void onItemClick(int index);
    }
}
