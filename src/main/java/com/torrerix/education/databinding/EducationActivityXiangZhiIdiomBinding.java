/*
 * Binds the education_activity_xiang_zhi_idiom layout to thirteen public final view fields, from
 * back through asdasd, held under a LinearLayout root. inflate creates the tree and delegates to
 * bind. bind resolves the views in declaration order and either returns a complete binding or
 * throws naming the first absent ID. Several lookups cast to specific types (StrokeTextView,
 * ProgressView, RecyclerView), so a view with a matching ID but a different class fails with
 * ClassCastException rather than the missing-view error.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.view.ProgressView;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationActivityXiangZhiIdiomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View container1;

  @NonNull
  public final StrokeTextView lastStroke;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final View last;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView asdasd;

  /**
   * Private: instances come only from bind, which passes views that have each been checked to be
   * non-null.
   */
  private EducationActivityXiangZhiIdiomBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull View container1,
      @NonNull StrokeTextView lastStroke,
      @NonNull TextView lastText,
      @NonNull View last,
      @NonNull TextView next,
      @NonNull TextView submit,
      @NonNull TextView title,
      @NonNull ProgressView progress,
      @NonNull TextView progressText,
      @NonNull TextView question,
      @NonNull RecyclerView recycler,
      @NonNull TextView asdasd) {
    this.rootView = rootView;
    this.back = back;
    this.container1 = container1;
    this.lastStroke = lastStroke;
    this.lastText = lastText;
    this.last = last;
    this.next = next;
    this.submit = submit;
    this.title = title;
    this.progress = progress;
    this.progressText = progressText;
    this.question = question;
    this.recycler = recycler;
    this.asdasd = asdasd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityXiangZhiIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityXiangZhiIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up the parent's layout params
    // while the call still returns the root.
    View root = inflater.inflate(R.layout.education_activity_xiang_zhi_idiom, parent, false);
    // A non-null parent is needed when attachToParent is true. The single-argument overload passes
    // null with false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityXiangZhiIdiomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID, so
    // the error below names the first missing one. For example, if both progress and question are
    // absent, only progress is reported.
    missingId: {
      id = R.id.back;
      View back = (View) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container1;
      View container1 = (View) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.lastStroke;
      // The cast checks the class only when a view is found. A null passes the cast and is caught
      // by the check below.
      StrokeTextView lastStroke = (StrokeTextView) rootView.findViewById(id);
      if (lastStroke == null) {
        break missingId;
      }

      id = R.id.lastText;
      TextView lastText = (TextView) rootView.findViewById(id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.last;
      View last = (View) rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = (ProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.asdasd;
      TextView asdasd = (TextView) rootView.findViewById(id);
      if (asdasd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root itself is cast to LinearLayout
      // here.
      return new EducationActivityXiangZhiIdiomBinding((LinearLayout) rootView, back, container1, lastStroke, lastText, last, next, submit, title, progress, progressText, question, recycler, asdasd);
    }
    // getResourceName maps the int ID to its package:type/entry name for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
