/*
 * Binds the fragment_help layout, a RelativeLayout root with one TextView stored as fmaDataList,
 * after a single id lookup. Both inflate overloads end in bind, which throws a
 * NullPointerException naming fma_data_list if that view is absent.
 */
package com.oblafen.shadowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.shadowplayer.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this is a TextView, and bind assigns the found view to that type. The
   * element with id fma_data_list must therefore be a TextView or a subclass.
   */
  @NonNull
  public final TextView fmaDataList;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView fmaDataList) {
    this.rootView = rootView;
    this.fmaDataList = fmaDataList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching follows the flag, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, the error can only ever name fma_data_list.
      id = R.id.fma_data_list;
      TextView fmaDataList = ViewBindings.findChildViewById(rootView, id);
      if (fmaDataList == null) {
        break missingId;
      }

      // The cast requires the fragment_help root to be a RelativeLayout; otherwise
      // ClassCastException is thrown after the lookup succeeds.
      return new FragmentHelpBinding((RelativeLayout) rootView, fmaDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
