/*
 * Shows three tool entries, and each opens ToolsActivity with an "index" extra: 0 for local, 1 for
 * private, 2 for cast. While its view exists, the fragment is registered with EventBus. A
 * "noLimit" String event then calls CheckUtil.widgetVisibility for the "FL_tools" container that
 * onCreateView passes to the DaStar call.
 */
package com.oblafen.shadowplayer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talvebex.da.core.DaStar;
import com.talvebex.da.util.CheckUtil;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.activity.ToolsActivity;
import com.oblafen.shadowplayer.databinding.FragmentToolsBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToolsFragment extends Fragment implements View.OnClickListener {
    private FragmentToolsBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentToolsBinding.inflate(inflater, container, false);
        initView();
        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_tools");
        // Registered here with EventBus to receive String events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so events stop arriving once
        // the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread. Every posted String
     * arrives here, but only "noLimit" is acted on.
     */
    @Subscribe
    public void onMessgeEvent(String msg) {
        if (msg.equals("noLimit")) {
            CheckUtil.widgetVisibility(getActivity(),"FL_tools");
        }
    }

    private void initView() {
        mBinding.ftoItemLocal.setOnClickListener(this);
        mBinding.ftoItemPrivate.setOnClickListener(this);
        mBinding.ftoItemCast.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fto_item_local:
                startActivity(new Intent(getActivity(), ToolsActivity.class).putExtra("index", 0));
                break;

            case R.id.fto_item_private:
                startActivity(new Intent(getActivity(), ToolsActivity.class).putExtra("index", 1));
                break;
                
            case R.id.fto_item_cast:
                startActivity(new Intent(getActivity(), ToolsActivity.class).putExtra("index", 2));
                break;
        }
    }
}
