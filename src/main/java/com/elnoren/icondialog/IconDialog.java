/*
 * Shows a centered, non-cancelable message dialog with up to three header icons, a text body and
 * two buttons, set up through chained setters before show(). Icons fill the slots in order and
 * make each slot they use visible. The warrant button's label is applied only in show(), and only
 * when a non-empty text was set; otherwise the layout's own label stays. Either button dismisses
 * the dialog first and then reports onWarrantClick or onCloseClick to the listener, if one is set.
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
import android.widget.TextView;

import com.elnoren.icondialog.listener.IconDialogListener;

/**
 * 一个内容，最多带三个icon的dialog
 */
public class IconDialog implements View.OnClickListener {
    private Context context;
    private Display display;
    private Dialog dialog;
    private FrameLayout mLayout;
    private ImageView[] iconImage;
    private FrameLayout[] iconGroup;
    private TextView mContent;
    private TextView mWarrant;
    private TextView mClosed;
    private IconDialogListener listener;
    /**
     * An empty string means show() keeps the layout's label for the warrant button.
     */
    private String warrantText = "";

    public IconDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.icon_dialog_layout, null);
        mLayout = (FrameLayout) view.findViewById(R.id.tdi_frame_layout);
        mContent = (TextView) view.findViewById(R.id.tdi_note_content);
        mWarrant = (TextView) view.findViewById(R.id.tdi_btn_warrant);
        mClosed = (TextView) view.findViewById(R.id.tdi_btn_close);

        // Three fixed icon slots: a group frame whose visibility is switched, and the image inside
        // it.
        iconGroup = new FrameLayout[3];
        iconGroup[0] = (FrameLayout) view.findViewById(R.id.tdi_icon_group1);
        iconGroup[1] = (FrameLayout) view.findViewById(R.id.tdi_icon_group2);
        iconGroup[2] = (FrameLayout) view.findViewById(R.id.tdi_icon_group3);

        iconImage = new ImageView[3];
        iconImage[0] = (ImageView) view.findViewById(R.id.tdi_pme_img1);
        iconImage[1] = (ImageView) view.findViewById(R.id.tdi_pme_img2);
        iconImage[2] = (ImageView) view.findViewById(R.id.tdi_pme_img3);

        dialog = new Dialog(context, R.style.IconDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        mWarrant.setOnClickListener(this);
        mClosed.setOnClickListener(this);
    }

    /**
     * Slots fill from index 0. With setHeadIcon(ICON_CAMERA, ICON_MIC), slots 0 and 1 are filled
     * and shown, and slot 2 keeps its layout visibility. More than three ids throw
     * ArrayIndexOutOfBoundsException, and a later call with fewer ids does not hide slots shown
     * earlier.
     */
    public IconDialog setHeadIcon(int... resIds) {
        for (int i = 0; i < resIds.length; i++) {
            iconImage[i].setImageResource(resIds[i]);
            iconGroup[i].setVisibility(View.VISIBLE);
        }
        return this;
    }

    public IconDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public IconDialog setListener(IconDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public IconDialog setWarrantText(String warrantText) {
        this.warrantText = warrantText;
        return this;
    }

    public IconDialog setContentGravity(int gravity) {
        mContent.setGravity(gravity);
        return this;
    }

    public void show() {
        // Applying the label here lets setWarrantText be called in any order relative to the other
        // setters.
        if (!warrantText.isEmpty()) {
            mWarrant.setText(warrantText);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tdi_btn_warrant) {
            // Dismisses before the callback in both branches, so the listener runs after the
            // dialog is closed.
            dismiss();
            if (listener != null) {
                listener.onWarrantClick();
            }
        } else if (id == R.id.tdi_btn_close) {
            dismiss();
            if (listener != null) {
                listener.onCloseClick();
            }
        }
    }
}
