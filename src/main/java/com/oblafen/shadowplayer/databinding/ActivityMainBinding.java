/*
 * Binds the activity_main layout, whose LinearLayout root holds a SeNavigation view as its one
 * required child. inflate builds the tree and bind either returns a binding with both references
 * or throws when the navigation view is not found.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;
import com.elnoren.libsenavigation.widget.SeNavigation;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeNavigation amaNavView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull SeNavigation amaNavView) {
        this.rootView = rootView;
        this.amaNavView = amaNavView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must not be null, because the root is added to it
        // here rather than by the inflater.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned first so the exception below can name this view if the lookup returns
            // null.
            id = R.id.ama_nav_view;
            SeNavigation amaNavView = ViewBindings.findChildViewById(rootView, id);
            if (amaNavView == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, amaNavView);
        }
        // Converts the id to its resource name and reports it in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
