/*
 * Binds the idiom relay layout: a LinearLayout root with back and back2, container2, images img2
 * to img5, texts text1 to text4, an input EditText, a yes text and a RecyclerView. bind looks up
 * the fourteen views in order and builds the binding only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityIdiomRelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * back is typed View while back2 is a TextView, so back binds whatever view class has that id.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView back2;

  @NonNull
  public final View container2;

  /**
   * The images start at img2; img1 is not part of this binding.
   */
  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * input is the one editable field; reading and clearing its text is left to the caller.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView yes;

  /**
   * recycler is bound without an adapter or layout manager; both have to be set before it shows
   * any items.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Private and unchecked: it only stores references and relies on bind to have found each one.
   */
  private EducationActivityIdiomRelayBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull TextView back2,
      @NonNull View container2,
      @NonNull ImageView img2,
      @NonNull ImageView img3,
      @NonNull ImageView img4,
      @NonNull ImageView img5,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull TextView text4,
      @NonNull EditText input,
      @NonNull TextView yes,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.back2 = back2;
    this.container2 = container2;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.input = input;
    this.yes = yes;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityIdiomRelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityIdiomRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_activity_idiom_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityIdiomRelayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so a null result breaks out with id naming that view.
    missingId: {
      id = R.id.back;
      View back = (View) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back2;
      TextView back2 = (TextView) rootView.findViewById(id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.container2;
      View container2 = (View) rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = (ImageView) rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // input is looked up after text4 and before yes; if text2 and input are both missing, the
      // message names text2.
      id = R.id.input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = (TextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view with id recycler that is not a RecyclerView makes this cast throw
      // ClassCastException before the null check is reached.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top view has another type fails
      // even after all fourteen lookups succeed.
      return new EducationActivityIdiomRelayBinding((LinearLayout) rootView, back, back2, container2, img2, img3, img4, img5, text1, text2, text3, text4, input, yes, recycler);
    }
    // The message carries the full resource name of the missing id, ending in id/recycler when
    // that view is absent.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
