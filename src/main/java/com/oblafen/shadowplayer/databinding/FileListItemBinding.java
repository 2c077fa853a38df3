/*
 * Binds the file_list_item layout so code can reach each item's check box, group, icon, image,
 * path, remove button and title through final fields. inflate builds the view and passes it to
 * bind. bind searches for the seven children in a fixed order, throws a NullPointerException
 * naming the first one not found, and otherwise casts the root to FrameLayout and stores all of
 * them.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox fliItemCheck;

  @NonNull
  public final LinearLayout fliItemGroup;

  /**
   * Both this field and fliItemImage are ImageViews, so the view class alone cannot catch two
   * swapped ids. The fields are matched only by id.
   */
  @NonNull
  public final ImageView fliItemIcon;

  @NonNull
  public final ImageView fliItemImage;

  @NonNull
  public final TextView fliItemPath;

  @NonNull
  public final ImageView fliItemRemove;

  @NonNull
  public final TextView fliItemTitle;

  private FileListItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox fliItemCheck,
      @NonNull LinearLayout fliItemGroup, @NonNull ImageView fliItemIcon,
      @NonNull ImageView fliItemImage, @NonNull TextView fliItemPath,
      @NonNull ImageView fliItemRemove, @NonNull TextView fliItemTitle) {
    this.rootView = rootView;
    this.fliItemCheck = fliItemCheck;
    this.fliItemGroup = fliItemGroup;
    this.fliItemIcon = fliItemIcon;
    this.fliItemImage = fliItemImage;
    this.fliItemPath = fliItemPath;
    this.fliItemRemove = fliItemRemove;
    this.fliItemTitle = fliItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the view is detached, and its root has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attach lets the inflater create fitting layout
    // params for the root. Attachment happens only through the caller's flag, and a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // fli_item_check is checked first, so it is the id reported whenever it is missing, even if
      // later ids such as fli_item_title are also absent.
      id = R.id.fli_item_check;
      CheckBox fliItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (fliItemCheck == null) {
        break missingId;
      }

      id = R.id.fli_item_group;
      LinearLayout fliItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (fliItemGroup == null) {
        break missingId;
      }

      id = R.id.fli_item_icon;
      ImageView fliItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fliItemIcon == null) {
        break missingId;
      }

      // The declared type ImageView is enforced when the lookup result is assigned. A
      // non-ImageView element with this id throws ClassCastException instead of the missing-view
      // message.
      id = R.id.fli_item_image;
      ImageView fliItemImage = ViewBindings.findChildViewById(rootView, id);
      if (fliItemImage == null) {
        break missingId;
      }

      id = R.id.fli_item_path;
      TextView fliItemPath = ViewBindings.findChildViewById(rootView, id);
      if (fliItemPath == null) {
        break missingId;
      }

      id = R.id.fli_item_remove;
      ImageView fliItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (fliItemRemove == null) {
        break missingId;
      }

      id = R.id.fli_item_title;
      TextView fliItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (fliItemTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven children are found, so file_list_item
      // must have a FrameLayout as its top element.
      return new FileListItemBinding((FrameLayout) rootView, fliItemCheck, fliItemGroup,
          fliItemIcon, fliItemImage, fliItemPath, fliItemRemove, fliItemTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName turns that int into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
