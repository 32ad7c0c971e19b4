/*
 * Gives typed access to the component_fragment_banner_turn layout: a LinearLayout root with
 * ImageViews under topIv and middleIv. inflate inflates the layout against the optional parent and
 * hands the root to bind. bind finds topIv, then middleIv, and throws a NullPointerException
 * naming whichever is missing first, so a binding always holds both.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class ComponentFragmentBannerTurnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final ImageView middleIv;

  private ComponentFragmentBannerTurnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topIv,
      @NonNull ImageView middleIv) {
    this.rootView = rootView;
    this.topIv = topIv;
    this.middleIv = middleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_fragment_banner_turn, parent, false);
    // The root is added by hand only when asked. With attachToParent true, a null parent fails on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If topIv is absent, middleIv is never looked up and the message names topIv.
      id = R.id.topIv;
      ImageView topIv = (ImageView) rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.middleIv;
      ImageView middleIv = (ImageView) rootView.findViewById(id);
      if (middleIv == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout only now.
      return new ComponentFragmentBannerTurnBinding((LinearLayout) rootView, topIv, middleIv);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
