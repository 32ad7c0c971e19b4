/*
 * Binds the root LinearLayout of education_item_zhizhi_task to five required children: a TextView
 * container, an EditText edit, a CheckBox checkBox, an ImageView img and a plain View del. inflate
 * creates the tree and passes it to bind. bind resolves each child in that order and returns a
 * binding only when all five are present. A missing ID raises a NullPointerException carrying its
 * resource name. getRoot returns the LinearLayout given to bind.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationItemZhizhiTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView container;

  @NonNull
  public final EditText edit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View del;

  private EducationItemZhizhiTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView container,
      @NonNull EditText edit,
      @NonNull CheckBox checkBox,
      @NonNull ImageView img,
      @NonNull View del) {
    this.rootView = rootView;
    this.container = container;
    this.edit = edit;
    this.checkBox = checkBox;
    this.img = img;
    this.del = del;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.education_item_zhizhi_task, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemZhizhiTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its search. If container, edit and checkBox are found but img
      // is not, the break leaves id as R.id.img, and del is never searched for.
      id = R.id.container;
      TextView container = (TextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      // edit must be an EditText, or a subclass of it, in the layout; another TextView type with
      // this ID throws ClassCastException.
      EditText edit = (EditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.del;
      // del is a plain View, so any widget class with this ID is accepted.
      View del = (View) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or a ClassCastException is thrown before the binding
      // exists.
      return new EducationItemZhizhiTaskBinding((LinearLayout) rootView, container, edit, checkBox, img, del);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
