/*
 * Shows a centered modal dialog with a title row, three labeled text fields, an icon, a hint line
 * and submit/close buttons. It is configured through chained setters that act on the views
 * immediately, so they work before or after show(). On submit, only the first field has to be
 * non-empty. All three strings then go to the listener and the dialog always closes. The hint line
 * is cleared by edits to the first and third fields, the only ones with this watcher attached.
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

public class ThreeEditDialog implements View.OnClickListener,TextWatcher {

    private Context context;
    private Display display;
    private Dialog dialog;
    public EditDialogListener listener;

    private FrameLayout mLayout;
    private ImageView mIcon;

    public TextView mHint;
    private TextView mSubmit,mClose;
    private TextView mTitle1,mTitle2,mTitle3;

    public EditText mEditText1,mEditText2,mEditText3;

    /**
     * Shown in mHint when the first field is empty at submit.
     */
    private String emptyHintText = "内容不能为空";

    public ThreeEditDialog(Context context){
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        init();

    }

     private void init(){

        View view = LayoutInflater.from(context).inflate(R.layout.edit_three_dialog,null);

        mLayout = (FrameLayout)view.findViewById(R.id.tdi_frame_layout);

        mIcon = (ImageView) view.findViewById(R.id.tdi_top_img);

        mTitle1 = (TextView)view.findViewById(R.id.tdi_edit_title);
        mTitle2 = (TextView)view.findViewById(R.id.tdi_edit_content1);
        mTitle3 = (TextView)view.findViewById(R.id.tdi_edit_content2);

        mHint = (TextView)view.findViewById(R.id.tdi_edit_hint);

        mEditText1 = (EditText)view.findViewById(R.id.tdi_title_edit);
        mEditText2 = (EditText)view.findViewById(R.id.tdi_content_edit1);
        mEditText3 = (EditText)view.findViewById(R.id.tdi_content_edit2);

        mSubmit = (TextView)view.findViewById(R.id.tdi_btn_submit);
        mClose = (TextView)view.findViewById(R.id.tdi_btn_close);

        mEditText1.setHintTextColor(0xffcdcdcd);
        mEditText2.setHintTextColor(0xffcdcdcd);
        mEditText3.setHintTextColor(0xffcdcdcd);


        // Non-cancelable: neither the back key nor an outside tap closes it; only the buttons or
        // dismiss() do.
        dialog = new Dialog(context, R.style.IconDialogStyle);
        dialog.setCancelable(false);//设置点击空白处是否关闭dialog
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // The root frame spans the full display width with wrap-content height.
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mSubmit.setOnClickListener(this);
        mClose.setOnClickListener(this);

        // Only fields one and three get the watcher, so typing in the second field leaves a shown
        // error in place.
        mEditText1.addTextChangedListener(this);
        mEditText3.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears the empty-field error once the user edits a watched field.
        mHint.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 数字限制
     */
    public ThreeEditDialog setOnlyNumber(int type){
        // 0 makes the first two fields numeric, 1 only the first and 2 only the second; any other
        // value, and the third field in every case, is left unchanged.
        switch (type){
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
     * 对话框标题
     */
    public ThreeEditDialog setEditTitle(String... title){
        // Needs at least three values; fewer throws ArrayIndexOutOfBoundsException, and extras are
        // ignored. The same holds for setEditHint and setEditContent.
        this.mTitle1.setText(title[0]);
        this.mTitle2.setText(title[1]);
        this.mTitle3.setText(title[2]);
        return this;
    }

    /**
     * EditText提示信息
     */
    public ThreeEditDialog setEditHint(String... hint){
        this.mEditText1.setHint(hint[0]);
        this.mEditText2.setHint(hint[1]);
        this.mEditText3.setHint(hint[2]);
        return this;
    }

    /**
     * EditText内容
     */
    public ThreeEditDialog setEditContent(String... content){
        // Setting text on fields one or three fires the watcher and clears mHint.
        this.mEditText1.setText(content[0]);
        this.mEditText2.setText(content[1]);
        this.mEditText3.setText(content[2]);
        return this;
    }

    /**
     * 空状态提示文字
     */
    public ThreeEditDialog setEmptyHintText(String hintText){
        this.emptyHintText = hintText;
        return this;
    }

    /**
     * 设置dialog的图标
     */
    public ThreeEditDialog setDialogIcon(int resId){
        this.mIcon.setImageResource(resId);
        return this;
    }

    public ThreeEditDialog setListener(EditDialogListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Only shows the dialog; nothing is deferred to this point.
     */
    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.tdi_btn_submit){

            String content1 = mEditText1.getText().toString();
            String content2 = mEditText2.getText().toString();
            String content3 = mEditText3.getText().toString();


            // Only the first field is validated; empty second or third values are passed on as
            // empty strings.
            if(content1.isEmpty()){
                mHint.setText(emptyHintText);
            }
            else{

                if(listener != null)
                    listener.onSubmitClick(content1,content2,content3);

                // Dismissal after a valid submit is unconditional; there is no auto-dismiss option
                // here.
                dismiss();

            }


        }
        // A separate if rather than else-if; the ids differ, so at most one branch runs. Close
        // notifies no listener.
        if(v.getId() == R.id.tdi_btn_close)
            dismiss();

    }


}
