/*
 * Wraps the activity_term layout: a LinearLayout root with a title group, a title text and a
 * content text. inflate creates the views and bind finds the three children by id, returning a
 * binding only when all are present and throwing otherwise.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class ActivityTermBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPrivacyTitle;

    @NonNull
    public final TextView textPrivacyTitle;

    @NonNull
    public final TextView tvContent;

    private ActivityTermBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutPrivacyTitle, @NonNull TextView textPrivacyTitle,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.layoutPrivacyTitle = layoutPrivacyTitle;
        this.textPrivacyTitle = textPrivacyTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root, but attaching is done here and only
        // on request; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_term, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups go in layout_privacy_title, text_privacy_title, tv_content order; the first
            // null breaks out with id still set to that view's id, and the later ones are skipped.
            id = R.id.layout_privacy_title;
            LinearLayout layoutPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacyTitle == null) {
                break missingId;
            }

            id = R.id.text_privacy_title;
            TextView textPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacyTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityTermBinding((LinearLayout) rootView, layoutPrivacyTitle,
                    textPrivacyTitle, tvContent);
        }
        // getResourceName yields the full resource name of the missing id, which becomes part of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
