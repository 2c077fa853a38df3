/*
 * Builds a typed holder for the fragment_user layout: a RelativeLayout root and nine child views,
 * made up of FrameLayouts, TextViews and LinearLayouts. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called on an existing tree. bind resolves the
 * nine ids in a fixed order and builds the object only if every one is found; otherwise it throws
 * an exception naming the first missing id. All fields are final and non-null once an instance
 * exists.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class FragmentUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLUser;

    @NonNull
    public final FrameLayout LLRemove;

    @NonNull
    public final TextView fplTxtTitle;

    @NonNull
    public final TextView fusBtnCollect;

    @NonNull
    public final LinearLayout fusBtnIssues;

    @NonNull
    public final LinearLayout fusBtnPact;

    @NonNull
    public final LinearLayout fusBtnPrivacy;

    @NonNull
    public final TextView fusBtnShare;

    @NonNull
    public final LinearLayout fusTopGroup;

    /**
     * The constructor is private, so only bind creates instances. Same-typed parameters sit side
     * by side, such as two FrameLayouts and three LinearLayouts, so the argument order in bind
     * must match this list exactly.
     */
    private FragmentUserBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLUser,
            @NonNull FrameLayout LLRemove, @NonNull TextView fplTxtTitle,
            @NonNull TextView fusBtnCollect, @NonNull LinearLayout fusBtnIssues,
            @NonNull LinearLayout fusBtnPact, @NonNull LinearLayout fusBtnPrivacy,
            @NonNull TextView fusBtnShare, @NonNull LinearLayout fusTopGroup) {
        this.rootView = rootView;
        this.FLUser = FLUser;
        this.LLRemove = LLRemove;
        this.fplTxtTitle = fplTxtTitle;
        this.fusBtnCollect = fusBtnCollect;
        this.fusBtnIssues = fusBtnIssues;
        this.fusBtnPact = fusBtnPact;
        this.fusBtnPrivacy = fusBtnPrivacy;
        this.fusBtnShare = fusBtnShare;
        this.fusTopGroup = fusTopGroup;
    }

    /**
     * This always returns the root that bind received, never a new view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, and the false flag leaves attaching to
        // the branch below.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // The one-argument inflate passes null with false, so it skips this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is assigned before every lookup, so a break leaves it holding the id that failed. For
        // example, if fus_btn_pact is absent, the first five lookups succeed, the sixth returns
        // null, and the exception reports fus_btn_pact; the three later ids are never checked.
        missingId: {
            id = R.id.FL_user;
            FrameLayout FLUser = ViewBindings.findChildViewById(rootView, id);
            if (FLUser == null) {
                break missingId;
            }

            id = R.id.LL_remove;
            // The result is cast to the declared type on assignment, so the view with id LL_remove
            // must be a FrameLayout; any other type throws ClassCastException here rather than the
            // missing-view exception.
            FrameLayout LLRemove = ViewBindings.findChildViewById(rootView, id);
            if (LLRemove == null) {
                break missingId;
            }

            id = R.id.fpl_txt_title;
            TextView fplTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (fplTxtTitle == null) {
                break missingId;
            }

            id = R.id.fus_btn_collect;
            TextView fusBtnCollect = ViewBindings.findChildViewById(rootView, id);
            if (fusBtnCollect == null) {
                break missingId;
            }

            id = R.id.fus_btn_issues;
            LinearLayout fusBtnIssues = ViewBindings.findChildViewById(rootView, id);
            if (fusBtnIssues == null) {
                break missingId;
            }

            id = R.id.fus_btn_pact;
            LinearLayout fusBtnPact = ViewBindings.findChildViewById(rootView, id);
            if (fusBtnPact == null) {
                break missingId;
            }

            id = R.id.fus_btn_privacy;
            LinearLayout fusBtnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (fusBtnPrivacy == null) {
                break missingId;
            }

            id = R.id.fus_btn_share;
            TextView fusBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (fusBtnShare == null) {
                break missingId;
            }

            id = R.id.fus_top_group;
            LinearLayout fusTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (fusTopGroup == null) {
                break missingId;
            }

            // Only reached when all nine views were found; the cast requires the layout's root to
            // be a RelativeLayout.
            return new FragmentUserBinding((RelativeLayout) rootView, FLUser, LLRemove, fplTxtTitle,
                    fusBtnCollect, fusBtnIssues, fusBtnPact, fusBtnPrivacy, fusBtnShare,
                    fusTopGroup);
        }
        // getResourceName converts the numeric id into its resource name, so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
