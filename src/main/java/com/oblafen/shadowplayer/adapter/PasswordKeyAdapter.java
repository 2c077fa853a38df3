/*
 * Supplies the twelve keys of a numeric password pad from a fixed array, turning each entry into a
 * digit label or an icon key. Digits 0 to 9 report their position and value through onKeyClick.
 * The two negative codes stand for the back and close keys and call onBackClick and onExitClick.
 */
package com.oblafen.shadowplayer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.databinding.PasswordNumKeyBinding;

/**
 * @description: 数字键盘适配器
 */

public class PasswordKeyAdapter extends BaseAdapter {

    /**
     * The order fixes the pad layout. Positions 0 to 8 hold 1 to 9, position 9 is the close key
     * (-1), position 10 is 0, and position 11 is the back key (-2). Negative values are markers,
     * not digits.
     */
    private final int[] keys = {1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -2};
    private PasswordKeyListener listener;

    public void setListener(PasswordKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return keys.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the key code boxed as an Integer.
        return keys[position];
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
            PasswordNumKeyBinding keyBinding = PasswordNumKeyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            target = keyBinding.getRoot();
            holder.hint = keyBinding.pnkKeyHint;
            holder.pic = keyBinding.pnkKeyPic;
            holder.group = keyBinding.pnkKeyGroup;
            target.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            target = convertView;
        }
        int num = keys[position];
        // num > -1 matches only digits. So position 10 (num 0) shows "0", and a tap sends
        // onKeyClick(10, 0).
        if (num > -1) {
            holder.hint.setText(String.valueOf(num));
            holder.group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyClick(position, num);
                    }
                }
            });
        } else if (num == -2) {
            holder.pic.setImageResource(R.drawable.ic_input_back);
            holder.group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBackClick();
                    }
                }
            });
        } else if (num == -1) {
            holder.pic.setImageResource(R.drawable.ic_input_close);
            holder.group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExitClick();
                    }
                }
            });
        }
        return target;
    }

    private static class ViewHolder {
        TextView hint;
        ImageView pic;
        FrameLayout group;
    }

    public interface PasswordKeyListener {
        void onKeyClick(int index, int num);

        void onBackClick();

        void onExitClick();
    }
}
