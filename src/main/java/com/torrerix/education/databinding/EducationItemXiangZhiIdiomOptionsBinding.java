/*
 * Wraps a single required TextView, option, inside the root LinearLayout of
 * education_item_xiang_zhi_idiom_options. inflate creates the tree and bind resolves option,
 * returning a binding only when it exists.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationItemXiangZhiIdiomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView option;

  private EducationItemXiangZhiIdiomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemXiangZhiIdiomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to be resolved against.
    // The three-argument form with a real parent and false keeps those params without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemXiangZhiIdiomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_xiang_zhi_idiom_options, parent, false);
    // parent must be non-null here; the null default of the other overload is only valid with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemXiangZhiIdiomOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one lookup, a failure can only report R.id.option.
      id = R.id.option;
      TextView option = (TextView) rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EducationItemXiangZhiIdiomOptionsBinding((LinearLayout) rootView, option);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
