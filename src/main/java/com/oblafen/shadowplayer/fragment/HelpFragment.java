/*
 * Inflates FragmentHelpBinding into the given container without attaching it, keeps the binding in
 * mBinding and returns its root; it sets up no listeners or data.
 */
package com.oblafen.shadowplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblafen.shadowplayer.databinding.FragmentHelpBinding;

public class HelpFragment extends Fragment {

    FragmentHelpBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentHelpBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }
}
