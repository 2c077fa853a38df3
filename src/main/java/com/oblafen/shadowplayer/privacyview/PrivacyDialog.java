package com.oblafen.shadowplayer.privacyview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.oblafen.shadowplayer.databinding.DialogPrivacyBinding;

/**
 * 隐私政策弹窗：内容在构造时设置，show() 之前即可 findViewById；只能点按钮关闭。
 */
public class PrivacyDialog extends Dialog {

    /**
     * The content is set in the constructor from the binding's root view.
     */
    public PrivacyDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(DialogPrivacyBinding.inflate(getLayoutInflater()).getRoot());
        // With both flags off, neither Back nor a touch outside dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
