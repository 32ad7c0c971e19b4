/*
 * Binds education_dialog_delete_or_add. bind resolves text, cancel and yes, all TextViews under a
 * LinearLayout root, and returns them as public final fields. inflate is the usual entry point and
 * forwards its root to bind. Any absent view aborts with a NullPointerException naming it.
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

public final class EducationDialogDeleteOrAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView yes;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private EducationDialogDeleteOrAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text,
      @NonNull TextView cancel,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.text = text;
    this.cancel = cancel;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogDeleteOrAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDeleteOrAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.education_dialog_delete_or_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDeleteOrAddBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that failed. With text present but cancel missing, the error
    // names cancel and yes is never searched for.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = (TextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new EducationDialogDeleteOrAddBinding((LinearLayout) rootView, text, cancel, yes);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
