/*
 * Gives typed access to the activity_inventory layout: a preview frame, a privacy text, a top
 * group and a title text under a RelativeLayout root. inflate produces the view tree and bind
 * resolves the four children by id in order, so the fields are filled only when all four exist.
 * getRoot returns the same root that bind received.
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

public final class ActivityInventoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout ainPreviewGroup;

    @NonNull
    public final TextView ainPrivacyContent;

    @NonNull
    public final LinearLayout ainTopGroup;

    @NonNull
    public final TextView ainTxtTitle;

    private ActivityInventoryBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout ainPreviewGroup, @NonNull TextView ainPrivacyContent,
            @NonNull LinearLayout ainTopGroup, @NonNull TextView ainTxtTitle) {
        this.rootView = rootView;
        this.ainPreviewGroup = ainPreviewGroup;
        this.ainPrivacyContent = ainPrivacyContent;
        this.ainTopGroup = ainTopGroup;
        this.ainTxtTitle = ainTxtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately: inflating against the parent without attaching keeps the
        // parent's layout parameters on the root, and addView then runs only when asked.
        View root = inflater.inflate(R.layout.activity_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInventoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in a fixed order; the first null leaves the block with id still naming
            // that view.
            id = R.id.ain_preview_group;
            FrameLayout ainPreviewGroup = ViewBindings.findChildViewById(rootView, id);
            if (ainPreviewGroup == null) {
                break missingId;
            }

            id = R.id.ain_privacy_content;
            TextView ainPrivacyContent = ViewBindings.findChildViewById(rootView, id);
            if (ainPrivacyContent == null) {
                break missingId;
            }

            id = R.id.ain_top_group;
            LinearLayout ainTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (ainTopGroup == null) {
                break missingId;
            }

            id = R.id.ain_txt_title;
            TextView ainTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (ainTxtTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so every reference passed in is
            // non-null.
            return new ActivityInventoryBinding((RelativeLayout) rootView, ainPreviewGroup,
                    ainPrivacyContent, ainTopGroup, ainTxtTitle);
        }
        // For example, if ain_privacy_content is absent, id holds that id and the message ends
        // with its resource name; ain_top_group and ain_txt_title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
