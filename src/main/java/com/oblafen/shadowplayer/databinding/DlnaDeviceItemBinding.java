/*
 * Binds the dlna_device_item layout, one row with a ShadowLayout group plus title and hint texts,
 * to typed fields. inflate creates the row and calls bind. bind resolves the three children in
 * order, throws a NullPointerException naming the first missing id, and otherwise wraps them with
 * the LinearLayout root.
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

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.R;

public final class DlnaDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The library ShadowLayout, so the layout's ddi_item_group element must be that class or a
   * subclass.
   */
  @NonNull
  public final ShadowLayout ddiItemGroup;

  @NonNull
  public final TextView ddiTxtHint;

  @NonNull
  public final TextView ddiTxtTitle;

  private DlnaDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout ddiItemGroup, @NonNull TextView ddiTxtHint,
      @NonNull TextView ddiTxtTitle) {
    this.rootView = rootView;
    this.ddiItemGroup = ddiItemGroup;
    this.ddiTxtHint = ddiTxtHint;
    this.ddiTxtTitle = ddiTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached with no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. When attachToParent is true the
    // row is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlna_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The checks run in field order, so a layout missing both ddi_item_group and ddi_txt_title
      // reports ddi_item_group.
      id = R.id.ddi_item_group;
      ShadowLayout ddiItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (ddiItemGroup == null) {
        break missingId;
      }

      id = R.id.ddi_txt_hint;
      TextView ddiTxtHint = ViewBindings.findChildViewById(rootView, id);
      if (ddiTxtHint == null) {
        break missingId;
      }

      id = R.id.ddi_txt_title;
      TextView ddiTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (ddiTxtTitle == null) {
        break missingId;
      }

      // Requires the dlna_device_item root to be a LinearLayout; any other root type throws
      // ClassCastException after all children were found.
      return new DlnaDeviceItemBinding((LinearLayout) rootView, ddiItemGroup, ddiTxtHint,
          ddiTxtTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
