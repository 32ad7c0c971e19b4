/*
 * Binds education_dialog_driver_score, a LinearLayout root with seven bound child views: close,
 * cancelBg, cancel, add, subEt, timeEt and scoreEt. inflate creates the tree and passes it to
 * bind, which checks the views in that order and casts each to its declared type. Only scoreEt is
 * bound as an EditText; subEt and timeEt are bound as plain TextViews.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationDialogDriverScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * cancelBg is a StrokeTextView from com.torrerix.component.view. A view with this ID but of
   * another class fails the cast in bind.
   */
  @NonNull
  public final StrokeTextView cancelBg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView subEt;

  @NonNull
  public final TextView timeEt;

  @NonNull
  public final EditText scoreEt;

  private EducationDialogDriverScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close,
      @NonNull StrokeTextView cancelBg,
      @NonNull TextView cancel,
      @NonNull TextView add,
      @NonNull TextView subEt,
      @NonNull TextView timeEt,
      @NonNull EditText scoreEt) {
    this.rootView = rootView;
    this.close = close;
    this.cancelBg = cancelBg;
    this.cancel = cancel;
    this.add = add;
    this.subEt = subEt;
    this.timeEt = timeEt;
    this.scoreEt = scoreEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogDriverScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDriverScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_driver_score, parent, false);
    // Callers passing true must also pass a parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDriverScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the first null exits this block with that ID ready
    // for the message below. With seven checks, a missing scoreEt is found only after the other
    // six succeed.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cancelBg;
      StrokeTextView cancelBg = (StrokeTextView) rootView.findViewById(id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.add;
      TextView add = (TextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.subEt;
      TextView subEt = (TextView) rootView.findViewById(id);
      if (subEt == null) {
        break missingId;
      }

      id = R.id.timeEt;
      TextView timeEt = (TextView) rootView.findViewById(id);
      if (timeEt == null) {
        break missingId;
      }

      id = R.id.scoreEt;
      EditText scoreEt = (EditText) rootView.findViewById(id);
      if (scoreEt == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after all child lookups.
      return new EducationDialogDriverScoreBinding((LinearLayout) rootView, close, cancelBg, cancel, add, subEt, timeEt, scoreEt);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
