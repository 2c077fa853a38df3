/*
 * Gives typed access to the device_list_dialog view tree: the close button, the list, the dialog
 * group and the FrameLayout root. Both inflate overloads end in bind, which looks up each child in
 * a fixed order, casts the root and stores every view in final fields. If a child is absent, bind
 * stops at the first missing id and throws a NullPointerException that names it.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.widget.ExtShadowLayout;

public final class DeviceListDialogBinding implements ViewBinding {
  /**
   * Holds the same object as dldFrameLayout, because bind passes the cast root to both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout dldBtnClose;

  @NonNull
  public final ListView dldDataList;

  /**
   * Typed as the project's ExtShadowLayout, while the close button uses the library ShadowLayout,
   * so the layout must declare each element with a matching class or the typed assignment in bind
   * fails.
   */
  @NonNull
  public final ExtShadowLayout dldDialogGroup;

  @NonNull
  public final FrameLayout dldFrameLayout;

  private DeviceListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout dldBtnClose, @NonNull ListView dldDataList,
      @NonNull ExtShadowLayout dldDialogGroup, @NonNull FrameLayout dldFrameLayout) {
    this.rootView = rootView;
    this.dldBtnClose = dldBtnClose;
    this.dldDataList = dldDataList;
    this.dldDialogGroup = dldDialogGroup;
    this.dldFrameLayout = dldFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root. Attaching stays under the caller's flag, and attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.device_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dld_btn_close;
      ShadowLayout dldBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dldBtnClose == null) {
        break missingId;
      }

      id = R.id.dld_data_list;
      ListView dldDataList = ViewBindings.findChildViewById(rootView, id);
      if (dldDataList == null) {
        break missingId;
      }

      id = R.id.dld_dialog_group;
      ExtShadowLayout dldDialogGroup = ViewBindings.findChildViewById(rootView, id);
      if (dldDialogGroup == null) {
        break missingId;
      }

      // The root itself is used here, with no child lookup, so this view can never be missing. The
      // cast does require device_list_dialog's top element to be a FrameLayout, or it throws
      // ClassCastException.
      FrameLayout dldFrameLayout = (FrameLayout) rootView;

      return new DeviceListDialogBinding((FrameLayout) rootView, dldBtnClose, dldDataList,
          dldDialogGroup, dldFrameLayout);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, if dld_data_list and dld_dialog_group are both absent, the message names only
    // dld_data_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
