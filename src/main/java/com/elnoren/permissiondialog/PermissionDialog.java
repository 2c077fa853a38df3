/*
 * Wraps a Dialog that shows a title and a hint pinned to the top of the screen at full display
 * width. The constructor reads the default display, then init inflates the layout and builds the
 * dialog. setTitle and setHint return this, so calls can be chained before show and dismiss pass
 * through to the wrapped dialog.
 */
package com.elnoren.permissiondialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 权限使用说明弹窗
 */
public class PermissionDialog {

    private LinearLayout mLayout;
    private Dialog dialog;

    private Display display;
    private Context context;

    private TextView mTitle, mHint;


    public PermissionDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    /**
     * Calling this again inflates new views and replaces the dialog reference, so any dialog
     * already shown through the old reference is no longer reachable from here.
     */
    public void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        mLayout = root.findViewById(R.id.dli_dialog_group);
        mTitle = root.findViewById(R.id.dal_txt_title);
        mHint = root.findViewById(R.id.dal_txt_hint);
        dialog = new Dialog(context, R.style.PermissionDialogStyle);
        // The back key can close this dialog.
        dialog.setCancelable(true);
        dialog.setContentView(root);

        dialog.getWindow().setGravity(Gravity.TOP);
        // mLayout spans the full display width in pixels, and its height follows its content.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.setLayoutParams(params);
    }

    public PermissionDialog setTitle(String title) {
        // An empty title falls back to a fixed default title; any other value, including null,
        // goes straight to setText.
        if ("".equals(title)) {
            mTitle.setText("权限使用说明");
        } else {
            mTitle.setText(title);
        }
        return this;
    }

    public PermissionDialog setHint(String hint) {
        if ("".equals(hint))
            mHint.setText("");
        else
            mHint.setText(hint);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
