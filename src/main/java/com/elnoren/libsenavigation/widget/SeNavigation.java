/*
 * Builds a bottom navigation bar with up to five tabs over a pager of fragments. The chained
 * setters only store configuration. build() then validates it, lays out the bar for the chosen
 * mode, fills the tab slots and attaches the adapter. Tab taps work only after build(), because
 * that is where the click listeners are set. A tap then resets every visible slot to its
 * unselected style, highlights the tapped one, switches the page and notifies the callback.
 */
package com.elnoren.libsenavigation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lihang.ShadowLayout;
import com.elnoren.libsenavigation.R;
import com.elnoren.libsenavigation.adapter.ViewPagerAdapter;
import com.elnoren.libsenavigation.bean.NavigationMode;
import com.elnoren.libsenavigation.callback.NavigEventCallback;
import com.elnoren.libsenavigation.utils.DimensionUtil;

import java.util.List;
import java.util.Objects;

public class SeNavigation extends FrameLayout implements View.OnClickListener {
    /**
     * These are drawable resource IDs indexed by tab position, one entry per fragment.
     */
    private int[] norNavigIcons;
    private int[] selNavigIcons;
    /**
     * The colour strings go through Color.parseColor, so they must be in a format it accepts, such
     * as "#8a8a8a".
     */
    private String norTextColor = "#8a8a8a", selTextColor = "#ffffff", navigationBgColor = "#ffffff";
    private String[] navigLabels;
    private List<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;
    /**
     * These slot arrays always hold five views taken from the layout, so index i is tab i.
     */
    private ImageView[] icons;
    private TextView[] labels;
    private LinearLayout[] buttons;
    private ExtViewPager viewPager;
    private FragmentManager fragmentManager;
    private RelativeLayout contentView;
    private ShadowLayout tabGroup;
    private View line;
    /**
     * If the mode is left null, build() takes neither layout branch and the inflated layout stays
     * unchanged.
     */
    private NavigationMode navigationMode;
    private Animation animationShow;
    private Animation animationHide;
    private NavigEventCallback navigEventCallback;
    /**
     * The context is kept for the dp-to-pixel conversions in build().
     */
    private Context context;

    public SeNavigation(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public SeNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public SeNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    public SeNavigation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated without a parent and then attached through addView below.
        contentView = (RelativeLayout) View.inflate(context, R.layout.navigation_main_layout, null);

        ImageView navigIcon1I = contentView.findViewById(R.id.nav_img_icon1);
        ImageView navigIcon2I = contentView.findViewById(R.id.nav_img_icon2);
        ImageView navigIcon3I = contentView.findViewById(R.id.nav_img_icon3);
        ImageView navigIcon4I = contentView.findViewById(R.id.nav_img_icon4);
        ImageView navigIcon5I = contentView.findViewById(R.id.nav_img_icon5);

        TextView navigLabel1I = contentView.findViewById(R.id.nav_txt_label1);
        TextView navigLabel2I = contentView.findViewById(R.id.nav_txt_label2);
        TextView navigLabel3I = contentView.findViewById(R.id.nav_txt_label3);
        TextView navigLabel4I = contentView.findViewById(R.id.nav_txt_label4);
        TextView navigLabel5I = contentView.findViewById(R.id.nav_txt_label5);

        LinearLayout navigBtn1 = contentView.findViewById(R.id.nav_btn_tab1);
        LinearLayout navigBtn2 = contentView.findViewById(R.id.nav_btn_tab2);
        LinearLayout navigBtn3 = contentView.findViewById(R.id.nav_btn_tab3);
        LinearLayout navigBtn4 = contentView.findViewById(R.id.nav_btn_tab4);
        LinearLayout navigBtn5 = contentView.findViewById(R.id.nav_btn_tab5);

        line = contentView.findViewById(R.id.nav_split_line);
        tabGroup = contentView.findViewById(R.id.nav_tab_group);
        viewPager = contentView.findViewById(R.id.nav_view_pager);
        // With swiping and animation off, pages change only through tab taps, and the change is
        // instant.
        viewPager.setNoScroll(true);
        viewPager.setNoAnimation(true);

        icons = new ImageView[]{navigIcon1I, navigIcon2I, navigIcon3I, navigIcon4I, navigIcon5I};
        labels = new TextView[]{navigLabel1I, navigLabel2I, navigLabel3I, navigLabel4I, navigLabel5I};
        buttons = new LinearLayout[]{navigBtn1, navigBtn2, navigBtn3, navigBtn4, navigBtn5};

        addView(contentView);
        initAnimation(context);
    }

    private void initAnimation(Context context) {
        animationShow = AnimationUtils.loadAnimation(context, R.anim.main_navig_show);
        animationHide = AnimationUtils.loadAnimation(context, R.anim.main_navig_hide);
    }

    //显示底部导航栏，动画效果
    public void showNavigationAnim() {
        this.tabGroup.startAnimation(animationShow);
        this.tabGroup.setVisibility(VISIBLE);
    }

    //隐藏底部导航栏，动画效果
    public void hideNavigationAnim() {
        this.tabGroup.startAnimation(animationHide);
        this.tabGroup.setVisibility(GONE);
    }

    //显示底部导航栏
    public void showNavigation() {
        this.tabGroup.setVisibility(VISIBLE);
    }

    //隐藏底部导航栏
    public void hideNavigation() {
        this.tabGroup.setVisibility(GONE);
    }

    //设置页面集合
    public SeNavigation setFragments(List<Fragment> fragments) {
        // The list is stored by reference and later handed to the adapter, so changes made to it
        // afterwards affect the pager.
        this.fragments = fragments;
        return this;
    }

    //设置底部导航栏文字标签
    public SeNavigation setNavigLabels(String[] labels) {
        this.navigLabels = labels;
        return this;
    }

