/*
 * Builds a typed holder for the fragment_local layout: a RelativeLayout root plus four child views
 * found by id. Callers use one of the inflate overloads, which inflate the layout and pass its
 * root to bind, or call bind directly on a view tree they already have. bind returns an object
 * only when all four views are present, so every public field is non-null once construction
 * succeeds.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class FragmentLocalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLLoca;

    @NonNull
    public final ImageView floBtnBack;

    @NonNull
    public final LinearLayout floTopGroup;

    @NonNull
    public final ListView floVideoList;

    private FragmentLocalBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLLoca,
            @NonNull ImageView floBtnBack, @NonNull LinearLayout floTopGroup,
            @NonNull ListView floVideoList) {
        this.rootView = rootView;
        this.FLLoca = FLLoca;
        this.floBtnBack = floBtnBack;
        this.floTopGroup = floTopGroup;
        this.floVideoList = floVideoList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflated root layout params taken from that parent. The false
        // flag keeps the inflater from attaching it, so attaching depends only on attachToParent
        // below.
        View root = inflater.inflate(R.layout.fragment_local, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The one-argument inflate always passes null with false, so it never reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocalBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the view that was not
        // found. For example, if flo_btn_back is absent, FL_loca is found, the block exits with id
        // equal to R.id.flo_btn_back, and the exception names that view.
        missingId: {
            id = R.id.FL_loca;
            FrameLayout FLLoca = ViewBindings.findChildViewById(rootView, id);
            if (FLLoca == null) {
                break missingId;
            }

            id = R.id.flo_btn_back;
            ImageView floBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (floBtnBack == null) {
                break missingId;
            }

            id = R.id.flo_top_group;
            LinearLayout floTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (floTopGroup == null) {
                break missingId;
            }

            id = R.id.flo_video_list;
            ListView floVideoList = ViewBindings.findChildViewById(rootView, id);
            if (floVideoList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type fails here
            // with a ClassCastException.
            return new FragmentLocalBinding((RelativeLayout) rootView, FLLoca, floBtnBack,
                    floTopGroup, floVideoList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
