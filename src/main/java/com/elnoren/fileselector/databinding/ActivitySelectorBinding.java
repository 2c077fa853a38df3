/*
 * Holds typed view references for the selector screen layout, whose RelativeLayout root has twelve
 * required descendants. inflate builds the view tree and hands it to bind. bind looks up each view
 * by id in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers then reach the views through the
 * public final fields and getRoot.
 */
package com.elnoren.fileselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.elnoren.fileselector.R;

public final class ActivitySelectorBinding implements ViewBinding {
  /**
   * The layout's top-level view; every public field below is a descendant of it found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox fbrBtnCheck;

  @NonNull
  public final ShadowLayout fbrBtnSubmit;

  @NonNull
  public final ListView fbrDataList;

  @NonNull
  public final LinearLayout fbrEmptyGroup;

  @NonNull
  public final FrameLayout fbrHintGroup;

  @NonNull
  public final LinearLayout fbrIconGroup;

  @NonNull
  public final TextView fbrPageTitle;

  @NonNull
  public final FrameLayout fbrSubmitGroup;

  @NonNull
  public final TextView fbrSubmitHint;

  @NonNull
  public final LinearLayout fbrTopGroup;

  @NonNull
  public final TextView fbrTxtCount;

  @NonNull
  public final TextView fbrTxtHint;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivitySelectorBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox fbrBtnCheck,
      @NonNull ShadowLayout fbrBtnSubmit, @NonNull ListView fbrDataList,
      @NonNull LinearLayout fbrEmptyGroup, @NonNull FrameLayout fbrHintGroup,
      @NonNull LinearLayout fbrIconGroup, @NonNull TextView fbrPageTitle,
      @NonNull FrameLayout fbrSubmitGroup, @NonNull TextView fbrSubmitHint,
      @NonNull LinearLayout fbrTopGroup, @NonNull TextView fbrTxtCount,
      @NonNull TextView fbrTxtHint) {
    this.rootView = rootView;
    this.fbrBtnCheck = fbrBtnCheck;
    this.fbrBtnSubmit = fbrBtnSubmit;
    this.fbrDataList = fbrDataList;
    this.fbrEmptyGroup = fbrEmptyGroup;
    this.fbrHintGroup = fbrHintGroup;
    this.fbrIconGroup = fbrIconGroup;
    this.fbrPageTitle = fbrPageTitle;
    this.fbrSubmitGroup = fbrSubmitGroup;
    this.fbrSubmitHint = fbrSubmitHint;
    this.fbrTopGroup = fbrTopGroup;
    this.fbrTxtCount = fbrTxtCount;
    this.fbrTxtHint = fbrTxtHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. This way bind receives the layout
    // root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fbr_btn_check;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type, so a view with this id but another class fails with a ClassCastException here.
      CheckBox fbrBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (fbrBtnCheck == null) {
        break missingId;
      }

      id = R.id.fbr_btn_submit;
      // The view with id fbr_btn_submit must be a ShadowLayout or a subclass for this assignment
      // to succeed.
      ShadowLayout fbrBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fbrBtnSubmit == null) {
        break missingId;
      }

      id = R.id.fbr_data_list;
      ListView fbrDataList = ViewBindings.findChildViewById(rootView, id);
      if (fbrDataList == null) {
        break missingId;
      }

      id = R.id.fbr_empty_group;
      LinearLayout fbrEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbrEmptyGroup == null) {
        break missingId;
      }

      id = R.id.fbr_hint_group;
      FrameLayout fbrHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbrHintGroup == null) {
        break missingId;
      }

      id = R.id.fbr_icon_group;
      LinearLayout fbrIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbrIconGroup == null) {
        break missingId;
      }

      id = R.id.fbr_page_title;
      TextView fbrPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbrPageTitle == null) {
        break missingId;
      }

      id = R.id.fbr_submit_group;
      FrameLayout fbrSubmitGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbrSubmitGroup == null) {
        break missingId;
      }

      id = R.id.fbr_submit_hint;
      TextView fbrSubmitHint = ViewBindings.findChildViewById(rootView, id);
      if (fbrSubmitHint == null) {
        break missingId;
      }

      id = R.id.fbr_top_group;
      LinearLayout fbrTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fbrTopGroup == null) {
        break missingId;
      }

      id = R.id.fbr_txt_count;
      TextView fbrTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (fbrTxtCount == null) {
        break missingId;
      }

      id = R.id.fbr_txt_hint;
      TextView fbrTxtHint = ViewBindings.findChildViewById(rootView, id);
      if (fbrTxtHint == null) {
        break missingId;
      }

      // The root is cast without a check, so bind also fails with a ClassCastException when given
      // a view that is not a RelativeLayout.
      return new ActivitySelectorBinding((RelativeLayout) rootView, fbrBtnCheck, fbrBtnSubmit,
          fbrDataList, fbrEmptyGroup, fbrHintGroup, fbrIconGroup, fbrPageTitle, fbrSubmitGroup,
          fbrSubmitHint, fbrTopGroup, fbrTxtCount, fbrTxtHint);
    }
    // Reached only through a break, so id still holds the id just tried. For example, it is
    // fbr_data_list when the first two views were found and the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
