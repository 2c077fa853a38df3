/*
 * Shows a centered, non-cancelable dialog with an icon and two titled text fields, set up through
 * chained setters before show(). Submit reads both fields. If the first field is non-empty, it
 * passes both strings to the EditDialogListener and dismisses; if not, it writes the empty-hint
 * text into mHint and stays open. The first field's text watcher clears that hint as soon as the
 * text changes. The close button dismisses without any callback.
 */
package com.elnoren.icondialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnoren.icondialog.listener.EditDialogListener;

public class DoubleEditDialog implements View.OnClickListener, TextWatcher {
    private Context context;
    private Display display;
    private Dialog dialog;
    public EditDialogListener listener;
    private FrameLayout mLayout;
    private ImageView mIcon;
    private TextView mClose;

    public TextView mHint;

    public EditText mEditText1;
    public EditText mEditText2;

    private TextView mTitle1;
    private TextView mTitle2;
    private TextView mSubmit;

    /**
     * Message shown in mHint when submit finds the first field empty; setEmptyHintText replaces
     * it.
     */
    private String emptyHintText = "内容不能为空";

    public DoubleEditDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_double_dialog, null);
        mLayout = view.findViewById(R.id.ddi_frame_layout);
        mIcon = view.findViewById(R.id.ddi_pwd_img);
        mTitle1 = view.findViewById(R.id.ddi_edit_title);
        mTitle2 = view.findViewById(R.id.ddi_edit_content);
        mHint = view.findViewById(R.id.ddi_edit_hint);
        mEditText1 = view.findViewById(R.id.ddi_title_edit);
        mEditText2 = view.findViewById(R.id.ddi_content_edit);
        mSubmit = view.findViewById(R.id.ddi_btn_submit);
        mClose = view.findViewById(R.id.ddi_btn_close);

        dialog = new Dialog(context, R.style.IconDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        mSubmit.setOnClickListener(this);
        mClose.setOnClickListener(this);
        // Only the first field is watched, matching the submit check, which requires only the
        // first field.
        mEditText1.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change to the first field, including setText from setEditContent, so any
        // shown hint is erased.
        mHint.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 只允许输入数字
     */
    public DoubleEditDialog setOnlyNumber(int type) {
        // 0 makes both fields numeric, 1 only the first, 2 only the second; any other value leaves
        // the input types unchanged. TYPE_CLASS_NUMBER without flags accepts neither a sign nor a
        // decimal point.
        switch (type) {
            case 0:
                mEditText1.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEditText2.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                mEditText1.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                mEditText2.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        return this;
    }

    /**
     * 设置编辑框的标题
     *
     * @param titles 第一个是第一个编辑框，剩下分别对应
     * @return
     */
    public DoubleEditDialog setEditTitle(String... titles) {
        // At least two titles are needed, since fewer throw ArrayIndexOutOfBoundsException;
        // entries after the second are ignored.
        mTitle1.setText(titles[0]);
        mTitle2.setText(titles[1]);
        return this;
    }

    /**
     * 设置编辑框的提示
     *
     * @param hints 第一个是第一个编辑框，剩下分别对应
     * @return
     */
    public DoubleEditDialog setEditHint(String... hints) {
        // The same rule holds as for titles: index 0 goes to the first field, index 1 to the
        // second, and fewer than two entries throw.
        mEditText1.setHint(hints[0]);
        mEditText2.setHint(hints[1]);
        return this;
    }

    /**
     * 设置字编辑显示的内容
     *
     * @param contents 第一个是第一个编辑框，剩下分别对应
     * @return
     */
    public DoubleEditDialog setEditContent(String... contents) {
        // Setting the first field's text also triggers onTextChanged, which clears mHint.
        mEditText1.setText(contents[0]);
        mEditText2.setText(contents[1]);
        return this;
    }

    public DoubleEditDialog setEmptyHintText(String hint) {
        this.emptyHintText = hint;
        return this;
    }

    public DoubleEditDialog setDialogIcon(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }

    public DoubleEditDialog setListener(EditDialogListener listener) {
        this.listener = listener;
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
        if (v.getId() == R.id.ddi_btn_submit) {
            String text1 = mEditText1.getText().toString();
            String text2 = mEditText2.getText().toString();
            // Only the first field must be non-empty; text2 may be "" when passed to the listener.
            if (!text1.isEmpty()) {
                if (listener != null) {
                    // The listener runs before dismiss, and the dialog closes even when no
                    // listener is set.
                    listener.onSubmitClick(text1, text2);
                }
                dismiss();
            } else {
                mHint.setText(emptyHintText);
            }
        }
        if (v.getId() == R.id.ddi_btn_close) {
            dismiss();
        }
    }


}
