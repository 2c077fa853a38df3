/*
 * Holds the views of one cast_document_item layout: a ShadowLayout, an image and a title text
 * inside a FrameLayout root. inflate creates the item and bind resolves the three children in
 * order, failing with an exception at the first one not found.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.R;

public final class CastDocumentItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShadowLayout cdiBtnItem;

    @NonNull
    public final ImageView cdiImgPic;

    @NonNull
    public final TextView cdiTxtTitle;

    private CastDocumentItemBinding(@NonNull FrameLayout rootView,
            @NonNull ShadowLayout cdiBtnItem, @NonNull ImageView cdiImgPic,
            @NonNull TextView cdiTxtTitle) {
        this.rootView = rootView;
        this.cdiBtnItem = cdiBtnItem;
        this.cdiImgPic = cdiImgPic;
        this.cdiTxtTitle = cdiTxtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CastDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CastDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; the root is added to it solely when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cast_document_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CastDocumentItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id tracks the current lookup, so when cdi_img_pic is absent the break leaves id on
            // cdi_img_pic and cdi_txt_title is not searched.
            id = R.id.cdi_btn_item;
            ShadowLayout cdiBtnItem = ViewBindings.findChildViewById(rootView, id);
            if (cdiBtnItem == null) {
                break missingId;
            }

            id = R.id.cdi_img_pic;
            ImageView cdiImgPic = ViewBindings.findChildViewById(rootView, id);
            if (cdiImgPic == null) {
                break missingId;
            }

            id = R.id.cdi_txt_title;
            TextView cdiTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (cdiTxtTitle == null) {
                break missingId;
            }

            // All three children were found, so the binding is built; the root must be a
            // FrameLayout or the cast throws.
            return new CastDocumentItemBinding((FrameLayout) rootView, cdiBtnItem, cdiImgPic,
                    cdiTxtTitle);
        }
        // Turns the tracked id into its resource name and throws with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
