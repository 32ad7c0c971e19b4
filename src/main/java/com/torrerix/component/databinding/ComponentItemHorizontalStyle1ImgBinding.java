/*
 * Gives typed access to the component_item_horizontal_style1_img layout: a LinearLayout root
 * holding one ImageView under id iv. inflate inflates the layout against the optional parent
 * without attaching it, adds the root to parent only when asked, and passes it to bind. bind finds
 * iv or throws a NullPointerException with the id's resource name.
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

public final class ComponentItemHorizontalStyle1ImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id iv by searching the whole tree below the root, not only its direct children.
   */
  @NonNull
  public final ImageView iv;

  private ComponentItemHorizontalStyle1ImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemHorizontalStyle1ImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemHorizontalStyle1ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root at this point.
    View root = inflater.inflate(R.layout.component_item_horizontal_style1_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemHorizontalStyle1ImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Cast to LinearLayout after the lookup; any other root type fails with a
      // ClassCastException.
      return new ComponentItemHorizontalStyle1ImgBinding((LinearLayout) rootView, iv);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
