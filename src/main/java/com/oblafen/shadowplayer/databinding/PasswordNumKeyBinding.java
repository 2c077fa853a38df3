/*
 * Binds the password_num_key layout: a FrameLayout root holding a second FrameLayout, a hint
 * TextView and an ImageView. The inflate overloads inflate detached, optionally add the root to a
 * parent, and call bind. bind finds the three required children by ID and throws a
 * NullPointerException naming the first one that is missing.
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

import com.oblafen.shadowplayer.R;

public final class PasswordNumKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout separate from rootView: findChildViewById searches only below the root, so
   * this can never be the root itself.
   */
  @NonNull
  public final FrameLayout pnkKeyGroup;

  @NonNull
  public final TextView pnkKeyHint;

  @NonNull
  public final ImageView pnkKeyPic;

  private PasswordNumKeyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pnkKeyGroup,
      @NonNull TextView pnkKeyHint, @NonNull ImageView pnkKeyPic) {
    this.rootView = rootView;
    this.pnkKeyGroup = pnkKeyGroup;
    this.pnkKeyHint = pnkKeyHint;
    this.pnkKeyPic = pnkKeyPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordNumKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordNumKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the key's root rather than the
    // parent; attaching happens on the next lines if requested.
    View root = inflater.inflate(R.layout.password_num_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordNumKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.pnk_key_group;
      FrameLayout pnkKeyGroup = ViewBindings.findChildViewById(rootView, id);
      if (pnkKeyGroup == null) {
        break missingId;
      }

      id = R.id.pnk_key_hint;
      TextView pnkKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (pnkKeyHint == null) {
        break missingId;
      }

      id = R.id.pnk_key_pic;
      ImageView pnkKeyPic = ViewBindings.findChildViewById(rootView, id);
      if (pnkKeyPic == null) {
        break missingId;
      }

      // All three children were found; the cast to FrameLayout matches getRoot's declared type.
      return new PasswordNumKeyBinding((FrameLayout) rootView, pnkKeyGroup, pnkKeyHint, pnkKeyPic);
    }
    // Converts the ID to its resource name for the message; the lookup runs only on this failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
