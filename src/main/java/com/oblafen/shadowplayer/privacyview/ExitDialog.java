/*
 * A title-less dialog whose content is inflated through view binding in the constructor, with the
 * exit button disabled before the view is set.
 */
package com.oblafen.shadowplayer.privacyview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.oblafen.shadowplayer.databinding.DialogExitBinding;

/**
 * 退出确认弹窗：退出按钮先禁用，由调用方延时启用。
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogExitBinding binding = DialogExitBinding.inflate(getLayoutInflater());
        binding.btnExit.setEnabled(false);
        setContentView(binding.getRoot());
    }
}
