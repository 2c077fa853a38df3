/*
 * Backs the user page. Five buttons open a feedback dialog, the terms screen in "Privacy" or
 * "Term" mode, or InventoryActivity with index 0 or 1. The DaStar library is called twice: once in
 * onCreateView with container "FL_user", and once in onViewCreated with "LL_remove", after the
 * view hierarchy exists. EventBus registration spans onCreateView to onDestroyView, so the
 * "noLimit" handler runs only while the view is alive.
 */
package com.oblafen.shadowplayer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvebex.da.core.DaStar;
import com.talvebex.da.util.CheckUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.activity.InventoryActivity;
import com.oblafen.shadowplayer.databinding.FragmentUserBinding;
import com.oblafen.shadowplayer.privacyview.TermActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserFragment extends Fragment implements View.OnClickListener {

    private FragmentUserBinding mBinding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView has returned the inflated root, so views such as
        // "LL_remove" are already in place.
        DaStar.get().getDaJlSpAd(getActivity(), "LL_remove");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUserBinding.inflate(inflater, container, false);
        initView();

        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_user");
        // Registered here with EventBus, as the sibling fragments do, to receive String events;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The "noLimit" event hides the ad container "FL_user"; onCreateView registers the fragment.
     */
    @Subscribe
    public void onMessgeEvent(String msg) {
        if (msg.equals("noLimit")) {
            CheckUtil.widgetVisibility(getActivity(),"FL_user");
        }
    }

    private void initView() {
        mBinding.fusBtnIssues.setOnClickListener(this);
        mBinding.fusBtnPrivacy.setOnClickListener(this);
        mBinding.fusBtnPact.setOnClickListener(this);
        mBinding.fusBtnShare.setOnClickListener(this);
        mBinding.fusBtnCollect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fus_btn_issues:
                // The dialog stacks its buttons vertically; neither button has a click listener
                // attached here.
                new MessageDialog("问题反馈", "请发送邮件到 feedback@support.example")
                        .setButtonOrientation(LinearLayout.VERTICAL)
                        .setCancelButton("取消")
                        .setOkButton("确定")
                        .show();
                break;

            case R.id.fus_btn_privacy:
                // The two term buttons differ only in the "type" string passed to TermActivity.
                startActivity(new Intent(getActivity(), TermActivity.class).putExtra("type", "Privacy"));
                break;

            case R.id.fus_btn_pact:
                startActivity(new Intent(getActivity(), TermActivity.class).putExtra("type", "Term"));
                break;

            case R.id.fus_btn_share:
                // The share and collect buttons reach the same activity and differ only by
                // "index": 0 for share, 1 for collect.
                startActivity(new Intent(getActivity(), InventoryActivity.class).putExtra("index", 0));
                break;

            case R.id.fus_btn_collect:
                startActivity(new Intent(getActivity(), InventoryActivity.class).putExtra("index", 1));
                break;
        }
    }
}
