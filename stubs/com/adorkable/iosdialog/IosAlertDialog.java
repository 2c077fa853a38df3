// Stand-in for com.adorkable:iosdialog's IosAlertDialog (not served here): a plain dialog built
// in code with a title, a message and two buttons; only the members the app calls.
package com.adorkable.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IosAlertDialog {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mMsg;
    private Button mNegButton;
    private Button mPosButton;

    public IosAlertDialog(Context context) {
        this.mContext = context;
    }

    public IosAlertDialog init() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(mContext);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        mMsg = new TextView(mContext);
        mMsg.setTextColor(Color.DKGRAY);
        LinearLayout buttons = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        mNegButton = new Button(mContext);
        mNegButton.setVisibility(View.GONE);
        mPosButton = new Button(mContext);
        mPosButton.setVisibility(View.GONE);
        buttons.addView(mNegButton, lp);
        buttons.addView(mPosButton, lp);
        root.addView(mTitle);
        root.addView(mMsg);
        root.addView(buttons);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /** center: 消息是否居中显示 */
    public IosAlertDialog setMsg(boolean center, String msg) {
        mMsg.setGravity(center ? Gravity.CENTER : Gravity.START);
        mMsg.setText(msg);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mNegButton, text, listener);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mPosButton, text, listener);
        return this;
    }

    // 按下按钮：先关闭弹窗，再执行监听
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }

    public void show() {
        mDialog.show();
    }
}
