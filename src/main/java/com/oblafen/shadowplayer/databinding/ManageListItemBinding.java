/*
 * Binds the manage_list_item layout, a FrameLayout root with an icon, an item group and two text
 * views, to final fields. Both inflate overloads end in bind, which checks each child in turn and
 * throws a NullPointerException naming the first one it cannot find. Callers use the fields and
 * getRoot rather than calling findViewById.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class ManageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mliImgIcon;

  @NonNull
  public final LinearLayout mliItemGroup;

  @NonNull
  public final TextView mliTxtLabel;

  @NonNull
  public final TextView mliTxtPath;

  private ManageListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView mliImgIcon,
      @NonNull LinearLayout mliItemGroup, @NonNull TextView mliTxtLabel,
      @NonNull TextView mliTxtPath) {
    this.rootView = rootView;
    this.mliImgIcon = mliImgIcon;
    this.mliItemGroup = mliItemGroup;
    this.mliTxtLabel = mliTxtLabel;
    this.mliTxtPath = mliTxtPath;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is needed here, so the inflater never attaches; addView runs
    // separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.manage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return while id still holds the ID that failed, which the message
    // below then names.
    missingId: {
      id = R.id.mli_img_icon;
      ImageView mliImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (mliImgIcon == null) {
        break missingId;
      }

      id = R.id.mli_item_group;
      LinearLayout mliItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (mliItemGroup == null) {
        break missingId;
      }

      id = R.id.mli_txt_label;
      TextView mliTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (mliTxtLabel == null) {
        break missingId;
      }

      id = R.id.mli_txt_path;
      TextView mliTxtPath = ViewBindings.findChildViewById(rootView, id);
      if (mliTxtPath == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the FrameLayout cast matches the field type and
      // getRoot's return type.
      return new ManageListItemBinding((FrameLayout) rootView, mliImgIcon, mliItemGroup,
          mliTxtLabel, mliTxtPath);
    }
    // The numeric ID is turned into its resource name so the exception text shows which child was
    // missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
