/*
 * Binds the exam screen layout: a LinearLayout root holding title, count, question, answer, star
 * and next text views and an options container. inflate creates the layout and passes it to bind,
 * which looks up each view by id. On success every public field is non-null; otherwise bind throws
 * a NullPointerException naming the first id it cannot find.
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

public final class EducationActivityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView question;

  /**
   * options is the only LinearLayout among the fields; every other field is a TextView.
   */
  @NonNull
  public final LinearLayout options;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView next;

  private EducationActivityExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView count,
      @NonNull TextView question,
      @NonNull LinearLayout options,
      @NonNull TextView answer,
      @NonNull TextView star,
      @NonNull TextView next) {
    this.rootView = rootView;
    this.title = title;
    this.count = count;
    this.question = question;
    this.options = options;
    this.answer = answer;
    this.star = star;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still passed so the root gets layout params
    // from it, and attaching happens through addView below only when asked.
    View root = inflater.inflate(R.layout.education_activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityExamBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still names the missing view for the message below.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = (LinearLayout) rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = (TextView) rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = (TextView) rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new EducationActivityExamBinding((LinearLayout) rootView, title, count, question, options, answer, star, next);
    }
    // getResourceName gives the full name, ending in id/star when the star view is missing;
    // lookups stop at the first missing id, so only that one is reported.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
