/*
 * A ListView whose measured height is capped in pixels once a dp limit is set. Width measuring is
 * left to the superclass.
 */
package com.elnoren.icondialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可限制最大高度的ListView，内容少时仍按内容高度
 */
public class MaxHeightListView extends ListView {
    /**
     * 0 means no limit.
     */
    private int mMaxHeight = 0;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeightDp(Context context, int heightDp) {
        // Rounds to the nearest pixel; for example, 200 dp at density 2.75 gives 550.5, truncated
        // to 550. requestLayout makes the new cap apply at once.
        mMaxHeight = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED parent offers no usable size, so the cap replaces it, and a larger
            // offered size is lowered to the cap.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                size = mMaxHeight;
            }
            // AT_MOST lets a short list measure below the cap instead of being stretched to it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
