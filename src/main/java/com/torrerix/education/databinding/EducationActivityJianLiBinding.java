/*
 * Binds the views of the education_activity_jian_li layout to typed final fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up thirteen required
 * children by ID under that root in a fixed order, then builds the instance through the private
 * constructor. bind can also be called on a view inflated elsewhere. A missing child stops bind
 * with a NullPointerException naming that ID, so no instance with a null field can exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot. Its type is LinearLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, set once from the lookup in bind under the ID of the same name,
   * and never null once the instance exists.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView genderAge;

  @NonNull
  public final TextView phNumber;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final View goal;

  @NonNull
  public final View comment;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView save;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private EducationActivityJianLiBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull TextView name,
      @NonNull TextView genderAge,
      @NonNull TextView phNumber,
      @NonNull ImageView photo,
      @NonNull View goal,
      @NonNull View comment,
      @NonNull ImageView icon1,
      @NonNull ImageView icon2,
      @NonNull ImageView icon3,
      @NonNull ImageView icon4,
      @NonNull RecyclerView recycler,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.name = name;
    this.genderAge = genderAge;
    this.phNumber = phNumber;
    this.photo = photo;
    this.goal = goal;
    this.comment = comment;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.recycler = recycler;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root tag are not turned into layout parameters,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters for the
    // root. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.education_activity_jian_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a layout missing a child throws here while its root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that came back
    // null.
    int id;
    // Each failed lookup breaks out of this labeled block. Only a run in which all thirteen
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants. The first null ends the checks, so
      // later IDs are never looked up.
      View back = (View) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.genderAge;
      TextView genderAge = (TextView) rootView.findViewById(id);
      if (genderAge == null) {
        break missingId;
      }

      id = R.id.phNumber;
      TextView phNumber = (TextView) rootView.findViewById(id);
      if (phNumber == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.goal;
      View goal = (View) rootView.findViewById(id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.comment;
      View comment = (View) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = (ImageView) rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Each cast throws ClassCastException if the layout gives that ID a view of another class.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, as when bind is handed a view
      // from a different layout.
      return new EducationActivityJianLiBinding((LinearLayout) rootView, back, name, genderAge, phNumber, photo, goal, comment, icon1, icon2, icon3, icon4, recycler, save);
    }
    // Example: if back and name resolve but genderAge does not, id is R.id.genderAge and the
    // message ends with its full name in package:id/genderAge form. The local shares the label's
    // name, which Java keeps in a separate namespace.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
