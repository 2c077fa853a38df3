/*
 * Shows castable media in a ListView. Each row has a title, a size / duration line, a preview
 * chosen by media type, and a stop button that is visible only while that item is being cast.
 * Music rows show either their cover from a URI or a fallback icon group, while image and video
 * rows load the file with Glide. Taps on the row and on the stop button both go to the
 * ListEventCallback with the row's position.
 */
package com.oblafen.shadowplayer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblafen.shadowplayer.bean.MediaFileBean;
import com.oblafen.shadowplayer.callback.ListEventCallback;
import com.oblafen.shadowplayer.databinding.MediaListItemBinding;
import com.oblafen.shadowplayer.widget.ExtShadowLayout;

import java.util.List;

/**
 * description:可投屏列表界面
 */

public class MediaListAdapter extends BaseAdapter {

    /**
     * Used only as the Glide context for cover loads.
     */
    private Context context;
    /**
     * Read directly on each call. Replacing it via setMediaFileBeans needs notifyDataSetChanged
     * before the rows redraw.
     */
    private List<MediaFileBean> mediaFileBeans;
    private ListEventCallback listEventCallback;

    public MediaListAdapter(Context context, List<MediaFileBean> mediaFileBeans) {
        this.context = context;
        this.mediaFileBeans = mediaFileBeans;
    }

    public void setListEventCallback(ListEventCallback listEventCallback) {
        this.listEventCallback = listEventCallback;
    }

    public void setMediaFileBeans(List<MediaFileBean> mediaFileBeans) {
        this.mediaFileBeans = mediaFileBeans;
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
        // Rows are inflated only when none can be recycled. The holder in the tag keeps the eight
        // views found at inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            MediaListItemBinding itemBinding = MediaListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            target = itemBinding.getRoot();
            holder.title = itemBinding.mliFileTitle;
            holder.info = itemBinding.mliFileInfo;
            holder.musicCover = itemBinding.mliMusicCover;
            holder.imageCover = itemBinding.mliImgCover;
            holder.stop = itemBinding.mliBtnStop;
            holder.iconGroup = itemBinding.mliIconGroup;
            holder.coverGroup = itemBinding.milCoverGroup;
            holder.itemGroup = itemBinding.mliItemGroup;
            target.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            target = convertView;
        }
        MediaFileBean mediaFileBean = mediaFileBeans.get(position);
        switch (mediaFileBean.getType()) {
            case 0:
                // Both groups have their visibility set in each branch, and the image cover is
                // hidden, since a recycled row may have shown another state last.
                holder.imageCover.setVisibility(View.GONE);
                // A null music cover takes the fallback branch: the icon group replaces the cover
                // group and the position is logged as an error.
                if (mediaFileBean.getMusicCover() != null) {
                    holder.iconGroup.setVisibility(View.GONE);
                    holder.coverGroup.setVisibility(View.VISIBLE);
                    // setImageURI decodes the URI on the calling thread, unlike the Glide loads
                    // used for the other types.
                    holder.musicCover.setImageURI(mediaFileBean.getMusicCover());
                } else {
                    Log.e("music cover invalid", String.valueOf(position));
                    holder.coverGroup.setVisibility(View.GONE);
                    holder.iconGroup.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            case 2:
                // The music groups are hidden, since a recycled row may have shown a music item.
                holder.iconGroup.setVisibility(View.GONE);
                holder.coverGroup.setVisibility(View.GONE);
                holder.imageCover.setVisibility(View.VISIBLE);
                // Glide is given the file path string and loads from the local file.
                Glide.with(context).load(mediaFileBean.getFilePath()).into(holder.imageCover);
                break;
        }
        // Set on every bind for all types, so a recycled row never keeps a stop button from a cast
        // item.
        holder.stop.setVisibility(mediaFileBean.isCast() ? View.VISIBLE : View.GONE);
        holder.title.setText(mediaFileBean.getFileName());
        // For example, a size of "12 MB" and a duration of "03:20" give the text "12 MB / 03:20".
        holder.info.setText(mediaFileBean.getFileSize() + " / " + mediaFileBean.getDuration());
        holder.itemGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listEventCallback != null) {
                    listEventCallback.onItemClick(position);
                }
            }
        });
        // The stop listener is attached even when the button is hidden. A GONE view takes no
        // clicks, so onStopClick fires only from rows whose item is being cast.
        holder.stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listEventCallback != null) {
                    listEventCallback.onStopClick(position);
                }
            }
        });
        return target;
    }


    static class ViewHolder {
        TextView title;
        TextView info;
        ImageView musicCover;
        ImageView imageCover;
        ImageView stop;
        ExtShadowLayout iconGroup;
        ExtShadowLayout coverGroup;
        LinearLayout itemGroup;
    }
}
