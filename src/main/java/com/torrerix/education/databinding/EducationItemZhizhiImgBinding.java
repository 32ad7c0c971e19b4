/*
 * Binds the root LinearLayout of education_item_zhizhi_img to a required StrokeTextView container
 * and ImageView img. inflate builds the tree and hands its root to bind. bind fails with a
 * NullPointerException naming the first absent ID rather than returning a partial binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationItemZhizhiImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StrokeTextView container;

  @NonNull
  public final ImageView img;

  private EducationItemZhizhiImgBinding(@NonNull LinearLayout rootView,
      @NonNull StrokeTextView container,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root, not the parent, as the return value that bind depends on.
    View root = inflater.inflate(R.layout.education_item_zhizhi_img, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemZhizhiImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks is container, then img. A layout holding only img fails at container,
      // since that lookup runs first.
      id = R.id.container;
      StrokeTextView container = (StrokeTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new EducationItemZhizhiImgBinding((LinearLayout) rootView, container, img);
    }
    // The resource name, not the integer, identifies the missing view in the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
