/*
 * Binds education_dialog_emotion_test. inflate builds the LinearLayout-rooted tree, and bind picks
 * out the yes and cancel TextViews by ID. bind returns them as public final fields or throws if
 * either is missing.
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

public final class EducationDialogEmotionTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yes;

  @NonNull
  public final TextView cancel;

  /**
   * Private; instances are created only by bind, after both views are found.
   */
  private EducationDialogEmotionTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yes,
      @NonNull TextView cancel) {
    this.rootView = rootView;
    this.yes = yes;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogEmotionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogEmotionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, but attached separately so that the root is
    // returned.
    View root = inflater.inflate(R.layout.education_dialog_emotion_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogEmotionTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // yes is checked before cancel, so a layout missing both reports yes.
      id = R.id.yes;
      TextView yes = (TextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      return new EducationDialogEmotionTestBinding((LinearLayout) rootView, yes, cancel);
    }
    // Example: if cancel is absent, id still equals that ID and the message ends with its resource
    // name, ":id/cancel".
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
