// Stand-in for com.lihang:ShadowLayout (not served here): a FrameLayout that draws a rounded
// background of one colour; only the members the app calls.
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No shadow is drawn here, unlike the library's ShadowLayout.
 */
public class ShadowLayout extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutBackground(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }

    public void setCornerRadius(int px) {
        mBackground.setCornerRadius(px);
        setBackground(mBackground);
    }
}
