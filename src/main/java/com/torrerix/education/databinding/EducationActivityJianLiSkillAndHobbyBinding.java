/*
 * Binds the education_activity_jian_li_skill_and_hobby layout. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up back, del, save,
 * title and recycler by ID and stores them in public final fields. A binding is made only when
 * every view is found, so callers can use the fields without null checks.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiSkillAndHobbyBinding implements ViewBinding {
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
  public final RecyclerView recycler;

  private EducationActivityJianLiSkillAndHobbyBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull View del,
      @NonNull TextView save,
      @NonNull TextView title,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.del = del;
    this.save = save;
    this.title = title;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiSkillAndHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiSkillAndHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than the parent,
    // while still taking layout params from parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.education_activity_jian_li_skill_and_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiSkillAndHobbyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing view in field order.
    missingId: {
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

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new EducationActivityJianLiSkillAndHobbyBinding((LinearLayout) rootView, back, del, save, title, recycler);
    }
    // For example, a missing del view yields a message ending in ":id/del". It is thrown as a
    // NullPointerException instead of returning a partial binding.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
