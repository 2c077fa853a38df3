/*
 * Holds typed view references for one file row: a RelativeLayout root with a CheckBox, an icon, a
 * size text and a title. bind checks those four children by id in order and throws a
 * NullPointerException naming the first one absent. inflate builds the row and then calls bind.
 */
package com.elnoren.fileselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnoren.fileselector.R;

public final class SelectorListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox sliCheckBox;

  @NonNull
  public final ImageView sliImgIcon;

  @NonNull
  public final RelativeLayout sliItemGroup;

  @NonNull
  public final TextView sliTxtSize;

  @NonNull
  public final TextView sliTxtTitle;

  /**
   * bind passes the same object as both rootView and sliItemGroup.
   */
  private SelectorListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox sliCheckBox, @NonNull ImageView sliImgIcon,
      @NonNull RelativeLayout sliItemGroup, @NonNull TextView sliTxtSize,
      @NonNull TextView sliTxtTitle) {
    this.rootView = rootView;
    this.sliCheckBox = sliCheckBox;
    this.sliImgIcon = sliImgIcon;
    this.sliItemGroup = sliItemGroup;
    this.sliTxtSize = sliTxtSize;
    this.sliTxtTitle = sliTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned root is the row
    // itself. FileListAdapter passes false and leaves attaching to the ListView.
    View root = inflater.inflate(R.layout.selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorListItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sli_check_box;
      CheckBox sliCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sliCheckBox == null) {
        break missingId;
      }

      id = R.id.sli_img_icon;
      ImageView sliImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (sliImgIcon == null) {
        break missingId;
      }

      // The item group is the root view, not a child, so it needs no id lookup and can never be
      // reported as missing. The cast throws a ClassCastException if the root is another type.
      RelativeLayout sliItemGroup = (RelativeLayout) rootView;

      id = R.id.sli_txt_size;
      TextView sliTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (sliTxtSize == null) {
        break missingId;
      }

      id = R.id.sli_txt_title;
      TextView sliTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliTxtTitle == null) {
        break missingId;
      }

      return new SelectorListItemBinding((RelativeLayout) rootView, sliCheckBox, sliImgIcon,
          sliItemGroup, sliTxtSize, sliTxtTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
