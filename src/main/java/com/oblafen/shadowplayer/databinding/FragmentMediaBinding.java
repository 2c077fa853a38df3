/*
 * Builds a typed holder for the fragment_media layout: a RelativeLayout root and thirteen child
 * views of six widget types, including a ShadowLayout, a SeekBar and a ListView. The inflate
 * overloads inflate the layout and feed its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves the thirteen ids one after another and builds the object only
 * after every lookup succeeds. If any lookup fails, it throws an exception that names the first
 * missing id. All fields are final and non-null, so callers can use them without null checks.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.shadowplayer.R;

public final class FragmentMediaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout FLMda;

    @NonNull
    public final ShadowLayout fmeAudioControl;

    @NonNull
    public final ImageView fmeBtnControl;

    @NonNull
    public final ImageView fmeControlClose;

    @NonNull
    public final ImageView fmeControlCover;

    @NonNull
    public final ImageView fmeControlPause;

    @NonNull
    public final ImageView fmeControlPlay;

    @NonNull
    public final TextView fmeControlState;

    @NonNull
    public final ImageView fmeControlStop;

    @NonNull
    public final TextView fmeControlTitle;

    @NonNull
    public final SeekBar fmeControlVolume;

    @NonNull
    public final ListView fmeDataList;

    @NonNull
    public final ImageView fmeTitleImg;

    /**
     * The constructor is private; its argument order must match the call at the end of bind, since
     * most parameters share a type. Swapping two ImageView arguments would compile but wire the
     * wrong views.
     */
    private FragmentMediaBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLMda,
            @NonNull ShadowLayout fmeAudioControl, @NonNull ImageView fmeBtnControl,
            @NonNull ImageView fmeControlClose, @NonNull ImageView fmeControlCover,
            @NonNull ImageView fmeControlPause, @NonNull ImageView fmeControlPlay,
            @NonNull TextView fmeControlState, @NonNull ImageView fmeControlStop,
            @NonNull TextView fmeControlTitle, @NonNull SeekBar fmeControlVolume,
            @NonNull ListView fmeDataList, @NonNull ImageView fmeTitleImg) {
        this.rootView = rootView;
        this.FLMda = FLMda;
        this.fmeAudioControl = fmeAudioControl;
        this.fmeBtnControl = fmeBtnControl;
        this.fmeControlClose = fmeControlClose;
        this.fmeControlCover = fmeControlCover;
        this.fmeControlPause = fmeControlPause;
        this.fmeControlPlay = fmeControlPlay;
        this.fmeControlState = fmeControlState;
        this.fmeControlStop = fmeControlStop;
        this.fmeControlTitle = fmeControlTitle;
        this.fmeControlVolume = fmeControlVolume;
        this.fmeDataList = fmeDataList;
        this.fmeTitleImg = fmeTitleImg;
    }

    /**
     * The same root passed to bind is returned on every call; callers typically hand it to the
     * system as the fragment's content view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the inflated root here; the false flag keeps
        // attaching under the control of attachToParent.
        View root = inflater.inflate(R.layout.fragment_media, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // The one-argument inflate passes null with false, so it never reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The id variable is updated before each of the thirteen lookups, so leaving the block
        // early keeps the failing id for the message. For example, if fme_control_state is absent,
        // the first seven views are found, the eighth lookup returns null, and the exception names
        // fme_control_state; the five ids after it are never checked.
        missingId: {
            id = R.id.FL_mda;
            FrameLayout FLMda = ViewBindings.findChildViewById(rootView, id);
            if (FLMda == null) {
                break missingId;
            }

            id = R.id.fme_audio_control;
            // The returned view is cast to the declared type on assignment, so a view with this id
            // that is not a ShadowLayout fails with ClassCastException rather than the
            // missing-view exception.
            ShadowLayout fmeAudioControl = ViewBindings.findChildViewById(rootView, id);
            if (fmeAudioControl == null) {
                break missingId;
            }

            id = R.id.fme_btn_control;
            ImageView fmeBtnControl = ViewBindings.findChildViewById(rootView, id);
            if (fmeBtnControl == null) {
                break missingId;
            }

            id = R.id.fme_control_close;
            ImageView fmeControlClose = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlClose == null) {
                break missingId;
            }

            id = R.id.fme_control_cover;
            ImageView fmeControlCover = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlCover == null) {
                break missingId;
            }

            id = R.id.fme_control_pause;
            ImageView fmeControlPause = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlPause == null) {
                break missingId;
            }

            id = R.id.fme_control_play;
            ImageView fmeControlPlay = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlPlay == null) {
                break missingId;
            }

            id = R.id.fme_control_state;
            TextView fmeControlState = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlState == null) {
                break missingId;
            }

            id = R.id.fme_control_stop;
            ImageView fmeControlStop = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlStop == null) {
                break missingId;
            }

            id = R.id.fme_control_title;
            TextView fmeControlTitle = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlTitle == null) {
                break missingId;
            }

            id = R.id.fme_control_volume;
            // The same typing rule applies: the view under fme_control_volume must be a SeekBar or
            // a subclass of it.
            SeekBar fmeControlVolume = ViewBindings.findChildViewById(rootView, id);
            if (fmeControlVolume == null) {
                break missingId;
            }

            id = R.id.fme_data_list;
            ListView fmeDataList = ViewBindings.findChildViewById(rootView, id);
            if (fmeDataList == null) {
                break missingId;
            }

            id = R.id.fme_title_img;
            ImageView fmeTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (fmeTitleImg == null) {
                break missingId;
            }

            // Only reached after all thirteen views are found; the cast requires the inflated root
            // to be a RelativeLayout, or it throws ClassCastException.
            return new FragmentMediaBinding((RelativeLayout) rootView, FLMda, fmeAudioControl,
                    fmeBtnControl, fmeControlClose, fmeControlCover, fmeControlPause,
                    fmeControlPlay, fmeControlState, fmeControlStop, fmeControlTitle,
                    fmeControlVolume, fmeDataList, fmeTitleImg);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
