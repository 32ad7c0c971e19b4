/*
 * Binds the component_item_grid_img layout, whose root is itself a RoundImageView with no children
 * to look up. bind therefore casts the root and stores it twice, once as rootView and once as iv.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;
import com.torrerix.component.view.RoundImageView;

public final class ComponentItemGridImgBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  /**
   * The same object as rootView, so anything set through iv is also what getRoot returns.
   */
  @NonNull
  public final RoundImageView iv;

  private ComponentItemGridImgBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemGridImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemGridImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item_grid_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemGridImgBinding bind(@NonNull View rootView) {
    // Checked by hand because no later lookup would catch a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    RoundImageView iv = (RoundImageView) rootView;

    return new ComponentItemGridImgBinding(iv, iv);
  }
}
