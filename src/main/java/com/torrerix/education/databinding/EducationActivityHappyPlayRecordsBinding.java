/*
 * Binds the happy-play records layout: a LinearLayout root with a back image, seven images, name
 * and time texts, four player and score text pairs, three container views, two ver views and
 * textView91. bind finds the views by id in a fixed order. It either returns a binding with all
 * twenty-four fields set or throws a NullPointerException for the first id it does not find.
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

public final class EducationActivityHappyPlayRecordsBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, unlike the view fields, which are public and
   * final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * playerN and scoreN are bound from ids with the same index N, from 1 to 4.
   */
  @NonNull
  public final TextView player1;

  @NonNull
  public final TextView player2;

  @NonNull
  public final TextView player3;

  @NonNull
  public final TextView player4;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  @NonNull
  public final TextView score4;

  /**
   * container2 to container4, ver3 and ver4 are typed View, so any widget class with those ids
   * binds; no container1, ver1 or ver2 is looked up.
   */
  @NonNull
  public final View container2;

  @NonNull
  public final View container3;

  @NonNull
  public final View container4;

  @NonNull
  public final View ver3;

  @NonNull
  public final View ver4;

  @NonNull
  public final TextView textView91;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no argument arriving here is
   * null.
   */
  private EducationActivityHappyPlayRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull ImageView img1,
      @NonNull ImageView img2,
      @NonNull ImageView img3,
      @NonNull ImageView img4,
      @NonNull ImageView img5,
      @NonNull ImageView img6,
      @NonNull ImageView img7,
      @NonNull TextView name,
      @NonNull TextView time,
      @NonNull TextView player1,
      @NonNull TextView player2,
      @NonNull TextView player3,
      @NonNull TextView player4,
      @NonNull TextView score1,
      @NonNull TextView score2,
      @NonNull TextView score3,
      @NonNull TextView score4,
      @NonNull View container2,
      @NonNull View container3,
      @NonNull View container4,
      @NonNull View ver3,
      @NonNull View ver4,
      @NonNull TextView textView91) {
    this.rootView = rootView;
    this.back = back;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.name = name;
    this.time = time;
    this.player1 = player1;
    this.player2 = player2;
    this.player3 = player3;
    this.player4 = player4;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.score4 = score4;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.ver3 = ver3;
    this.ver4 = ver4;
    this.textView91 = textView91;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.education_activity_happy_play_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityHappyPlayRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; because
    // id is assigned before each lookup, it names the view that was not found.
    missingId: {
      // Order decides the error: with both img3 and score2 absent, img3 is checked first, so the
      // message names img3 only.
      id = R.id.back;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id; a view with the id but of another class makes the cast throw ClassCastException
      // instead.
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.img6;
      ImageView img6 = (ImageView) rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = (ImageView) rootView.findViewById(id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.player1;
      TextView player1 = (TextView) rootView.findViewById(id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player2;
      TextView player2 = (TextView) rootView.findViewById(id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player3;
      TextView player3 = (TextView) rootView.findViewById(id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player4;
      TextView player4 = (TextView) rootView.findViewById(id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = (TextView) rootView.findViewById(id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = (TextView) rootView.findViewById(id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = (TextView) rootView.findViewById(id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.score4;
      TextView score4 = (TextView) rootView.findViewById(id);
      if (score4 == null) {
        break missingId;
      }

      id = R.id.container2;
      // The (View) cast accepts any view type, so these lookups fail only when the id is absent,
      // never because of the view's class.
      View container2 = (View) rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      View container3 = (View) rootView.findViewById(id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      View container4 = (View) rootView.findViewById(id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.ver3;
      View ver3 = (View) rootView.findViewById(id);
      if (ver3 == null) {
        break missingId;
      }

      id = R.id.ver4;
      View ver4 = (View) rootView.findViewById(id);
      if (ver4 == null) {
        break missingId;
      }

      id = R.id.textView91;
      // textView91 is the last lookup; getting past it means all twenty-four views were found.
      TextView textView91 = (TextView) rootView.findViewById(id);
      if (textView91 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type, even after every lookup passed.
      return new EducationActivityHappyPlayRecordsBinding((LinearLayout) rootView, back, img1, img2, img3, img4, img5, img6, img7, name, time, player1, player2, player3, player4, score1, score2, score3, score4, container2, container3, container4, ver3, ver4, textView91);
    }
    // getResourceName turns the integer id into a readable resource name for the message. The
    // error is a NullPointerException rather than a resource exception, so callers that catch by
    // type must expect that class.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