    //设置底部导航栏选择的样式
    public SeNavigation setSelNavigIcons(int[] icons) {
        this.selNavigIcons = icons;
        return this;
    }

    //设置底部导航栏未选择的样式
    public SeNavigation setNorNavigIcons(int[] icons) {
        this.norNavigIcons = icons;
        return this;
    }

    //设置未选择的文字颜色
    public SeNavigation setNorTextColor(String color) {
        this.norTextColor = color;
        return this;
    }

    //设置选中的文字颜色
    public SeNavigation setSelTextColor(String color) {
        this.selTextColor = color;
        return this;
    }

    //设置导航栏背景颜色
    public SeNavigation setNavigationBgColor(String navigationBgColor) {
        this.navigationBgColor = navigationBgColor;
        return this;
    }

    //设置FragmentManager
    public SeNavigation setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    //设置导航栏包裹模式
    public SeNavigation setNavigationMode(NavigationMode navigationMode) {
        this.navigationMode = navigationMode;
        return this;
    }

    //设置导航栏点击事件
    public SeNavigation setNavigEventCallback(NavigEventCallback navigEventCallback) {
        this.navigEventCallback = navigEventCallback;
        return this;
    }

    //构建
    public void build() {
        //空检查
        if (norNavigIcons == null || norNavigIcons.length <= 0)
            throw new NullPointerException("NorIcons array is null or length is zero");
        if (selNavigIcons == null || selNavigIcons.length <= 0)
            throw new NullPointerException("SelIcons array is null or length is zero");
        if (navigLabels == null || navigLabels.length <= 0)
            throw new NullPointerException("NavigLabels array is null or length is zero");
        if (fragments == null || fragments.size() <= 0)
            throw new NullPointerException("Fragments list is null or size is zero");
        // A missing FragmentManager fails here with the given message, before any layout work
        // starts.
        Objects.requireNonNull(fragmentManager, "FragmentManager not set");

        //长度检查
        if (selNavigIcons.length != norNavigIcons.length)
            throw new IllegalArgumentException("SelNavigIcons have different length than NorIcons");
        if (navigLabels.length != norNavigIcons.length)
            throw new IllegalArgumentException("NavigLabels have different length than NorIcons");
        // All four collections must be the same size; for example, four icons with three labels
        // throws.
        if (fragments.size() != norNavigIcons.length)
            throw new IllegalArgumentException("Fragments have different size than NorIcons");
        //最多显示5个标签
        if (fragments.size() > 5)
            Log.e("SeNavigation", "The maximum number of tabs is 5,Exceeded tabs are hidden");

        //导航栏背景
        this.tabGroup.setLayoutBackground(Color.parseColor(navigationBgColor));

        //如果是悬浮模式
        if (this.navigationMode == NavigationMode.SE_NAVIGATION_MODE_FLOAT) {
            // Floating mode hides the divider and gives the bar its own 60dp height, 10dp margins
            // on every side, 10dp corners and bottom alignment. Only the bar's layout params are
            // replaced.
            this.line.setVisibility(GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.tabGroup.getLayoutParams());
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = DimensionUtil.dip2px(context, 60);
            params.setMargins(DimensionUtil.dip2px(context, 10), DimensionUtil.dip2px(context, 10), DimensionUtil.dip2px(context, 10), DimensionUtil.dip2px(context, 10));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.tabGroup.setCornerRadius(DimensionUtil.dip2px(context, 10));
            this.tabGroup.setLayoutParams(params);
        }
        //如果是标准模式
        else if (this.navigationMode == NavigationMode.SE_NAVIGATION_MODE_NORMAL) {
            this.line.setVisibility(VISIBLE);
            // Normal mode shows the divider and places the pager above the bar. The height is
            // taken from the pager's current layout params.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.viewPager.getLayoutParams());
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.ABOVE, R.id.nav_tab_group);
            this.viewPager.setLayoutParams(params);
        }

        // The loop is capped at five slots. With seven fragments, only tabs 0 to 4 get a button,
        // while all seven stay in the adapter. The tag stores the index that onClick reads back.
        for (int i = 0; i < Math.min(fragments.size(), 5); i++) {
            buttons[i].setTag(i);
            icons[i].setImageResource(norNavigIcons[i]);
            buttons[i].setOnClickListener(this);
            labels[i].setText(navigLabels[i]);
            labels[i].setTextColor(Color.parseColor(norTextColor));
            buttons[i].setVisibility(VISIBLE);
        }

        // The adapter receives the same list reference held in this view.
        pagerAdapter = new ViewPagerAdapter(fragmentManager, fragments);
        this.viewPager.setAdapter(pagerAdapter);
        // Tab 0 is highlighted to match the pager, which starts on item 0.
        icons[0].setImageResource(selNavigIcons[0]);
        labels[0].setTextColor(Color.parseColor(selTextColor));
    }

    @Override
    public void onClick(View v) {
        // The tag was set in build(), and only buttons configured there have this listener.
        int position = (int) v.getTag();
        // Every visible slot is reset first, so only one tab is highlighted after the tap.
        for (int k = 0; k < Math.min(fragments.size(), 5); k++) {
            icons[k].setImageResource(norNavigIcons[k]);
            labels[k].setTextColor(Color.parseColor(norTextColor));
        }
        icons[position].setImageResource(selNavigIcons[position]);
        labels[position].setTextColor(Color.parseColor(selTextColor));
        // This call goes through ExtViewPager, which switches without animation because
        // noAnimation was set during init.
        viewPager.setCurrentItem(position);
        // The callback is optional and runs after the page has already switched.
        if (this.navigEventCallback != null)
            this.navigEventCallback.onNavigItemClick(position);
    }
}
