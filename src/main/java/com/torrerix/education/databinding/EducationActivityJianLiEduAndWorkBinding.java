/*
 * Binds the education_activity_jian_li_edu_and_work layout. inflate turns the layout into a view
 * tree, and bind checks seventeen required children by ID in field order. The private constructor
 * stores those children along with the root. Four of them (name, level, subject, classEdit) are
 * typed EditText, and the rest are TextView or plain View, so callers use them without casting.
 * Any absent child stops bind with a NullPointerException that names the first missing ID.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiEduAndWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a LinearLayout only because bind casts the root, which fails for a
   * root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled from the lookup under the ID of the same name, so it is
   * non-null for the life of the instance.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View del;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * An EditText, distinct from nameText below, which is a TextView under its own ID. Both must be
   * present for bind to succeed.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText level;

  @NonNull
  public final EditText subject;

  @NonNull
  public final EditText classEdit;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final View view4;

  /**
   * Parameter order must match the argument order at the return in bind. Most parameters share a
   * type, so a swapped pair still compiles and only shows up as the wrong view in a field.
   */
  private EducationActivityJianLiEduAndWorkBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull View del,
      @NonNull TextView save,
      @NonNull TextView title,
      @NonNull EditText name,
      @NonNull EditText level,
      @NonNull EditText subject,
      @NonNull EditText classEdit,
      @NonNull TextView startTime,
      @NonNull TextView endTime,
      @NonNull TextView size,
      @NonNull TextView nameText,
      @NonNull TextView levelText,
      @NonNull TextView timeText,
      @NonNull TextView classText,
      @NonNull TextView subjectName,
      @NonNull View view4) {
    this.rootView = rootView;
    this.back = back;
    this.del = del;
    this.save = save;
    this.title = title;
    this.name = name;
    this.level = level;
    this.subject = subject;
    this.classEdit = classEdit;
    this.startTime = startTime;
    this.endTime = endTime;
    this.size = size;
    this.nameText = nameText;
    this.levelText = levelText;
    this.timeText = timeText;
    this.classText = classText;
    this.subjectName = subjectName;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiEduAndWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its root-level layout_ attributes are not
    // applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiEduAndWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on every call. Attaching, when asked, is done by the explicit
    // addView below, so the root is the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.education_activity_jian_li_edu_and_work, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. Passing true with a null parent throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // If bind throws after addView, the parent keeps the attached root even though no binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiEduAndWorkBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names the view that came back null.
    int id;
    // A break from any of the seventeen checks skips the return and falls through to the exception
    // after the block.
    missingId: {
      id = R.id.back;
      // Lookups run in field order, and the first null stops them. A layout missing both del and
      // size reports only del.
      View back = (View) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.del;
      View del = (View) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name;
      // The cast throws ClassCastException if the view under this ID is not an EditText, for
      // example a plain TextView.
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.level;
      EditText level = (EditText) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = (EditText) rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.classEdit;
      EditText classEdit = (EditText) rootView.findViewById(id);
      if (classEdit == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = (TextView) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.classText;
      TextView classText = (TextView) rootView.findViewById(id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.subjectName;
      TextView subjectName = (TextView) rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = (View) rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view whose top element is not
      // a LinearLayout.
      return new EducationActivityJianLiEduAndWorkBinding((LinearLayout) rootView, back, del, save, title, name, level, subject, classEdit, startTime, endTime, size, nameText, levelText, timeText, classText, subjectName, view4);
    }
    // getResourceName turns the raw int into a readable name of the form package:id/entry. If
    // view4 were the missing child, the message would end in id/view4.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
