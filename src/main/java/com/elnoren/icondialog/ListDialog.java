/*
 * Shows a centered, non-cancelable dialog with up to three header icons above a list of
 * DialogListBean rows, plus a close button. The adapter is created once in init over an empty
 * list; setListData gives it a new list and refreshes it. Row events go to a DialogListListener
 * that is set on the adapter. The dialog itself handles only the close button, which dismisses
 * without any callback.
 */
package com.elnoren.icondialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.icondialog.adapter.DialogListAdapter;
import com.elnoren.icondialog.bean.DialogListBean;
import com.elnoren.icondialog.listener.DialogListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部icon，展示list的dialog
 */
public class ListDialog implements View.OnClickListener {
    private Context context;
    private Display display;
    private Dialog dialog;
    private FrameLayout mLayout;
    private ImageView[] iconImage;
    private FrameLayout[] iconGroup;
    private TextView mClosed;
    private ListView mList;
    private DialogListAdapter adapter;
    private List<DialogListBean> beans;

    private String warrantText = "";

    public ListDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // beans has to exist before init(), because the adapter is built over it.
        beans = new ArrayList<>();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.list_dialog_layout, null);
        mLayout = (FrameLayout) view.findViewById(R.id.tdl_frame_layout);
        mClosed = (TextView) view.findViewById(R.id.tdl_btn_close);
        mList = (ListView) view.findViewById(R.id.tdl_data_list);
        iconGroup = new FrameLayout[3];
        iconGroup[0] = (FrameLayout) view.findViewById(R.id.tdl_icon_group1);
        iconGroup[1] = (FrameLayout) view.findViewById(R.id.tdl_icon_group2);
        iconGroup[2] = (FrameLayout) view.findViewById(R.id.tdl_icon_group3);

        iconImage = new ImageView[3];
        iconImage[0] = (ImageView) view.findViewById(R.id.tdl_pme_img1);
        iconImage[1] = (ImageView) view.findViewById(R.id.tdl_pme_img2);
        iconImage[2] = (ImageView) view.findViewById(R.id.tdl_pme_img3);

        dialog = new Dialog(context, R.style.IconDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The frame takes the display's full pixel width and wraps its content in height.
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new DialogListAdapter(beans);
        mList.setAdapter(adapter);
        mClosed.setOnClickListener(this);
    }

    public ListDialog setHeadIcon(int... resIds) {
        // Slots fill from index 0. More than three ids throw ArrayIndexOutOfBoundsException, and
        // slots not passed keep their current visibility.
        for (int i = 0; i < resIds.length; i++) {
            iconImage[i].setImageResource(resIds[i]);
            iconGroup[i].setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ListDialog setListData(List<DialogListBean> beans) {
        this.beans = beans;
        // The adapter receives the new list, and notifyDataSetChanged then makes the ListView
        // redraw its rows from it.
        adapter.setDialogListBeans(beans);
        adapter.notifyDataSetChanged();
        return this;
    }

    public ListDialog setListListener(DialogListListener listener) {
        // The adapter is created in the constructor, so this guard passes for any constructed
        // dialog; the listener lives on the adapter because the adapter draws the rows.
        if (adapter != null) {
            adapter.setListener(listener);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the close button is routed here; it dismisses the dialog with no listener callback.
        if(v.getId() == R.id.tdl_btn_close){
            dismiss();
        }
    }
}
