/*
 * Builds a typed holder for the fragment_private layout: a RelativeLayout root and eleven child
 * views, among them an EditText, a RecyclerView and several nested groups. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be applied directly to an
 * existing tree. bind resolves the eleven ids in a fixed order and returns an instance only if all
 * of them are present; otherwise it throws an exception that names the first missing id. The
 * fields are final and non-null, so they stay valid for the life of the binding.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class FragmentPrivateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLPvae;

    @NonNull
    public final LinearLayout fprBtnMenu;

    @NonNull
    public final RelativeLayout fprDataGroup;

    @NonNull
    public final LinearLayout fprEmptyGroup;

    @NonNull
    public final RecyclerView fprFileList;

    @NonNull
    public final FrameLayout fprListGroup;

    @NonNull
    public final TextView fprPwdBack;

    @NonNull
    public final EditText fprPwdEdit;

    @NonNull
    public final FrameLayout fprPwdGroup;

    @NonNull
    public final TextView fprPwdSubmit;

    @NonNull
    public final LinearLayout fprTopGroup;

    /**
     * The constructor is private, so bind is the only source of instances. Several parameters
     * share a type (three FrameLayouts, three LinearLayouts, two TextViews), so the order at the
     * call in bind must match this list exactly.
     */
    private FragmentPrivateBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLPvae,
            @NonNull LinearLayout fprBtnMenu, @NonNull RelativeLayout fprDataGroup,
            @NonNull LinearLayout fprEmptyGroup, @NonNull RecyclerView fprFileList,
            @NonNull FrameLayout fprListGroup, @NonNull TextView fprPwdBack,
            @NonNull EditText fprPwdEdit, @NonNull FrameLayout fprPwdGroup,
            @NonNull TextView fprPwdSubmit, @NonNull LinearLayout fprTopGroup) {
        this.rootView = rootView;
        this.FLPvae = FLPvae;
        this.fprBtnMenu = fprBtnMenu;
        this.fprDataGroup = fprDataGroup;
        this.fprEmptyGroup = fprEmptyGroup;
        this.fprFileList = fprFileList;
        this.fprListGroup = fprListGroup;
        this.fprPwdBack = fprPwdBack;
        this.fprPwdEdit = fprPwdEdit;
        this.fprPwdGroup = fprPwdGroup;
        this.fprPwdSubmit = fprPwdSubmit;
        this.fprTopGroup = fprTopGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the false flag leaves attaching to the
        // attachToParent branch.
        View root = inflater.inflate(R.layout.fragment_private, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // The one-argument inflate always passes null with false and skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is assigned before every lookup, so a break leaves it naming the view that was not
        // found. For example, if fpr_pwd_edit is absent, the first seven lookups succeed, the
        // eighth returns null, and the exception names fpr_pwd_edit without checking the three ids
        // after it.
        missingId: {
            id = R.id.FL_pvae;
            FrameLayout FLPvae = ViewBindings.findChildViewById(rootView, id);
            if (FLPvae == null) {
                break missingId;
            }

            id = R.id.fpr_btn_menu;
            LinearLayout fprBtnMenu = ViewBindings.findChildViewById(rootView, id);
            if (fprBtnMenu == null) {
                break missingId;
            }

            id = R.id.fpr_data_group;
            RelativeLayout fprDataGroup = ViewBindings.findChildViewById(rootView, id);
            if (fprDataGroup == null) {
                break missingId;
            }

            id = R.id.fpr_empty_group;
            LinearLayout fprEmptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (fprEmptyGroup == null) {
                break missingId;
            }

            id = R.id.fpr_file_list;
            // The result is cast to the declared type on assignment, so a view with this id that
            // is not a RecyclerView throws ClassCastException instead of the missing-view
            // exception.
            RecyclerView fprFileList = ViewBindings.findChildViewById(rootView, id);
            if (fprFileList == null) {
                break missingId;
            }

            id = R.id.fpr_list_group;
            FrameLayout fprListGroup = ViewBindings.findChildViewById(rootView, id);
            if (fprListGroup == null) {
                break missingId;
            }

            id = R.id.fpr_pwd_back;
            TextView fprPwdBack = ViewBindings.findChildViewById(rootView, id);
            if (fprPwdBack == null) {
                break missingId;
            }

            id = R.id.fpr_pwd_edit;
            EditText fprPwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (fprPwdEdit == null) {
                break missingId;
            }

            id = R.id.fpr_pwd_group;
            FrameLayout fprPwdGroup = ViewBindings.findChildViewById(rootView, id);
            if (fprPwdGroup == null) {
                break missingId;
            }

            id = R.id.fpr_pwd_submit;
            TextView fprPwdSubmit = ViewBindings.findChildViewById(rootView, id);
            if (fprPwdSubmit == null) {
                break missingId;
            }

            id = R.id.fpr_top_group;
            LinearLayout fprTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (fprTopGroup == null) {
                break missingId;
            }

            // Only reached when all eleven views were found; the cast requires the layout's root
            // to be a RelativeLayout.
            return new FragmentPrivateBinding((RelativeLayout) rootView, FLPvae, fprBtnMenu,
                    fprDataGroup, fprEmptyGroup, fprFileList, fprListGroup, fprPwdBack, fprPwdEdit,
                    fprPwdGroup, fprPwdSubmit, fprTopGroup);
        }
        // getResourceName converts the failing numeric id to its resource name so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
