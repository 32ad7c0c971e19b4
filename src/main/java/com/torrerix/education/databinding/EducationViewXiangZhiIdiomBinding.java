/*
 * Holds the eleven views of the education_view_xiang_zhi_idiom layout under its LinearLayout root.
 * Callers get an instance either from inflate, which inflates and then binds, or from bind on an
 * already inflated view. bind resolves each ID in declaration order and stops at the first missing
 * one with a NullPointerException that names it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationViewXiangZhiIdiomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * level is a StrokeTextView while level2 is a plain TextView; bind casts each to its own type,
   * so the layout's view under the level ID must be a StrokeTextView or the cast fails.
   */
  @NonNull
  public final StrokeTextView level;

  @NonNull
  public final TextView level2;

  /**
   * container and go are typed as plain View, so any view class in the layout satisfies their
   * casts, and only View methods are reachable on them.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View go;

  /**
   * Parameters come in the same order in which bind passes its arguments. Several neighbours share
   * a type (three ImageViews, four TextViews), so the two orders must be kept matching by hand
   * when a view is added.
   */
  private EducationViewXiangZhiIdiomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1,
      @NonNull ImageView img2,
      @NonNull ImageView img3,
      @NonNull TextView title1,
      @NonNull TextView title2,
      @NonNull TextView content1,
      @NonNull TextView content2,
      @NonNull StrokeTextView level,
      @NonNull TextView level2,
      @NonNull View container,
      @NonNull View go) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.title1 = title1;
    this.title2 = title2;
    this.content1 = content1;
    this.content2 = content2;
    this.level = level;
    this.level2 = level2;
    this.container = container;
    this.go = go;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewXiangZhiIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add the returned root to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewXiangZhiIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_xiang_zhi_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewXiangZhiIdiomBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. With both img2 and
    // go absent, the message names img2, because the break happens there and go is never looked
    // up.
    missingId: {
      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = (TextView) rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = (TextView) rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = (TextView) rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.level;
      StrokeTextView level = (StrokeTextView) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = (TextView) rootView.findViewById(id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.container;
      View container = (View) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.go;
      View go = (View) rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      return new EducationViewXiangZhiIdiomBinding((LinearLayout) rootView, img1, img2, img3, title1, title2, content1, content2, level, level2, container, go);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
