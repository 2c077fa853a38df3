/*
 * Maps the activity_document layout onto typed fields: a frame named FLDcmt, a back image, a top
 * group, a title text and a WebView. inflate creates the layout and bind looks up the five
 * children in a fixed order, stopping at the first one not found. The result is all-or-nothing:
 * either every field is non-null or an exception is thrown.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class ActivityDocumentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLDcmt;

    @NonNull
    public final ImageView adoBtnBack;

    @NonNull
    public final LinearLayout adoTopGroup;

    @NonNull
    public final TextView adoTxtTitle;

    @NonNull
    public final WebView adoWebView;

    private ActivityDocumentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLDcmt,
            @NonNull ImageView adoBtnBack, @NonNull LinearLayout adoTopGroup,
            @NonNull TextView adoTxtTitle, @NonNull WebView adoWebView) {
        this.rootView = rootView;
        this.FLDcmt = FLDcmt;
        this.adoBtnBack = adoBtnBack;
        this.adoTopGroup = adoTopGroup;
        this.adoTxtTitle = adoTxtTitle;
        this.adoWebView = adoWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute the root's layout parameters; the root is attached by
        // hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocumentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Each step stores the id before looking it up, so a break leaves id on the first
            // missing view and the later lookups are skipped.
            id = R.id.FL_dcmt;
            FrameLayout FLDcmt = ViewBindings.findChildViewById(rootView, id);
            if (FLDcmt == null) {
                break missingId;
            }

            id = R.id.ado_btn_back;
            ImageView adoBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (adoBtnBack == null) {
                break missingId;
            }

            id = R.id.ado_top_group;
            LinearLayout adoTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (adoTopGroup == null) {
                break missingId;
            }

            id = R.id.ado_txt_title;
            TextView adoTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (adoTxtTitle == null) {
                break missingId;
            }

            id = R.id.ado_web_view;
            WebView adoWebView = ViewBindings.findChildViewById(rootView, id);
            if (adoWebView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout whose root is another view type fails
            // here with a ClassCastException.
            return new ActivityDocumentBinding((RelativeLayout) rootView, FLDcmt, adoBtnBack,
                    adoTopGroup, adoTxtTitle, adoWebView);
        }
        // The numeric id is turned into its resource name for the message, for example a name
        // ending in id/ado_web_view when only the WebView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
