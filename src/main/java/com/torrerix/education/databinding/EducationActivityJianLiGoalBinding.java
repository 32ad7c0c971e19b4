/*
 * Binds the education_activity_jian_li_goal layout to eight typed child fields plus its
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind finds each child by
 * ID in field order, stops at the first one missing, and throws a NullPointerException naming it.
 * Otherwise it returns an instance whose fields are all non-null.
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

public final class EducationActivityJianLiGoalBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind makes a non-LinearLayout root fail before an
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View del;

  @NonNull
  public final TextView save;

  /**
   * Typed as a plain View, so callers needing layout methods must cast it themselves.
   */
  @NonNull
  public final View container;

  @NonNull
  public final EditText jobName;

  @NonNull
  public final EditText location;

  /**
   * lowSalary and hiSalary are TextView, not EditText, unlike jobName and location above.
   */
  @NonNull
  public final TextView lowSalary;

  @NonNull
  public final TextView hiSalary;

  /**
   * Private, so bind is the only way to build an instance. The argument order there must match
   * this parameter list.
   */
  private EducationActivityJianLiGoalBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull View del,
      @NonNull TextView save,
      @NonNull View container,
      @NonNull EditText jobName,
      @NonNull EditText location,
      @NonNull TextView lowSalary,
      @NonNull TextView hiSalary) {
    this.rootView = rootView;
    this.back = back;
    this.del = del;
    this.save = save;
    this.container = container;
    this.jobName = jobName;
    this.location = location;
    this.lowSalary = lowSalary;
    this.hiSalary = hiSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked. The parent, if given, only supplies layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.education_activity_jian_li_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Each check breaks out of the labeled block on null. For example, with location missing,
      // the six earlier lookups succeed and the message names location.
      id = R.id.back;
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

      id = R.id.container;
      View container = (View) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.jobName;
      EditText jobName = (EditText) rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = (EditText) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lowSalary;
      TextView lowSalary = (TextView) rootView.findViewById(id);
      if (lowSalary == null) {
        break missingId;
      }

      id = R.id.hiSalary;
      TextView hiSalary = (TextView) rootView.findViewById(id);
      if (hiSalary == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new EducationActivityJianLiGoalBinding((LinearLayout) rootView, back, del, save, container, jobName, location, lowSalary, hiSalary);
    }
    // getResourceName yields a name in package:id/entry form for the stored id, which follows the
    // fixed prefix.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
