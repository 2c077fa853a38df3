/*
 * Shows a partly transparent square dialog with a message under a spinning image until the caller
 * reports success or failure, with an optional countdown timeout. show starts a one-second tick on
 * mHandler when setTimeOut gave a positive count. mRunnable counts it down and at zero switches to
 * the failure state through setLoadStatu, then tells the listener. setLoadStatu and dismiss both
 * drop pending ticks and stop the rotation. setTimeOut must come before show, while setMessage and
 * setLoadStatu rely on views that onCreate builds.
 */
package com.elnoren.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 等待加载完成的Dialog
 */
public class LoadingDialog extends Dialog {

    private static final String TAG = "LoadingDialog";

    private String mMessage;
    private int mImageId;
    private boolean mCancelable;

    private TextView tv_loading;
    private ImageView iv_loading;
    private RotateAnimation mRotateAnimation;

    private Handler mHandler = new Handler();
    private int seconds;
    private String outHint;

    private LoadingDialogListener listener;

    public LoadingDialog(Context context, int resId, String msg, int imgId, boolean cancelable) {
        super(context, resId);
        this.mMessage = msg;
        this.mImageId = imgId;
        this.mCancelable = cancelable;
        // Zero means no timeout: show posts no tick unless setTimeOut later stores a positive
        // count.
        seconds = 0;
    }

    public LoadingDialog(Context context, String msg, int imgId, boolean cancelable) {
        // Uses the library's own LoadingDialog style resource.
        this(context, R.style.LoadingDialog, msg, imgId, cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {

        setContentView(R.layout.dialog_loading);

        // The window is a square one third of the display width, so a 1080 px wide display gives a
        // 360 by 360 window; alpha 0.7 fades the whole window.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        lp.width = width / 3;
        lp.height = lp.width;
        getWindow().setAttributes(lp);

        // Default cancelling is turned off so that only onKeyDown decides, from mCancelable,
        // whether back closes the dialog.
        setCancelable(false);

        tv_loading = (TextView) findViewById(R.id.tv_loading);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);

        tv_loading.setText(mMessage);
        iv_loading.setImageResource(mImageId);

        // Measuring with unspecified specs gives the image's natural size before layout, so the
        // pivot is its centre in pixels, e.g. a 96 px image turns about (48, 48); one linear turn
        // takes 1000 ms.
        iv_loading.measure(0, 0);
        mRotateAnimation = new RotateAnimation(0, 360, iv_loading.getMeasuredWidth() / 2, iv_loading.getMeasuredHeight() / 2);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setDuration(1000);
        // INFINITE repeats forever; it stops only through cancel in setLoadStatu or dismiss.
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        iv_loading.startAnimation(mRotateAnimation);
    }

    public void setMessage(String msg) {
        // tv_loading exists only after onCreate, so this works only once the dialog has been
        // shown.
        tv_loading.setText(msg);
    }

    /**
     * Values are read by show, so set them before calling show; a count of zero or less disables
     * the timeout.
     */
    public void setTimeOut(int seconds, String outHint, LoadingDialogListener listener) {
        this.seconds = seconds;
        this.outHint = outHint;
        this.listener = listener;
    }

    //mode： true 成功      false 失败
    public void setLoadStatu(final boolean mode, int dismissTime, String hint) {
        // Needs the views and animation from onCreate, so call only after show. A pending timeout
        // tick is dropped, and the dialog then closes itself after dismissTime milliseconds.
        mHandler.removeCallbacks(mRunnable);
        mRotateAnimation.cancel();
        iv_loading.setImageResource(mode ? R.drawable.ic_areo_completed : R.drawable.ic_areo_fail);
        tv_loading.setText(hint);

        // Posted on a new Handler rather than mHandler, so the removeCallbacks calls elsewhere do
        // not cancel this delayed dismiss.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, dismissTime);
    }

    @Override
    public void show() {
        // The first tick comes one second after show.
        if (seconds > 0) {
            mHandler.postDelayed(mRunnable, 1000);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops a pending countdown tick so no timeout fires after the dialog is gone. The
        // animation exists only once the dialog has been shown.
        mHandler.removeCallbacks(mRunnable);
        if (mRotateAnimation != null) {
            mRotateAnimation.cancel();
        }
    }

    /**
     * One countdown tick, reposted every second until seconds reaches zero.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // With seconds = 3, ticks at 1 s, 2 s and 3 s lower it to 0, and the tick at 4 s times
            // out, so the timeout fires about one second after the stored count.
            if (seconds == 0) {
                mHandler.removeCallbacks(mRunnable);
                // Shows the failure image with outHint for 1500 ms before closing.
                setLoadStatu(false, 1500, outHint);
                if (listener != null) {
                    listener.onDialogTimeOut();
                }
            } else {
                seconds--;
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back after dismissing; returning false leaves it unhandled, and
        // with cancelling disabled the dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCancelable) {
                dismiss();
            }
            return mCancelable;
        }

        return super.onKeyDown(keyCode, event);
    }

}
