/*
 * Holds typed references to the views of the local_list_item layout, whose root is a FrameLayout.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each of the
 * six required children by ID and builds the binding only when every one is found; otherwise it
 * throws. Callers then read the public fields and getRoot instead of searching the view tree
 * themselves.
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

public final class LocalListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lliItemGroup;

  @NonNull
  public final ImageView lliItemMore;

  @NonNull
  public final ImageView lliItemPic;

  @NonNull
  public final TextView lliItemSize;

  @NonNull
  public final TextView lliItemTime;

  @NonNull
  public final TextView lliItemTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LocalListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lliItemGroup,
      @NonNull ImageView lliItemMore, @NonNull ImageView lliItemPic, @NonNull TextView lliItemSize,
      @NonNull TextView lliItemTime, @NonNull TextView lliItemTitle) {
    this.rootView = rootView;
    this.lliItemGroup = lliItemGroup;
    this.lliItemMore = lliItemMore;
    this.lliItemPic = lliItemPic;
    this.lliItemSize = lliItemSize;
    this.lliItemTime = lliItemTime;
    this.lliItemTitle = lliItemTitle;
  }

  /**
   * Returns the same FrameLayout that bind cast, so the override narrows View to FrameLayout for
   * callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, then adds the view itself; with true,
    // LayoutInflater would return the parent instead of the layout's root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.local_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. On the first null result the break leaves id
    // holding the missing ID, so the code after the block can name it.
    missingId: {
      id = R.id.lli_item_group;
      LinearLayout lliItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (lliItemGroup == null) {
        break missingId;
      }

      id = R.id.lli_item_more;
      ImageView lliItemMore = ViewBindings.findChildViewById(rootView, id);
      if (lliItemMore == null) {
        break missingId;
      }

      id = R.id.lli_item_pic;
      ImageView lliItemPic = ViewBindings.findChildViewById(rootView, id);
      if (lliItemPic == null) {
        break missingId;
      }

      id = R.id.lli_item_size;
      TextView lliItemSize = ViewBindings.findChildViewById(rootView, id);
      if (lliItemSize == null) {
        break missingId;
      }

      id = R.id.lli_item_time;
      TextView lliItemTime = ViewBindings.findChildViewById(rootView, id);
      if (lliItemTime == null) {
        break missingId;
      }

      id = R.id.lli_item_title;
      TextView lliItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lliItemTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast requires the given root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new LocalListItemBinding((FrameLayout) rootView, lliItemGroup, lliItemMore, lliItemPic,
          lliItemSize, lliItemTime, lliItemTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example
    // com.oblafen.shadowplayer:id/lli_item_pic if the picture view is absent, so the message names
    // the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
