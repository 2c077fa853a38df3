/*
 * Binds the fragment_cast layout: a frame, five ShadowLayout buttons and a device text, under a
 * RelativeLayout root. inflate creates the views and calls bind. bind runs seven lookups in order,
 * throws a NullPointerException naming the first id with no view, and otherwise casts the root and
 * returns one holder with every field filled.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.R;

public final class FragmentCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLCast;

  /**
   * Five fields share the ShadowLayout type, so their class cannot tell them apart. Each is bound
   * only by its id, and a layout with two ids swapped would still bind without error.
   */
  @NonNull
  public final ShadowLayout fcaBtnConnect;

  @NonNull
  public final ShadowLayout fcaBtnImage;

  @NonNull
  public final ShadowLayout fcaBtnInfo;

  @NonNull
  public final ShadowLayout fcaBtnMusic;

  @NonNull
  public final ShadowLayout fcaBtnVideo;

  @NonNull
  public final TextView fcaTxtDevice;

  private FragmentCastBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLCast,
      @NonNull ShadowLayout fcaBtnConnect, @NonNull ShadowLayout fcaBtnImage,
      @NonNull ShadowLayout fcaBtnInfo, @NonNull ShadowLayout fcaBtnMusic,
      @NonNull ShadowLayout fcaBtnVideo, @NonNull TextView fcaTxtDevice) {
    this.rootView = rootView;
    this.FLCast = FLCast;
    this.fcaBtnConnect = fcaBtnConnect;
    this.fcaBtnImage = fcaBtnImage;
    this.fcaBtnInfo = fcaBtnInfo;
    this.fcaBtnMusic = fcaBtnMusic;
    this.fcaBtnVideo = fcaBtnVideo;
    this.fcaTxtDevice = fcaTxtDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and its root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false. Adding to the parent is a separate
    // step that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // FL_cast is checked before the buttons, so if it and any button are both missing, the
      // message names FL_cast.
      id = R.id.FL_cast;
      FrameLayout FLCast = ViewBindings.findChildViewById(rootView, id);
      if (FLCast == null) {
        break missingId;
      }

      id = R.id.fca_btn_connect;
      ShadowLayout fcaBtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (fcaBtnConnect == null) {
        break missingId;
      }

      id = R.id.fca_btn_image;
      ShadowLayout fcaBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (fcaBtnImage == null) {
        break missingId;
      }

      id = R.id.fca_btn_info;
      ShadowLayout fcaBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcaBtnInfo == null) {
        break missingId;
      }

      id = R.id.fca_btn_music;
      ShadowLayout fcaBtnMusic = ViewBindings.findChildViewById(rootView, id);
      if (fcaBtnMusic == null) {
        break missingId;
      }

      id = R.id.fca_btn_video;
      ShadowLayout fcaBtnVideo = ViewBindings.findChildViewById(rootView, id);
      if (fcaBtnVideo == null) {
        break missingId;
      }

      // The last lookup; a null here means every earlier id was found and only fca_txt_device is
      // missing.
      id = R.id.fca_txt_device;
      TextView fcaTxtDevice = ViewBindings.findChildViewById(rootView, id);
      if (fcaTxtDevice == null) {
        break missingId;
      }

      // The root cast requires fragment_cast's top element to be a RelativeLayout. Any other root
      // passes the child checks and then throws ClassCastException here.
      return new FragmentCastBinding((RelativeLayout) rootView, FLCast, fcaBtnConnect, fcaBtnImage,
          fcaBtnInfo, fcaBtnMusic, fcaBtnVideo, fcaTxtDevice);
    }
    // id holds the failing lookup's value because each step stores it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
