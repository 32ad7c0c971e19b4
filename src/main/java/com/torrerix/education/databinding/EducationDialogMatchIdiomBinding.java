/*
 * Gives typed, final access to the root LinearLayout of education_dialog_match_idiom and its six
 * required children, so callers look each view up once and not again. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves every child by ID and builds the binding
 * only when all six are found. Otherwise it throws a NullPointerException that names the first ID
 * it could not find. getRoot hands back the same LinearLayout that bind received.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationDialogMatchIdiomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final View container;

  @NonNull
  public final StrokeTextView stroke;

  @NonNull
  public final TextView btn;

  private EducationDialogMatchIdiomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView text,
      @NonNull TextView title,
      @NonNull View container,
      @NonNull StrokeTextView stroke,
      @NonNull TextView btn) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
    this.title = title;
    this.container = container;
    this.stroke = stroke;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogMatchIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout_* attributes on the root element have nothing to be resolved
    // against. The caller must also add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogMatchIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself. That
    // keeps the return value as the layout root that bind expects, instead of the parent, which
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.education_dialog_match_idiom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogMatchIdiomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search. A break therefore leaves id holding the
    // first view that was not found. For example, if img and text resolve but title does not, the
    // block exits there and the message cites title.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      View container = (View) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stroke;
      StrokeTextView stroke = (StrokeTextView) rootView.findViewById(id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout. Each
      // child cast above fails the same way when the view with that ID has an incompatible class,
      // such as stroke not being a StrokeTextView.
      return new EducationDialogMatchIdiomBinding((LinearLayout) rootView, img, text, title, container, stroke, btn);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
