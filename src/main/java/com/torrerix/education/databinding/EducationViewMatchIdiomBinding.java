/*
 * Gives typed, direct references to the views of the education_view_match_idiom layout. Instances
 * come only from bind, which a caller either uses on a view it already has or reaches through the
 * inflate methods right after the layout is inflated. bind looks up thirteen IDs under the root in
 * a fixed order. It then either builds the binding from all of them or throws for the first one it
 * cannot find, so a binding never holds a partial set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationViewMatchIdiomBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it is given to LinearLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is non-null once constructed, because bind returns only after
   * each lookup has found a view.
   */
  @NonNull
  public final ImageView tip;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView level;

  /**
   * bar11, bar21 and bar31 are held as plain View, so only View methods reach them without a cast,
   * while bar12, bar22 and bar32 are TextViews.
   */
  @NonNull
  public final View bar11;

  @NonNull
  public final View bar21;

  @NonNull
  public final View bar31;

  @NonNull
  public final TextView bar12;

  @NonNull
  public final TextView bar22;

  @NonNull
  public final TextView bar32;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RecyclerView idiom;

  @NonNull
  public final RecyclerView exp;

  @NonNull
  public final RecyclerView situation;

  /**
   * Private, so bind is the only path that creates a binding.
   */
  private EducationViewMatchIdiomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tip,
      @NonNull ImageView img1,
      @NonNull TextView level,
      @NonNull View bar11,
      @NonNull View bar21,
      @NonNull View bar31,
      @NonNull TextView bar12,
      @NonNull TextView bar22,
      @NonNull TextView bar32,
      @NonNull TextView submit,
      @NonNull RecyclerView idiom,
      @NonNull RecyclerView exp,
      @NonNull RecyclerView situation) {
    this.rootView = rootView;
    this.tip = tip;
    this.img1 = img1;
    this.level = level;
    this.bar11 = bar11;
    this.bar21 = bar21;
    this.bar31 = bar31;
    this.bar12 = bar12;
    this.bar22 = bar22;
    this.bar32 = bar32;
    this.submit = submit;
    this.idiom = idiom;
    this.exp = exp;
    this.situation = situation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewMatchIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewMatchIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params
    // and the inflated root comes back instead of the parent. Attaching is then done with addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_match_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewMatchIdiomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below while id still holds the ID
    // just tried. For example, if tip and img1 are found but level is not, the message names the
    // level resource.
    missingId: {
      id = R.id.tip;
      ImageView tip = (ImageView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.bar11;
      View bar11 = (View) rootView.findViewById(id);
      if (bar11 == null) {
        break missingId;
      }

      id = R.id.bar21;
      View bar21 = (View) rootView.findViewById(id);
      if (bar21 == null) {
        break missingId;
      }

      id = R.id.bar31;
      View bar31 = (View) rootView.findViewById(id);
      if (bar31 == null) {
        break missingId;
      }

      id = R.id.bar12;
      TextView bar12 = (TextView) rootView.findViewById(id);
      if (bar12 == null) {
        break missingId;
      }

      id = R.id.bar22;
      TextView bar22 = (TextView) rootView.findViewById(id);
      if (bar22 == null) {
        break missingId;
      }

      id = R.id.bar32;
      TextView bar32 = (TextView) rootView.findViewById(id);
      if (bar32 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.idiom;
      RecyclerView idiom = (RecyclerView) rootView.findViewById(id);
      if (idiom == null) {
        break missingId;
      }

      id = R.id.exp;
      RecyclerView exp = (RecyclerView) rootView.findViewById(id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.situation;
      RecyclerView situation = (RecyclerView) rootView.findViewById(id);
      if (situation == null) {
        break missingId;
      }

      return new EducationViewMatchIdiomBinding((LinearLayout) rootView, tip, img1, level, bar11, bar21, bar31, bar12, bar22, bar32, submit, idiom, exp, situation);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
