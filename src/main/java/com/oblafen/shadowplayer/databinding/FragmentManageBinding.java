/*
 * Builds a typed holder for the fragment_manage layout: a RelativeLayout root, a FrameLayout, a
 * ListView and three ShadowLayout views, all found by id. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called on an existing tree. bind checks the five
 * ids in a fixed order and fails on the first one that is missing, so an instance never holds a
 * null view.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.R;

public final class FragmentManageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLMage;

    @NonNull
    public final ListView fmaDataList;

    @NonNull
    public final ShadowLayout fmaTabImage;

    @NonNull
    public final ShadowLayout fmaTabMusic;

    @NonNull
    public final ShadowLayout fmaTabVideo;

    /**
     * The constructor is private, so bind is the only way to get an instance, and each final field
     * is set once to a view bind has already checked.
     */
    private FragmentManageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLMage,
            @NonNull ListView fmaDataList, @NonNull ShadowLayout fmaTabImage,
            @NonNull ShadowLayout fmaTabMusic, @NonNull ShadowLayout fmaTabVideo) {
        this.rootView = rootView;
        this.FLMage = FLMage;
        this.fmaDataList = fmaDataList;
        this.fmaTabImage = fmaTabImage;
        this.fmaTabMusic = fmaTabMusic;
        this.fmaTabVideo = fmaTabVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the inflated root, but the false flag leaves
        // attaching to the check below.
        View root = inflater.inflate(R.layout.fragment_manage, parent, false);
        // A true attachToParent requires a non-null parent. The one-argument inflate passes null
        // with false and skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Because id is assigned before each lookup, it still holds the failing id when the block
        // is left. For example, if only fma_tab_music is missing, the first three lookups succeed,
        // the fourth breaks, and the message reports fma_tab_music rather than any later id.
        missingId: {
            id = R.id.FL_mage;
            FrameLayout FLMage = ViewBindings.findChildViewById(rootView, id);
            if (FLMage == null) {
                break missingId;
            }

            id = R.id.fma_data_list;
            ListView fmaDataList = ViewBindings.findChildViewById(rootView, id);
            if (fmaDataList == null) {
                break missingId;
            }

            id = R.id.fma_tab_image;
            // The lookup's result is cast to the declared type on assignment, so a view with this
            // id that is not a ShadowLayout raises ClassCastException here instead of taking the
            // missing-view path.
            ShadowLayout fmaTabImage = ViewBindings.findChildViewById(rootView, id);
            if (fmaTabImage == null) {
                break missingId;
            }

            id = R.id.fma_tab_music;
            ShadowLayout fmaTabMusic = ViewBindings.findChildViewById(rootView, id);
            if (fmaTabMusic == null) {
                break missingId;
            }

            id = R.id.fma_tab_video;
            ShadowLayout fmaTabVideo = ViewBindings.findChildViewById(rootView, id);
            if (fmaTabVideo == null) {
                break missingId;
            }

            // Reaching this line means all five lookups returned views; the cast requires the
            // layout's root to be a RelativeLayout.
            return new FragmentManageBinding((RelativeLayout) rootView, FLMage, fmaDataList,
                    fmaTabImage, fmaTabMusic, fmaTabVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
