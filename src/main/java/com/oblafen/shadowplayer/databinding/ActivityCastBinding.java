/*
 * Holds direct references to the views of the activity_cast layout. inflate builds the layout and
 * hands its root to bind, which finds the one required frame child by id and wraps root and frame
 * in an immutable object. A missing child makes bind throw, so callers get either a complete
 * binding or an exception.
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

public final class ActivityCastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout acaFrameLayout;

    private ActivityCastBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout acaFrameLayout) {
        this.rootView = rootView;
        this.acaFrameLayout = acaFrameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root take layout parameters from that
        // parent; the root is added below only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_cast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before the lookup so that, after a break, it names the view that was not
            // found.
            id = R.id.aca_frame_layout;
            FrameLayout acaFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (acaFrameLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast.
            return new ActivityCastBinding((LinearLayout) rootView, acaFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
