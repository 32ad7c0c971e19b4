/*
 * Binds education_dialog_leaning_bottle_add_or_del, a LinearLayout root with a container TextView
 * and a recycler RecyclerView. inflate builds the tree and forwards the root to bind. bind
 * resolves container, then recycler, and throws naming whichever is absent first.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationDialogLeaningBottleAddOrDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so bind's cast requires the view with this ID to be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView container;

  @NonNull
  public final RecyclerView recycler;

  private EducationDialogLeaningBottleAddOrDelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView container,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogLeaningBottleAddOrDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogLeaningBottleAddOrDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if requested, happens next so that the
    // root stays the return value.
    View root = inflater.inflate(R.layout.education_dialog_leaning_bottle_add_or_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogLeaningBottleAddOrDelBinding bind(@NonNull View rootView) {
    int id;
    // A missing container exits immediately with id set to it, so recycler is then never looked
    // up.
    missingId: {
      id = R.id.container;
      TextView container = (TextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new EducationDialogLeaningBottleAddOrDelBinding((LinearLayout) rootView, container, recycler);
    }
    // Throwing here means callers never receive a binding with a null field.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
