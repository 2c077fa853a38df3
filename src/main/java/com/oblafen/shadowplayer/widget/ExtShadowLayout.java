/*
 * Subclass of the library ShadowLayout that adds nothing. Each of its three constructors passes
 * its arguments to the matching parent constructor, so it can be created from code or from XML.
 */
package com.oblafen.shadowplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lihang.ShadowLayout;

/**
 * 列表与弹窗中使用的阴影容器，行为与ShadowLayout相同
 */
public class ExtShadowLayout extends ShadowLayout {

    public ExtShadowLayout(Context context) {
        super(context);
    }

    public ExtShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
