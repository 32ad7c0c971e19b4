/*
 * Binds the education_activity_jian_li_show layout, whose thirty-seven required children are kept
 * as final fields beside the LinearLayout root. inflate produces the view tree and passes it to
 * bind. bind walks the IDs in field order with one findViewById each, and on success hands them
 * all to the private constructor. The first ID that returns null aborts the walk with a
 * NullPointerException naming that resource. The fields are three ImageView, six plain View, a
 * LinearLayout container, and otherwise TextView.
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
import com.torrerix.education.R;

public final class EducationActivityJianLiShowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so this layout's top element must
   * stay that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final and filled from the lookup under the ID of the same
   * name, so it is never null on a constructed instance.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView save;

  /**
   * Typed LinearLayout, so callers get its layout methods directly. A different class under
   * R.id.container makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * head, body and photo are the layout's three ImageView children, each required by bind.
   */
  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView body;

  @NonNull
  public final ImageView photo;

  /**
   * view through view5 are held as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView phNumber;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobLocation;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView schoolName;

  /**
   * Spelled exactly as R.id.shoolLevel. The field, the lookup and the layout ID must keep the same
   * spelling, or bind fails to compile or reports the ID as missing.
   */
  @NonNull
  public final TextView shoolLevel;

  @NonNull
  public final TextView professional;

  @NonNull
  public final TextView subjects;

  @NonNull
  public final TextView schoolDate;

  @NonNull
  public final TextView officeName;

  @NonNull
  public final TextView officeLocation;

  @NonNull
  public final TextView workDate;

  @NonNull
  public final TextView workContent;

  @NonNull
  public final TextView skill;

  @NonNull
  public final TextView hobby;

  /**
   * A field named self is legal in Java, since self is not a reserved word.
   */
  @NonNull
  public final TextView self;

  /**
   * text1 through text5 are the last five lookups, so a layout missing any earlier child fails
   * before these are searched.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Thirty-eight parameters, the root first and then the children in field order. The return in
   * bind must list its arguments in the same order, and because most of them are TextView, a
   * swapped pair still compiles and only shows up as the wrong view behind a field.
   */
  private EducationActivityJianLiShowBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull TextView save,
      @NonNull LinearLayout container,
      @NonNull ImageView head,
      @NonNull ImageView body,
      @NonNull ImageView photo,
      @NonNull View view,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View view3,
      @NonNull View view4,
      @NonNull View view5,
      @NonNull TextView name,
      @NonNull TextView gender,
      @NonNull TextView age,
      @NonNull TextView phNumber,
      @NonNull TextView email,
      @NonNull TextView jobName,
      @NonNull TextView jobLocation,
      @NonNull TextView salary,
      @NonNull TextView schoolName,
      @NonNull TextView shoolLevel,
      @NonNull TextView professional,
      @NonNull TextView subjects,
      @NonNull TextView schoolDate,
      @NonNull TextView officeName,
      @NonNull TextView officeLocation,
      @NonNull TextView workDate,
      @NonNull TextView workContent,
      @NonNull TextView skill,
      @NonNull TextView hobby,
      @NonNull TextView self,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull TextView text4,
      @NonNull TextView text5) {
    // Plain assignments with no checks; the null checks all happen in bind before this constructor
    // can run.
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.container = container;
    this.head = head;
    this.body = body;
    this.photo = photo;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.name = name;
    this.gender = gender;
    this.age = age;
    this.phNumber = phNumber;
    this.email = email;
    this.jobName = jobName;
    this.jobLocation = jobLocation;
    this.salary = salary;
    this.schoolName = schoolName;
    this.shoolLevel = shoolLevel;
    this.professional = professional;
    this.subjects = subjects;
    this.schoolDate = schoolDate;
    this.officeName = officeName;
    this.officeLocation = officeLocation;
    this.workDate = workDate;
    this.workContent = workContent;
    this.skill = skill;
    this.hobby = hobby;
    this.self = self;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so root layout_ attributes are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent, if any, only supplies layout parameters.
    // This keeps root as the inflated view itself, which bind needs.
    View root = inflater.inflate(R.layout.education_activity_jian_li_show, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true. A null parent with true throws a NullPointerException
      // here, before bind.
      parent.addView(root);
    }
    // A missing child throws after the root may already have been added to the parent, leaving it
    // attached with no binding returned.
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiShowBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the ID whose view was not
    // found.
    int id;
    // Breaking from this labeled block is the only route to the exception below. A run with all
    // thirty-seven lookups non-null returns from inside it.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns the first match. A
      // duplicated ID in the layout is not reported, and the first view found is used.
      View back = (View) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.container;
      // Unlike most lookups here, this cast targets LinearLayout and fails with ClassCastException
      // for any other view class under this ID.
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = (ImageView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.body;
      ImageView body = (ImageView) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.view;
      // The six View lookups need no particular class, so any view type under these IDs passes.
      View view = (View) rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = (View) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = (View) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = (View) rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = (View) rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = (View) rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.name;
      // From here to text5, each lookup is cast to TextView, and a view of an unrelated class
      // under one of these IDs throws ClassCastException.
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = (TextView) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = (TextView) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.phNumber;
      TextView phNumber = (TextView) rootView.findViewById(id);
      if (phNumber == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = (TextView) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.jobName;
      TextView jobName = (TextView) rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.jobLocation;
      TextView jobLocation = (TextView) rootView.findViewById(id);
      if (jobLocation == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = (TextView) rootView.findViewById(id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = (TextView) rootView.findViewById(id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.shoolLevel;
      // Looks up R.id.shoolLevel as written, so a layout ID spelled otherwise is reported as
      // missing under this name.
      TextView shoolLevel = (TextView) rootView.findViewById(id);
      if (shoolLevel == null) {
        break missingId;
      }

      id = R.id.professional;
      TextView professional = (TextView) rootView.findViewById(id);
      if (professional == null) {
        break missingId;
      }

      id = R.id.subjects;
      TextView subjects = (TextView) rootView.findViewById(id);
      if (subjects == null) {
        break missingId;
      }

      id = R.id.schoolDate;
      TextView schoolDate = (TextView) rootView.findViewById(id);
      if (schoolDate == null) {
        break missingId;
      }

      id = R.id.officeName;
      TextView officeName = (TextView) rootView.findViewById(id);
      if (officeName == null) {
        break missingId;
      }

      id = R.id.officeLocation;
      TextView officeLocation = (TextView) rootView.findViewById(id);
      if (officeLocation == null) {
        break missingId;
      }

      id = R.id.workDate;
      TextView workDate = (TextView) rootView.findViewById(id);
      if (workDate == null) {
        break missingId;
      }

      id = R.id.workContent;
      TextView workContent = (TextView) rootView.findViewById(id);
      if (workContent == null) {
        break missingId;
      }

      id = R.id.skill;
      TextView skill = (TextView) rootView.findViewById(id);
      if (skill == null) {
        break missingId;
      }

      id = R.id.hobby;
      TextView hobby = (TextView) rootView.findViewById(id);
      if (hobby == null) {
        break missingId;
      }

      id = R.id.self;
      TextView self = (TextView) rootView.findViewById(id);
      if (self == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      // The thirty-seventh and final lookup. Passing it means every argument at the return below
      // is non-null.
      TextView text5 = (TextView) rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind does not have a LinearLayout at its
      // top.
      return new EducationActivityJianLiShowBinding((LinearLayout) rootView, back, save, container, head, body, photo, view, view1, view2, view3, view4, view5, name, gender, age, phNumber, email, jobName, jobLocation, salary, schoolName, shoolLevel, professional, subjects, schoolDate, officeName, officeLocation, workDate, workContent, skill, hobby, self, text1, text2, text3, text4, text5);
    }
    // Example: if every child up to workDate resolves but workContent does not, id is
    // R.id.workContent and the message ends with its package:id/workContent name. Later IDs such
    // as skill or text5 are not checked, so one run reports at most one missing view.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // Thrown as a NullPointerException rather than a checked exception, so callers of bind and
    // inflate are not forced to catch it.
    throw new NullPointerException(missingId);
  }
}
