/*
 * Binds DialogListBean items to rows that show a title and a hint. Row views are recycled via a
 * holder stored in the view tag. Tapping a row sends its position to an optional listener.
 */
package com.elnoren.icondialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.icondialog.R;
import com.elnoren.icondialog.bean.DialogListBean;
import com.elnoren.icondialog.listener.DialogListListener;

import java.util.List;

public class DialogListAdapter extends BaseAdapter {

    private List<DialogListBean> dialogListBeans;
    private DialogListListener listener;

    public DialogListAdapter(List<DialogListBean> dialogListBeans){
        this.dialogListBeans = dialogListBeans;
    }

    /**
     * Replaces the list reference without notifying the view; rows redraw only after
     * notifyDataSetChanged.
     */
    public void setDialogListBeans(List<DialogListBean> dialogListBeans){
        this.dialogListBeans = dialogListBeans;
    }

    public void setListener(DialogListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dialogListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dialogListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;

        // For a new row, inflate it, look up the children once and store them in the tag; later
        // binds reuse them.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item,null);

            holder.title = (TextView)view.findViewById(R.id.tv_item_title);
            holder.hint = (TextView)view.findViewById(R.id.tv_item_hint);
            holder.group = (LinearLayout)view.findViewById(R.id.ll_item_group);

            view.setTag(holder);

        }
        else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }


        // The bean is fetched on every bind because a recycled row still holds another item's
        // text.
        DialogListBean dialogListBean = dialogListBeans.get(position);

        holder.title.setText(dialogListBean.getTitle());
        holder.hint.setText(dialogListBean.getHint());

        //设置点击事件
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the listener resolves the item itself. The
                // listener is replaced on each bind, so a recycled row reports its current
                // position.
                if(listener != null)
                    listener.onItemClick(position);
            }
        });

        return view;
    }

    private static class ViewHolder{
        TextView title,hint;
        LinearLayout group;
    }
}
