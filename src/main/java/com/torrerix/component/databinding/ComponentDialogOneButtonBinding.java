/*
 * Gives typed access to the component_dialog_one_button layout: a LinearLayout root with TextViews
 * under title, content and btn. OneButtonDialog creates it through the one-argument inflate, then
 * sets the texts, the button colour and the click handler on these fields. bind looks up the three
 * ids in order and throws a NullPointerException naming the first one that is absent.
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

public final class ComponentDialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  /**
   * A TextView that serves as the button. OneButtonDialog sets its background colour and its click
   * listener.
   */
  @NonNull
  public final TextView btn;

  private ComponentDialogOneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView content,
      @NonNull TextView btn) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // OneButtonDialog uses this form. The window size then comes from BaseDialog's setLayout
    // rather than from parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogOneButtonBinding bind(@NonNull View rootView) {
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

      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // Cast after all three lookups succeed. OneButtonDialog pads this root through binding.root.
      return new ComponentDialogOneButtonBinding((LinearLayout) rootView, title, content, btn);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
