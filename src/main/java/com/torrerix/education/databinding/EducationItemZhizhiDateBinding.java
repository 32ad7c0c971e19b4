/*
 * Holds the root LinearLayout of education_item_zhizhi_date with three required children: a
 * StrokeTextView container and TextViews day and week. The inflate overloads build the tree and
 * defer to bind. bind looks up each child and either returns the full binding or throws naming the
 * missing ID.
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
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationItemZhizhiDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StrokeTextView container;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView week;

  private EducationItemZhizhiDateBinding(@NonNull LinearLayout rootView,
      @NonNull StrokeTextView container,
      @NonNull TextView day,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.container = container;
    this.day = day;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree whose root lacks parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so bind receives the layout root. A non-null parent is
    // still used to generate layout params for it.
    View root = inflater.inflate(R.layout.education_item_zhizhi_date, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemZhizhiDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container must be a StrokeTextView, or a subclass of it, in the layout, or this cast
      // throws ClassCastException.
      id = R.id.container;
      StrokeTextView container = (StrokeTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // If container is found but day is not, the break leaves id as R.id.day, and the message
      // names day.
      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Reached only once all three views were found.
      return new EducationItemZhizhiDateBinding((LinearLayout) rootView, container, day, week);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
