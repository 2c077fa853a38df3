/*
 * Shows a centered, non-cancelable dialog with a title, a height-capped list of strings and a
 * close button, set up through chained setters before show(). The adapter is built once over the
 * contents list, so the setters fill that same list instead of swapping it. The dialog registers
 * itself as the adapter's CenterDialogListener. A row click dismisses the dialog and passes the
 * position and text on to the caller's listener. The close button dismisses it and calls onClose
 * on that listener.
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
import android.widget.TextView;

import com.elnoren.icondialog.adapter.CenterDialogAdapter;
import com.elnoren.icondialog.listener.CenterDialogListener;
import com.elnoren.icondialog.widget.MaxHeightListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CenterListDialog implements CenterDialogListener, View.OnClickListener {
    private Context context;
    private Display display;
    private Dialog dialog;

    private FrameLayout mLayout;
    private MaxHeightListView mList;
    private TextView mClosed;
    private TextView mTitle;
    private CenterDialogAdapter centerDialogAdapter;
    private List<String> contents;
    private CenterDialogListener listener;
    private String dialogTitle;

    public CenterListDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        contents = new ArrayList<>();
        // init() reads display for the width, so display has to be set before this call.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.center_list_dialog, null);
        mLayout = (FrameLayout) view.findViewById(R.id.cli_frame_layout);
        mClosed = (TextView) view.findViewById(R.id.cli_btn_close);
        mTitle = (TextView) view.findViewById(R.id.cli_dialog_title);
        mList = (MaxHeightListView) view.findViewById(R.id.cli_data_list);
        dialog = new Dialog(context, R.style.IconDialogStyle);
        // The back key does not dismiss the dialog; it closes through the close button or a row
        // click.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The frame takes the display's full pixel width and wraps its content in height.
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        centerDialogAdapter = new CenterDialogAdapter(contents);
        // The adapter reports row clicks to this dialog, which dismisses itself before forwarding
        // them to the caller.
        centerDialogAdapter.setListener(this);
        mList.setAdapter(centerDialogAdapter);

        mClosed.setOnClickListener(this);
    }

    public CenterListDialog setListener(CenterDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public CenterListDialog setDialogTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * This replaces the rows: the given contents are copied into the list the adapter was built
     * with.
     */
    public CenterListDialog setContents(List<String> contents) {
        this.contents.clear();
        this.contents.addAll(contents);
        return this;
    }

    public CenterListDialog setContents(String[] contents) {
        // Unlike the List overload, this appends to the current rows without clearing them, so two
        // calls stack their items.
        this.contents.addAll(Arrays.asList(contents));
        return this;
    }

    public CenterListDialog setListMxaHeightDP(int height) {
        mList.setMaxHeightDp(context, height);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onCenterItemClick(int position, String content) {
        // Dismisses before the callback runs, even when no listener is set.
        dismiss();
        if (listener != null) {
            listener.onCenterItemClick(position, content);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cli_btn_close) {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * Required by CenterDialogListener and empty here, since the close button reports straight to
     * the caller's listener in onClick.
     */
    @Override
    public void onClose() {
    }
}
