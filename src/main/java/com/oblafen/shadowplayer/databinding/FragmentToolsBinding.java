/*
 * Builds a typed holder for the fragment_tools layout: a RelativeLayout root, four FrameLayouts
 * and one LinearLayout, all found by id. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also take a tree that already exists. bind checks the five ids in
 * order and either returns a fully populated instance or throws an exception naming the first
 * missing id.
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

import com.oblafen.shadowplayer.R;

public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLTools;

    @NonNull
    public final FrameLayout ftoItemCast;

    @NonNull
    public final FrameLayout ftoItemLocal;

    @NonNull
    public final FrameLayout ftoItemPrivate;

    @NonNull
    public final LinearLayout ftoTopGroup;

    /**
     * The constructor is private, so bind is the only way to get an instance. Four parameters are
     * FrameLayouts, so the argument order used in bind must match this list, or views end up in
     * the wrong fields without any error.
     */
    private FragmentToolsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLTools,
            @NonNull FrameLayout ftoItemCast, @NonNull FrameLayout ftoItemLocal,
            @NonNull FrameLayout ftoItemPrivate, @NonNull LinearLayout ftoTopGroup) {
        this.rootView = rootView;
        this.FLTools = FLTools;
        this.ftoItemCast = ftoItemCast;
        this.ftoItemLocal = ftoItemLocal;
        this.ftoItemPrivate = ftoItemPrivate;
        this.ftoTopGroup = ftoTopGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout params, while false keeps the inflater
        // from attaching it.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        // A true attachToParent requires a non-null parent; the one-argument inflate passes null
        // with false and never reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Because id is set before each lookup, it still holds the failing id when the block is
        // left. For example, if fto_item_local is missing, FL_tools and fto_item_cast are found,
        // the third lookup breaks, and the message names fto_item_local.
        missingId: {
            id = R.id.FL_tools;
            FrameLayout FLTools = ViewBindings.findChildViewById(rootView, id);
            if (FLTools == null) {
                break missingId;
            }

            id = R.id.fto_item_cast;
            FrameLayout ftoItemCast = ViewBindings.findChildViewById(rootView, id);
            if (ftoItemCast == null) {
                break missingId;
            }

            id = R.id.fto_item_local;
            FrameLayout ftoItemLocal = ViewBindings.findChildViewById(rootView, id);
            if (ftoItemLocal == null) {
                break missingId;
            }

            id = R.id.fto_item_private;
            FrameLayout ftoItemPrivate = ViewBindings.findChildViewById(rootView, id);
            if (ftoItemPrivate == null) {
                break missingId;
            }

            id = R.id.fto_top_group;
            LinearLayout ftoTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (ftoTopGroup == null) {
                break missingId;
            }

            // All five lookups succeeded if this line runs; the cast requires the inflated root to
            // be a RelativeLayout.
            return new FragmentToolsBinding((RelativeLayout) rootView, FLTools, ftoItemCast,
                    ftoItemLocal, ftoItemPrivate, ftoTopGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
