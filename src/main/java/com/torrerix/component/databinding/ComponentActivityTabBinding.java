/*
 * Gives typed access to the component_activity_tab layout: a LinearLayout root holding a
 * FrameLayout under id container and a LinearLayout under id tab_bar. inflate inflates the layout
 * and hands its root to bind. bind finds both children, or throws a NullPointerException naming
 * the first missing id.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view found under id container to FrameLayout, so the layout must declare that
   * type there.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tabBar;

  private ComponentActivityTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout tabBar) {
    this.rootView = rootView;
    this.container = container;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_activity_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The lookup uses the resource id tab_bar; the field name tabBar plays no part in it.
      id = R.id.tab_bar;
      LinearLayout tabBar = (LinearLayout) rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of another type
      // fails here rather than being reported as a missing id.
      return new ComponentActivityTabBinding((LinearLayout) rootView, container, tabBar);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
