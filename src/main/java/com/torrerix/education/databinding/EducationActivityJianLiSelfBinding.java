/*
 * Binds the education_activity_jian_li_self layout to seven required children and its LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up each child by ID in field
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first absent ID.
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

public final class EducationActivityJianLiSelfBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, with its type fixed by the cast in bind.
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
  public final TextView title;

  @NonNull
  public final TextView text;

  /**
   * The only EditText in this layout; text, title and size are TextView.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView size;

  /**
   * Private, so instances come only from bind, and the argument order there must match these
   * parameters.
   */
  private EducationActivityJianLiSelfBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull View del,
      @NonNull TextView save,
      @NonNull TextView title,
      @NonNull TextView text,
      @NonNull EditText edit,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.back = back;
    this.del = del;
    this.save = save;
    this.title = title;
    this.text = text;
    this.edit = edit;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case. A given parent only supplies layout parameters, and addView
    // below attaches the root, which fails with a NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.education_activity_jian_li_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiSelfBinding bind(@NonNull View rootView) {
    // Updated before each lookup so its value after a break is the missing view's ID.
    int id;
    missingId: {
      // A null here or in any later check breaks out of the block. With only size missing, six
      // lookups succeed and the message names size.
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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = (EditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new EducationActivityJianLiSelfBinding((LinearLayout) rootView, back, del, save, title, text, edit, size);
    }
    // getResourceName renders the stored id as package:id/entry and appends it to the fixed
    // prefix.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
