/*
 * Binds the education_activity_jian_li_personal layout: five EditText inputs, a RadioGroup with
 * two RadioButtons, and three other children, kept as final fields beside the LinearLayout root.
 * Either inflate overload inflates the layout and calls bind. bind resolves all eleven IDs in
 * field order under the root and builds the instance through the private constructor. The first
 * missing ID ends bind with a NullPointerException that names it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed LinearLayout because bind casts the root, and that cast fails for
   * any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View del;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText age;

  /**
   * Named exactly as R.id.PhNumber, capital P included. Resource names are case-sensitive, so the
   * layout ID and this lookup must match letter for letter.
   */
  @NonNull
  public final EditText PhNumber;

  @NonNull
  public final EditText wechat;

  @NonNull
  public final EditText email;

  /**
   * male and female are looked up from rootView, not from this group, so bind only requires them
   * somewhere under the root.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioButton female;

  /**
   * Only bind calls this, after every lookup has returned non-null. The argument order in bind
   * must follow this list, since most parameters share a type.
   */
  private EducationActivityJianLiPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull View del,
      @NonNull TextView save,
      @NonNull EditText name,
      @NonNull EditText age,
      @NonNull EditText PhNumber,
      @NonNull EditText wechat,
      @NonNull EditText email,
      @NonNull RadioGroup genderGroup,
      @NonNull RadioButton male,
      @NonNull RadioButton female) {
    this.rootView = rootView;
    this.back = back;
    this.del = del;
    this.save = save;
    this.name = name;
    this.age = age;
    this.PhNumber = PhNumber;
    this.wechat = wechat;
    this.email = email;
    this.genderGroup = genderGroup;
    this.male = male;
    this.female = female;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and its root-level layout_ attributes go
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. When attachToParent is true the root is added below, which
    // requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.education_activity_jian_li_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing child throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the exception below names the lookup that failed.
    int id;
    missingId: {
      // A null result breaks out of the labeled block and skips all later lookups. If wechat is
      // absent, email and the gender views are never searched.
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

      id = R.id.name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.age;
      EditText age = (EditText) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.PhNumber;
      EditText PhNumber = (EditText) rootView.findViewById(id);
      if (PhNumber == null) {
        break missingId;
      }

      id = R.id.wechat;
      EditText wechat = (EditText) rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      // The casts throw ClassCastException if a view under these IDs has a different class, for
      // example a CheckBox under R.id.male.
      RadioGroup genderGroup = (RadioGroup) rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = (RadioButton) rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = (RadioButton) rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      return new EducationActivityJianLiPersonalBinding((LinearLayout) rootView, back, del, save, name, age, PhNumber, wechat, email, genderGroup, male, female);
    }
    // The message is the fixed prefix plus the full resource name in package:id/entry form, e.g.
    // ending in id/PhNumber.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
