/*
 * Feeds a list of strings to an AdapterView, one row per string. Row views are recycled through a
 * holder cached in the view tag, and taps report the row's position and text to an optional
 * listener.
 */
package com.elnoren.icondialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnoren.icondialog.R;
import com.elnoren.icondialog.listener.CenterDialogListener;

import java.util.List;

public class CenterDialogAdapter extends BaseAdapter {

    private List<String> contents;

    private CenterDialogListener listener;

    public CenterDialogAdapter(List<String> contents){
        this.contents = contents;
    }

    /**
     * Only swaps the list reference; nothing here notifies the view, so rows redraw only after
     * notifyDataSetChanged.
     */
    public void setContents(List<String> contents){
        this.contents = contents;
    }

    public void setListener(CenterDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;

        // Only new rows are inflated and have their children looked up; recycled rows reuse the
        // holder from their tag.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.center_list_item,null);

            holder.content = (TextView) view.findViewById(R.id.center_item_content);
            holder.group = (FrameLayout)view.findViewById(R.id.center_item_group);

            view.setTag(holder);
        }
        else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.content.setText(contents.get(position));

        // The listener is reattached on every bind, so a recycled row reports its current
        // position, and the text is read from contents at tap time.
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onCenterItemClick(position,contents.get(position));
            }
        });

        return view;
    }

    private static class ViewHolder{
        TextView content;
        FrameLayout group;
    }
}
