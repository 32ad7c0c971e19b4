/*
 * Gives typed access to the component_dialog_authentication_result layout. It has three TextViews
 * under title, content and btnConfirm and one view under close, all inside a LinearLayout root.
 * inflate inflates the layout and passes the root to bind. bind looks the four ids up in that
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class ComponentDialogAuthenticationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as plain View, so the layout may use any view class under id close. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View close;

  private ComponentDialogAuthenticationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView content,
      @NonNull TextView btnConfirm,
      @NonNull View close) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.btnConfirm = btnConfirm;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned root is the layout's own root.
    // Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_dialog_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogAuthenticationResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      // The cast to View cannot fail for a found view, so for this id only absence ends the
      // lookup.
      View close = (View) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups. A wrong root type therefore
      // shows up as a ClassCastException, not as a missing id.
      return new ComponentDialogAuthenticationResultBinding((LinearLayout) rootView, title, content, btnConfirm, close);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
