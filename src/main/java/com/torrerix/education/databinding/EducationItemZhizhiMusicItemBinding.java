/*
 * Gives typed access to the root LinearLayout of education_item_zhizhi_music_item and four
 * required children: ImageView img, TextViews name and exp, and ImageView btn. inflate creates the
 * tree and passes it to bind. bind confirms every child exists and has a compatible class before
 * building the binding, and otherwise throws naming the first missing ID.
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
import com.torrerix.education.R;

public final class EducationItemZhizhiMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView exp;

  @NonNull
  public final ImageView btn;

  private EducationItemZhizhiMusicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView name,
      @NonNull TextView exp,
      @NonNull ImageView btn) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.exp = exp;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout root reaches bind. A non-null parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.education_item_zhizhi_music_item, parent, false);
    // Calls addView directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run img, name, exp, btn. If name and exp resolve but img does not, the very first
      // check breaks and the message names img.
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = (TextView) rootView.findViewById(id);
      if (exp == null) {
        break missingId;
      }

      // btn is an ImageView in this layout, so a TextView under this ID would throw
      // ClassCastException.
      id = R.id.btn;
      ImageView btn = (ImageView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      return new EducationItemZhizhiMusicItemBinding((LinearLayout) rootView, img, name, exp, btn);
    }
    // Converts the ID held at the break into its resource name for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
