/*
 * Binds the media_list_item layout to typed fields, including two ExtShadowLayout containers next
 * to standard image, text and linear-layout views. inflate always inflates detached, optionally
 * adds the root to the parent, and passes it to bind. bind searches for the eight required
 * children in a fixed order and either returns a fully filled binding or throws on the first child
 * it cannot find, so no field is ever left null.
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
import com.oblafen.shadowplayer.widget.ExtShadowLayout;

public final class MediaListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the mil_cover_group ID, unlike the other fields, which use mli IDs; bind
   * fetches it like any standard widget.
   */
  @NonNull
  public final ExtShadowLayout milCoverGroup;

  @NonNull
  public final ImageView mliBtnStop;

  @NonNull
  public final TextView mliFileInfo;

  @NonNull
  public final TextView mliFileTitle;

  /**
   * The second ExtShadowLayout child; it is required in the same way as the plain widgets.
   */
  @NonNull
  public final ExtShadowLayout mliIconGroup;

  @NonNull
  public final ImageView mliImgCover;

  @NonNull
  public final LinearLayout mliItemGroup;

  @NonNull
  public final ImageView mliMusicCover;

  /**
   * Takes the root plus eight children in the order that bind finds them; it is private, so bind
   * is the only way to create an instance.
   */
  private MediaListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ExtShadowLayout milCoverGroup, @NonNull ImageView mliBtnStop,
      @NonNull TextView mliFileInfo, @NonNull TextView mliFileTitle,
      @NonNull ExtShadowLayout mliIconGroup, @NonNull ImageView mliImgCover,
      @NonNull LinearLayout mliItemGroup, @NonNull ImageView mliMusicCover) {
    this.rootView = rootView;
    this.milCoverGroup = milCoverGroup;
    this.mliBtnStop = mliBtnStop;
    this.mliFileInfo = mliFileInfo;
    this.mliFileTitle = mliFileTitle;
    this.mliIconGroup = mliIconGroup;
    this.mliImgCover = mliImgCover;
    this.mliItemGroup = mliItemGroup;
    this.mliMusicCover = mliMusicCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root; when attachToParent
    // is true, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written, and id is updated before each one. If, say, mli_file_title
    // is absent, the first three succeed, the fourth breaks out, and the exception names
    // mli_file_title.
    missingId: {
      id = R.id.mil_cover_group;
      ExtShadowLayout milCoverGroup = ViewBindings.findChildViewById(rootView, id);
      if (milCoverGroup == null) {
        break missingId;
      }

      id = R.id.mli_btn_stop;
      ImageView mliBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (mliBtnStop == null) {
        break missingId;
      }

      id = R.id.mli_file_info;
      TextView mliFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (mliFileInfo == null) {
        break missingId;
      }

      id = R.id.mli_file_title;
      TextView mliFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mliFileTitle == null) {
        break missingId;
      }

      id = R.id.mli_icon_group;
      ExtShadowLayout mliIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (mliIconGroup == null) {
        break missingId;
      }

      id = R.id.mli_img_cover;
      ImageView mliImgCover = ViewBindings.findChildViewById(rootView, id);
      if (mliImgCover == null) {
        break missingId;
      }

      id = R.id.mli_item_group;
      LinearLayout mliItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (mliItemGroup == null) {
        break missingId;
      }

      id = R.id.mli_music_cover;
      ImageView mliMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (mliMusicCover == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root is cast to FrameLayout, which
      // must match the layout's top element.
      return new MediaListItemBinding((FrameLayout) rootView, milCoverGroup, mliBtnStop, mliFileInfo,
          mliFileTitle, mliIconGroup, mliImgCover, mliItemGroup, mliMusicCover);
    }
    // The resource name, not the integer, goes into the message, so the failure points at the
    // layout entry that must exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
