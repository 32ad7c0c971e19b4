/*
 * Binds the root LinearLayout of education_dialog_situation_idiom_submit to four required
 * TextViews: text, btn11, btn21 and btn22. Inflation and lookup are split so that an already
 * inflated tree can also go straight to bind. bind checks each ID in field order and either
 * returns a complete binding or throws naming the first gap.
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

public final class EducationDialogSituationIdiomSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView btn11;

  @NonNull
  public final TextView btn21;

  @NonNull
  public final TextView btn22;

  private EducationDialogSituationIdiomSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text,
      @NonNull TextView btn11,
      @NonNull TextView btn21,
      @NonNull TextView btn22) {
    this.rootView = rootView;
    this.text = text;
    this.btn11 = btn11;
    this.btn21 = btn21;
    this.btn22 = btn22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogSituationIdiomSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; layout params that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogSituationIdiomSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the layout root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.education_dialog_situation_idiom_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogSituationIdiomSubmitBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. A break at btn21, for example, means text and btn11 were
    // found and the message names btn21.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.btn11;
      TextView btn11 = (TextView) rootView.findViewById(id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn21;
      TextView btn21 = (TextView) rootView.findViewById(id);
      if (btn21 == null) {
        break missingId;
      }

      id = R.id.btn22;
      TextView btn22 = (TextView) rootView.findViewById(id);
      if (btn22 == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null. The cast requires the view
      // passed in to be a LinearLayout, or a ClassCastException is thrown.
      return new EducationDialogSituationIdiomSubmitBinding((LinearLayout) rootView, text, btn11, btn21, btn22);
    }
    // Builds the text from the resource name of the ID where lookup stopped, not from its raw
    // integer value.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
