/*
 * Shows cast documents as rows with a picture loaded by Glide and a title, and forwards a tap on a
 * row to a CastInfoListener with that row's position. Rows are recycled through a ViewHolder kept
 * in the row's tag, and the list passed to the constructor is read directly on every call.
 */
package com.oblafen.shadowplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.bean.DocumentBean;
import com.oblafen.shadowplayer.databinding.CastDocumentItemBinding;

import java.util.ArrayList;

public class DocumentAdapter extends BaseAdapter {
    /**
     * Used only for Glide, so image requests follow the lifecycle Glide derives from this context.
     */
    private Context context;
    private ArrayList<DocumentBean> documentBeans;
    private CastInfoListener listener;

    public DocumentAdapter(Context context, ArrayList<DocumentBean> documentBeans) {
        this.context = context;
        this.documentBeans = documentBeans;
    }

    public void setListener(CastInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return documentBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return documentBeans.get(position);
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
            CastDocumentItemBinding itemBinding = CastDocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            target = itemBinding.getRoot();
            holder.item = itemBinding.cdiBtnItem;
            holder.pic = itemBinding.cdiImgPic;
            holder.title = itemBinding.cdiTxtTitle;
            target.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            target = convertView;
        }
        DocumentBean documentBean = documentBeans.get(position);
        // Each bind starts a new load into the same ImageView. Glide cancels the earlier request
        // on that view, so a recycled row does not end up with the old row's picture.
        Glide.with(context).load(documentBean.getPic()).into(holder.pic);
        holder.title.setText(documentBean.getTitle());
        // The position is captured at bind time. The listener is read on click, so setListener may
        // be called after rows are bound.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDocumentClick(position);
                }
            }
        });
        return target;
    }

    private static class ViewHolder {
        ShadowLayout item;
        ImageView pic;
        TextView title;
    }

    /**
     * index is the position in the adapter's document list at the time the row was bound.
     */
    public interface CastInfoListener {
        void onDocumentClick(int index);
    }
}
