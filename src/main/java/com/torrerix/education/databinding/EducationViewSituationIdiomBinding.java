/*
 * Binds six views of the education_view_situation_idiom layout, one of them a RecyclerView and one
 * a StrokeTextView from the shared component package. inflate creates the layout and passes its
 * root to bind, which finds the IDs in order and throws on the first one that is absent; getRoot
 * hands back the LinearLayout root.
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
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationViewSituationIdiomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView question;

  /**
   * The binding sets no adapter or layout manager on this list; that is up to the code that
   * receives the binding.
   */
  @NonNull
  public final RecyclerView options;

  @NonNull
  public final TextView submit;

  /**
   * bind casts the view with ID tipStroke to StrokeTextView, so if the layout declares another
   * class under that ID, binding fails with ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final StrokeTextView tipStroke;

  @NonNull
  public final TextView tipText;

  private EducationViewSituationIdiomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView question,
      @NonNull RecyclerView options,
      @NonNull TextView submit,
      @NonNull StrokeTextView tipStroke,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.img = img;
    this.question = question;
    this.options = options;
    this.submit = submit;
    this.tipStroke = tipStroke;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewSituationIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewSituationIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_situation_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewSituationIdiomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = (RecyclerView) rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tipStroke;
      StrokeTextView tipStroke = (StrokeTextView) rootView.findViewById(id);
      if (tipStroke == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new EducationViewSituationIdiomBinding((LinearLayout) rootView, img, question, options, submit, tipStroke, tipText);
    }
    // getResourceName gives the full package:type/entry form, so a missing options view produces a
    // message ending in the package name followed by :id/options.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
