/*
 * Binds education_dialog_delete: a LinearLayout root holding the yes TextView and the dis view.
 * bind finds both by ID after inflate builds the tree, and it either returns a full binding or
 * throws with the name of the missing ID.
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

public final class EducationDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yes;

  /**
   * dis is held as a plain View, so a view of any type with that ID is accepted.
   */
  @NonNull
  public final View dis;

  private EducationDialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yes,
      @NonNull View dis) {
    this.rootView = rootView;
    this.yes = yes;
    this.dis = dis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the message: a tree lacking both views reports yes.
      id = R.id.yes;
      TextView yes = (TextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.dis;
      View dis = (View) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      return new EducationDialogDeleteBinding((LinearLayout) rootView, yes, dis);
    }
    // The message appends the resource name of whichever ID was being looked up when the block was
    // left. For example, it ends in ":id/dis" when only dis is absent.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
