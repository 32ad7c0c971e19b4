/*
 * Binds the root LinearLayout of education_item_zhizhi_music to an ImageView img, a TextView
 * container and a RecyclerView recycler, all required. Inflation and binding are separate steps,
 * so bind can also wrap a tree inflated elsewhere. Each public field is set once in the private
 * constructor and never changes.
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

public final class EducationItemZhizhiMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView container;

  @NonNull
  public final RecyclerView recycler;

  private EducationItemZhizhiMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView container,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.img = img;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so root layout attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root can be cast to LinearLayout in bind.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.education_item_zhizhi_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img, container, recycler. With recycler missing, the first two succeed and id is
    // R.id.recycler at the break.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.container;
      // Here container is a TextView; a view of an incompatible class under this ID throws
      // ClassCastException.
      TextView container = (TextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // recycler is passed on as found, with no adapter or layout manager set in this class.
      return new EducationItemZhizhiMusicBinding((LinearLayout) rootView, img, container, recycler);
    }
    // Built only on the break path, from the ID where the search stopped.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
