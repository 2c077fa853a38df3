/*
 * Binds the fragment_info layout, with a frame, a back image, a grid and a top row under a
 * RelativeLayout root, to final fields. inflate creates the views and calls bind. bind looks up
 * the four children in order, throws a NullPointerException naming the first one missing, and
 * otherwise casts the root and builds the holder.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLInfo;

  @NonNull
  public final ImageView finBtnBack;

  /**
   * A GridView, so the layout element with id fin_doc_list must be a GridView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridView finDocList;

  @NonNull
  public final LinearLayout finTopGroup;

  private FragmentInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLInfo,
      @NonNull ImageView finBtnBack, @NonNull GridView finDocList,
      @NonNull LinearLayout finTopGroup) {
    this.rootView = rootView;
    this.FLInfo = FLInfo;
    this.finBtnBack = finBtnBack;
    this.finDocList = finDocList;
    this.finTopGroup = finTopGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the returned root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves attaching to the flag below. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so FL_info is reported over later ids when several are missing. For
      // example, with FL_info and fin_top_group both absent, only FL_info appears in the message.
      id = R.id.FL_info;
      FrameLayout FLInfo = ViewBindings.findChildViewById(rootView, id);
      if (FLInfo == null) {
        break missingId;
      }

      id = R.id.fin_btn_back;
      ImageView finBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (finBtnBack == null) {
        break missingId;
      }

      id = R.id.fin_doc_list;
      GridView finDocList = ViewBindings.findChildViewById(rootView, id);
      if (finDocList == null) {
        break missingId;
      }

      id = R.id.fin_top_group;
      LinearLayout finTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (finTopGroup == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so fragment_info must have a
      // RelativeLayout as its top element.
      return new FragmentInfoBinding((RelativeLayout) rootView, FLInfo, finBtnBack, finDocList,
          finTopGroup);
    }
    // Reached only through a break, so id is the lookup that returned null, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
