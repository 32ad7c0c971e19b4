/*
 * Binds education_dialog_jian_li_salary. inflate creates the tree, and bind finds low and high,
 * both NumberPickers, then cancel and ok, all under a LinearLayout root. The views are checked in
 * that order, and the first one missing stops binding with a NullPointerException carrying its
 * resource name. The binding keeps no other state.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationDialogJianLiSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * low and high are separate NumberPicker fields, and nothing here links their values.
   */
  @NonNull
  public final NumberPicker low;

  @NonNull
  public final NumberPicker high;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private EducationDialogJianLiSalaryBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker low,
      @NonNull NumberPicker high,
      @NonNull TextView cancel,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.low = low;
    this.high = high;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_jian_li_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup, the break skips the constructor and leaves id at the failing ID. For
    // example, a missing high leaves id at high's ID even though low was found.
    missingId: {
      id = R.id.low;
      NumberPicker low = (NumberPicker) rootView.findViewById(id);
      if (low == null) {
        break missingId;
      }

      id = R.id.high;
      NumberPicker high = (NumberPicker) rootView.findViewById(id);
      if (high == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // All four lookups passed; rootView must be a LinearLayout for this cast.
      return new EducationDialogJianLiSalaryBinding((LinearLayout) rootView, low, high, cancel, ok);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
