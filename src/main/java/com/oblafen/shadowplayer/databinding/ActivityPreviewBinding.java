/*
 * Holds references to the activity_preview layout: two frames, a top group and a JzvdStd video
 * view under a RelativeLayout root. bind searches the four children by id in order and throws on
 * the first missing one. The field main is not searched but is the root itself, so main and
 * getRoot return the same object.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.oblafen.shadowplayer.R;

public final class ActivityPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLPrew;

    @NonNull
    public final LinearLayout aprTopGroup;

    @NonNull
    public final JzvdStd aprVideoView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final FrameLayout parVideoGroup;

    private ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLPrew,
            @NonNull LinearLayout aprTopGroup, @NonNull JzvdStd aprVideoView,
            @NonNull RelativeLayout main, @NonNull FrameLayout parVideoGroup) {
        this.rootView = rootView;
        this.FLPrew = FLPrew;
        this.aprTopGroup = aprTopGroup;
        this.aprVideoView = aprVideoView;
        this.main = main;
        this.parVideoGroup = parVideoGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout parameters from parent without being attached; addView runs only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.FL_prew;
            // Each id is stored before its lookup so that a break leaves id on the missing view.
            FrameLayout FLPrew = ViewBindings.findChildViewById(rootView, id);
            if (FLPrew == null) {
                break missingId;
            }

            id = R.id.apr_top_group;
            LinearLayout aprTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (aprTopGroup == null) {
                break missingId;
            }

            id = R.id.apr_video_view;
            JzvdStd aprVideoView = ViewBindings.findChildViewById(rootView, id);
            if (aprVideoView == null) {
                break missingId;
            }

            // The root is the view with this id; the child lookups search only below the root, so
            // it is cast directly instead of found.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.par_video_group;
            FrameLayout parVideoGroup = ViewBindings.findChildViewById(rootView, id);
            if (parVideoGroup == null) {
                break missingId;
            }

            return new ActivityPreviewBinding((RelativeLayout) rootView, FLPrew, aprTopGroup,
                    aprVideoView, main, parVideoGroup);
        }
        // For example, if apr_video_view is missing, the message names it and par_video_group is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
