/*
 * Binds education_activity_zheng_feng_kill: a LinearLayout root with two bound children, the title
 * TextView and the list LinearLayout. inflate creates the tree and delegates to bind, which finds
 * title, then list, by ID and throws if either is missing.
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

public final class EducationActivityZhengFengKillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * list is itself a LinearLayout, held separately from rootView; bind casts both.
   */
  @NonNull
  public final LinearLayout list;

  private EducationActivityZhengFengKillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityZhengFengKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityZhengFengKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching, when asked, happens on the next lines
    // so that the root is what gets returned.
    View root = inflater.inflate(R.layout.education_activity_zheng_feng_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityZhengFengKillBinding bind(@NonNull View rootView) {
    int id;
    // title is looked up first, so when both views are absent only title appears in the error
    // message.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = (LinearLayout) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new EducationActivityZhengFengKillBinding((LinearLayout) rootView, title, list);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
