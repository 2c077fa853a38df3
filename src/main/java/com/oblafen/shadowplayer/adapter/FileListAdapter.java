/*
 * Binds files to RecyclerView rows in one of two modes, fixed at construction by the encrypt flag.
 * In encrypt mode each row has a remove button and its preview loads from the source path.
 * Otherwise the remove button is hidden, an unchecked box is shown, and the preview loads from the
 * target path. Type 0 files get the music icon, types 1 and 2 get a Glide preview, and every click
 * goes to the FileListener with the holder's current adapter position.
 */
package com.oblafen.shadowplayer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.bean.EncryptInfoBean;
import com.oblafen.shadowplayer.databinding.FileListItemBinding;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    private List<EncryptInfoBean> encryptInfoBeans;
    private FileListener listener;
    /**
     * Chooses the row mode and which path the preview loads from. It is set once, in the
     * constructor.
     */
    boolean encrypt;

    public FileListAdapter(List<EncryptInfoBean> encryptInfoBeans, boolean encrypt) {
        this.encryptInfoBeans = encryptInfoBeans;
        this.encrypt = encrypt;
    }

    /**
     * Swapping the list does not notify RecyclerView, so the caller must call a notify method
     * before the new items show.
     */
    public void setEncryptInfoBeans(List<EncryptInfoBean> encryptInfoBeans) {
        this.encryptInfoBeans = encryptInfoBeans;
    }

    public void setListener(FileListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FileListItemBinding itemBinding = FileListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EncryptInfoBean encryptInfoBean = encryptInfoBeans.get(position);
        holder.title.setText(encryptInfoBean.getFileName());
        holder.path.setText(encryptInfoBean.getSourcePath());
        switch (encryptInfoBean.getFileType()) {
            case 0:
                // Clears any picture left from an earlier bind, and any load still pending for it,
                // since holders are reused.
                Glide.with(holder.image.getContext()).clear(holder.image);
                holder.image.setImageResource(0);
                holder.icon.setImageResource(R.drawable.ic_tab_music);
                break;
            case 1:
            case 2:
                // Clears the music icon a reused holder may still show, so only the preview is
                // visible.
                holder.icon.setImageResource(0);
                Glide.with(holder.image.getContext()).load(encrypt ? encryptInfoBean.getSourcePath() : encryptInfoBean.getTargetPath()).into(holder.image);
                break;
        }
        if (encrypt) {
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than captured at bind, so the
                        // index stays right after items are inserted or removed without a rebind.
                        // It is RecyclerView.NO_POSITION if the holder is no longer bound to an
                        // item.
                        listener.onRemoveClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.remove.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // The box is reset on every bind, so it does not keep its state when the holder is
            // reused. Which items are selected must be tracked from the onItemCheck calls.
            holder.checkBox.setChecked(false);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // isChecked is read after the click has already toggled the box, so
                        // selected is the new state.
                        listener.onItemCheck(holder.getAdapterPosition(), holder.checkBox.isChecked());
                    }
                }
            });
        }
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return encryptInfoBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView path;
        ImageView icon;
        ImageView image;
        ImageView remove;
        CheckBox checkBox;
        LinearLayout group;

        public ViewHolder(FileListItemBinding binding) {
            super(binding.getRoot());
            title = binding.fliItemTitle;
            path = binding.fliItemPath;
            icon = binding.fliItemIcon;
            image = binding.fliItemImage;
            remove = binding.fliItemRemove;
            checkBox = binding.fliItemCheck;
            group = binding.fliItemGroup;
        }
    }

    public interface FileListener {
        void onRemoveClick(int index);

        void onItemClick(int index);

        void onItemCheck(int index, boolean selected);
    }
}
