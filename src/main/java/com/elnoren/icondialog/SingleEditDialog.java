/*
 * Builds and shows a centered modal dialog with one text field, a title, an icon, a hint line and
 * submit/close buttons. It is configured through chained setters that each return the same
 * instance. The constructor inflates the layout and wires this object as both click listener and
 * text watcher. The stored options (maximum length, password mode, preset text) take effect only
 * inside show(), so they must be set before it. On submit, onClick checks the text against the
 * empty and minimum-length rules, writes any failure to mHint, and hands accepted text to the
 * listener; any edit clears mHint.
 */
package com.elnoren.icondialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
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

/**
 *
 *  仅有一个输入框的弹窗
 *  1)支持纯数字输入，最小最大长度限制
 *  2)支持输入内容为空状态，供特殊对话框显示使用
 *  3)可调整提示文字颜色、输入框内容显示模式
 *  4)可设置自动关闭dialog与手动调用关闭
 *
 *
 */
public class SingleEditDialog implements View.OnClickListener,TextWatcher {

    private Context context;
    private Display display;
    private Dialog dialog;
    public EditDialogListener listener;

    private FrameLayout mLayout;
    private ImageView mIcon;
    public TextView mHint;
    public EditText mEditText;
    private TextView mTitle,mSubmit,mClose;


    private String emptyHintText = "密码不能为空";
    private String minHintText = "密码长度不够";
    /**
     * Preset text placed into the field by show() when non-empty; it is real content, not a
     * placeholder, so it is submitted unless edited.
     */
    private String editHintText = "";

    /**
     * 0 means no limit: show() installs a LengthFilter only when this is positive.
     */
    private int editMaxLength = 0;
    /**
     * Checked only against non-empty input, so 0 lets any non-empty text through. Example: 6 with
     * "abc" (length 3) shows minHintText.
     */
    private int editMinLength = 0;
    /**
     * Only false has an effect: show() then switches the field to plain text.
     */
    private boolean passwordMode = true;
    /**
     * autoDismiss closes the dialog after an accepted submit; editEmpty lets an empty submit reach
     * the listener as "" instead of showing emptyHintText. Both default to false.
     */
    private boolean autoDismiss,editEmpty;

    public SingleEditDialog(Context context){
        this.context = context;
        // display is used only to read the screen width in init, which sizes the dialog's root
        // frame.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        init();

    }

     /**
      * Inflating with a null parent drops the layout root's own layout params, so the frame's
      * width is set explicitly below to the full display width with wrap-content height.
      */
     private void init(){

        View view = LayoutInflater.from(context).inflate(R.layout.edit_single_dialog,null);

        mLayout = (FrameLayout)view.findViewById(R.id.pdi_frame_layout);

        mIcon = (ImageView) view.findViewById(R.id.pdi_pwd_img);
        mTitle = (TextView)view.findViewById(R.id.pdi_edit_title);
        mHint = (TextView)view.findViewById(R.id.pdi_edit_hint);
        mEditText = (EditText)view.findViewById(R.id.pdi_content_edit);
        mSubmit = (TextView)view.findViewById(R.id.pdi_btn_submit);
        mClose = (TextView)view.findViewById(R.id.pdi_btn_close);

         dialog = new Dialog(context, R.style.IconDialogStyle);
         // Non-cancelable, so the back key is ignored as well; the dialog closes only through
         // dismiss(), reached by the close button, an auto-dismissing submit or the caller.
         dialog.setCancelable(false);//设置点击空白处是否关闭dialog
         dialog.setContentView(view);
         dialog.getWindow().setGravity(Gravity.CENTER);

         mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(),
                 ViewGroup.LayoutParams.WRAP_CONTENT));

         mSubmit.setOnClickListener(this);
         mClose.setOnClickListener(this);
         // Registering the watcher makes every edit clear the validation message, including the
         // setText done in show().
         mEditText.addTextChangedListener(this);
    }

    public SingleEditDialog setListener(EditDialogListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 对话框标题
     */
    public SingleEditDialog setEditTitle(String title){
        this.mTitle.setText(title);
        return this;
    }

    /**
     * 空状态提示文字
     */
    public SingleEditDialog setEmptyHint(String hint){
        this.emptyHintText = hint;
        return this;
    }

    /**
     * 输入最大长度
     */
    public SingleEditDialog setEditMaxLength(int maxLength){
        this.editMaxLength = maxLength;
        return this;
    }

    /**
     * 输入最小长度与提示
     */
    public SingleEditDialog setEditMinLength(int minLength,String hint){
        this.editMinLength = minLength;
        this.minHintText = hint;
        return this;
    }

    /**
     * 设置提示文字的颜色
     */
    public SingleEditDialog setHintColor(int color){
        this.mHint.setTextColor(color);
        return this;
    }

    /**
     * 设置dialog的图标
     */
    public SingleEditDialog setDialogIcon(int resId){
        this.mIcon.setImageResource(resId);
        return this;
    }

    /**
     * 设置是否自动dismiss
     */
    public SingleEditDialog setAutoDismiss(boolean autoDismiss){
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * 设置是否为密码模式
     */
    public SingleEditDialog setPasswordMode(boolean isPassword){
        this.passwordMode = isPassword;
        return this;
    }

    private String getEditText(){
        return mEditText.getText().toString();
    }

    public void show(){
        //设置EditText的最大长度
        if(editMaxLength > 0 ){
            // setFilters replaces the whole filter array, so other filters on the field are
            // dropped. Example: a maximum of 6 blocks the seventh character.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editMaxLength)});
        }

        //非密码模式时设为普通文本
        if(!passwordMode){
            // Overwrites any input type set earlier, including the numeric type from
            // setOnlyNumber, so that setting survives only while passwordMode stays true.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        //设置EditText默认显示文字
        if(!editHintText.isEmpty()){
            // Runs on every show(), so reshowing the same instance resets the field to the preset
            // text and, through onTextChanged, clears mHint.
            mEditText.setText(editHintText);
        }

        dialog.show();

    }

    /**
     * 设置EditText默认显示文字
     */
    public SingleEditDialog setEditHintText(String hintText){
        this.editHintText = hintText;
        return this;
    }

    /**
     * 是否可以提交空信息
     */
    public SingleEditDialog setEditEmpty(boolean empty){
        this.editEmpty = empty;
        return this;
    }

    /**
     * 设置为数字属性
     */
    public SingleEditDialog setOnlyNumber(){
        // Applied at once, unlike the options that show() applies.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Checks run in this order: empty, then minimum length, then submit. Example with
        // editEmpty false and min 4: "" shows emptyHintText, "ab" shows minHintText, and "abcd"
        // goes to the listener. A failed check leaves the dialog open.
        if(v.getId() == R.id.pdi_btn_submit){
            String content = getEditText();
            if(content.isEmpty()){
                if(editEmpty){
                    // The listener runs before any auto-dismiss, while the dialog is still
                    // showing.
                    if(listener != null)
                        listener.onSubmitClick("");

                    if(autoDismiss){
                        dismiss();
                    }

                }
                else{
                    mHint.setText(emptyHintText);
                }
            }
            else{
                if(content.length() < editMinLength){
                    mHint.setText(minHintText);
                }
                else{
                    if(listener != null)
                        listener.onSubmitClick(content);

                    if(autoDismiss){
                        dismiss();
                    }
                }
            }

        }
        else if(v.getId() == R.id.pdi_btn_close){
            // Unlike submit, this closes first and then notifies, regardless of autoDismiss.
            dismiss();
            if(listener != null)
                listener.onCloseClick();

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears the validation message on any change, so an old error does not stay once the user
        // edits.
        mHint.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
