/*
 * A ViewPager whose swipe paging and whose page-change animation can each be turned off through a
 * flag. The flags are read on every touch event and on every setCurrentItem call. Changing them
 * later therefore takes effect on the next event or page change.
 */
package com.elnoren.libsenavigation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ExtViewPager extends ViewPager {
    private boolean noScroll = false;
    private boolean noAnimation = false;

    public ExtViewPager(Context context) {
        super(context);
    }

    public ExtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置是否滑动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    //设置是否切换动画
    public void setNoAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false ignores the gesture, so a swipe cannot turn the page.
        if (noScroll){
            return false;
        }
        else{
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views, and the pager never starts a drag.
        if (noScroll){
            return false;
        }
        else{
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored; animation is governed only by noAnimation.
        super.setCurrentItem(item, !noAnimation);
    }

    @Override
    public void setCurrentItem(int item) {
        // The page change animates only while noAnimation is false.
        super.setCurrentItem(item, !noAnimation);
    }
}
