/*
 * Binds the activity_tools layout: inflate builds the view tree and bind finds its single required
 * frame child by id. The binding keeps the LinearLayout root and that frame, and it is never
 * constructed with a missing view because bind throws first.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class ActivityToolsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout atoFrameLayout;

    private ActivityToolsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout atoFrameLayout) {
        this.rootView = rootView;
        this.atoFrameLayout = atoFrameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // parameters; addView below attaches only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToolsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Setting id before the lookup lets the failure path report exactly which view was
            // missing.
            id = R.id.ato_frame_layout;
            FrameLayout atoFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (atoFrameLayout == null) {
                break missingId;
            }

            return new ActivityToolsBinding((LinearLayout) rootView, atoFrameLayout);
        }
        // Reached only through the break; the name from getResources is placed in a
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
