/*
 * Wraps the fifteen views of the education_view_zheng_feng_exm layout: six ImageViews, six
 * TextViews and three plain Views under a LinearLayout root. bind is the single way in, called
 * directly or after inflate. It searches the root for each ID in a fixed order, constructs the
 * binding when all are present and otherwise throws a NullPointerException naming the first
 * missing ID. Fields are public and final, so callers read views straight from the binding but
 * cannot replace them.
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

public final class EducationViewZhengFengExmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding interface with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * star, wrong, kill, progress, img1 and img2 are all cast to ImageView in bind, so each of those
   * IDs must name an ImageView or a subclass in the layout.
   */
  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView wrong;

  @NonNull
  public final ImageView kill;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView smoke;

  @NonNull
  public final TextView kuaiji;

  /**
   * view1 to view3 are held as plain View, so their casts in bind accept whatever view class the
   * layout uses.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private EducationViewZhengFengExmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView star,
      @NonNull ImageView wrong,
      @NonNull ImageView kill,
      @NonNull ImageView progress,
      @NonNull ImageView img1,
      @NonNull ImageView img2,
      @NonNull TextView go,
      @NonNull TextView back,
      @NonNull TextView size,
      @NonNull TextView bank,
      @NonNull TextView smoke,
      @NonNull TextView kuaiji,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.star = star;
    this.wrong = wrong;
    this.kill = kill;
    this.progress = progress;
    this.img1 = img1;
    this.img2 = img2;
    this.go = go;
    this.back = back;
    this.size = size;
    this.bank = bank;
    this.smoke = smoke;
    this.kuaiji = kuaiji;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewZhengFengExmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhengFengExmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_zheng_feng_exm, parent, false);
    // Inflation never attaches by itself; when attachToParent is true, the root is appended with
    // addView as the parent's last child, so the parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhengFengExmBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView itself and its descendants, so each of the fifteen lookups
    // walks the tree; holding one binding per view avoids repeating that work.
    missingId: {
      id = R.id.star;
      ImageView star = (ImageView) rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.wrong;
      ImageView wrong = (ImageView) rootView.findViewById(id);
      if (wrong == null) {
        break missingId;
      }

      id = R.id.kill;
      ImageView kill = (ImageView) rootView.findViewById(id);
      if (kill == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progress = (ImageView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = (TextView) rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = (TextView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = (TextView) rootView.findViewById(id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.smoke;
      TextView smoke = (TextView) rootView.findViewById(id);
      if (smoke == null) {
        break missingId;
      }

      id = R.id.kuaiji;
      TextView kuaiji = (TextView) rootView.findViewById(id);
      if (kuaiji == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = (View) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = (View) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = (View) rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new EducationViewZhengFengExmBinding((LinearLayout) rootView, star, wrong, kill, progress, img1, img2, go, back, size, bank, smoke, kuaiji, view1, view2, view3);
    }
    // id is assigned inside the block right before each lookup, so at this point it holds the ID
    // whose view was null. Java's definite-assignment rules accept it because the block's first
    // statement sets it.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
