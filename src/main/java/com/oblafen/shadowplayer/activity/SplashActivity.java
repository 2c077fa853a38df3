/*
 * Asks once for agreement to the user terms and privacy policy, and then initializes the Umeng
 * analytics SDK and DaStar. check reads a stored boolean under "sp_privacy": when it is false a
 * PrivacyDialog is shown, otherwise initCSJ runs directly. Accepting stores true and calls
 * initCSJ, while declining stores false and finishes. Once DaStar init succeeds, getDaKp is called
 * with MainActivity.class. The DaKpInter it holds is then resumed, destroyed and checked for
 * getNeedFinish by the lifecycle and key overrides.
 */
package com.oblafen.shadowplayer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talvebex.da.DaKpInter;
import com.talvebex.da.DataListener;
import com.talvebex.da.core.DaStar;
import com.oblafen.shadowplayer.MainApp;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.privacyview.PrivacyDialog;
import com.oblafen.shadowplayer.privacyview.SPUtil;
import com.oblafen.shadowplayer.privacyview.TermActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends AppCompatActivity {

    /**
     * Refreshed from DaStar.get().getDaKpBean() in onResume, onDestroy and onKeyDown, and stays
     * null until DaStar supplies an object.
     */
    private DaKpInter daKpBean = null;
    /**
     * Preference key for the agreement flag. Reads pass false as the default, so the dialog
     * appears until true has been stored.
     */
    private String SP_PRIVACY = "sp_privacy";
    private boolean isCheckPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        check();
    }

    private void initCSJ() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", MainApp.INITCHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Reached only after the stored flag or the enter button confirms agreement. DaStar
        // receives the application context and the same channel as UMConfigure.
        DaStar.get().init(getApplicationContext(), MainApp.INITCHANNEL, new DataListener() {
            @Override
            public void success() {
                Log.d("splash", "成功,,,,");
                // getDaKp is called only from this success callback.
                DaStar.get().getDaKp(SplashActivity.this, MainActivity.class);
            }
        });
    }

    private void check(){
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (!isCheckPrivacy) {
            showPrivacy();
        } else {
            initCSJ();
        }
    }

    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tv_privacy_tips = (TextView) dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = (TextView) dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        dialog.show();
        // The span offsets below depend on this text. Characters 30–33 are "用户协议" and 35–38 are
        // "隐私政策", with end offsets 34 and 39 exclusive. Editing anything before them shifts both
        // links.
        String tips = "欢迎使用本应用！为了保护您的隐私和使用安全，请仔细阅读我们的用户协议和隐私政策。在确认您完全理解并同意之前，请不要使用此应用程序。谢谢！";
        SpannableString spString = new SpannableString(tips);
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F4")), 30, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F4")), 35, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spString.setSpan(new AbsoluteSizeSpan(16, true), 30, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spString.setSpan(new AbsoluteSizeSpan(16, true), 35, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each range gets a colour, a 16 dp size and a click handler. The clickable spans open
        // TermActivity with "type" set to "Term" or "Privacy", and they drop the default
        // underline.
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(SplashActivity.this, TermActivity.class).putExtra("type", "Term"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 30, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(SplashActivity.this, TermActivity.class).putExtra("type", "Privacy"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 35, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The transparent highlight hides the press colour on the links, and LinkMovementMethod is
        // what routes taps to the ClickableSpans.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spString);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Sized from the display, e.g. 864 × 1610 px on a 1080 × 2300 display.
        lp.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕 0.8
        lp.height = (int) (display.getHeight() * 0.7);
        dialog.getWindow().setAttributes(lp);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing false makes the dialog appear again on the next launch.
                SPUtil.put(SplashActivity.this, SP_PRIVACY, false);
                SplashActivity.this.finish();
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored before initCSJ, so later launches skip the dialog.
                SPUtil.put(SplashActivity.this, SP_PRIVACY, true);
                initCSJ();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched fresh on each resume, because the object may appear only after getDaKp has run.
        daKpBean = DaStar.get().getDaKpBean();
        if (daKpBean != null) {
            daKpBean.resume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        daKpBean = DaStar.get().getDaKpBean();
        if (daKpBean != null) {
            daKpBean.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_HOME) {
            // Back and home are always consumed. The activity finishes only when a DaKpInter
            // exists and getNeedFinish() returns true; otherwise the press does nothing.
            if (daKpBean == null) {
                daKpBean = DaStar.get().getDaKpBean();
            }
            if (daKpBean != null && daKpBean.getNeedFinish()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
