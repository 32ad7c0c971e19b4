/*
 * Holds typed references to the views of the activity_step_five_chess layout, so callers do not
 * have to look them up. A binding comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind on a root that is already inflated. bind looks up sixteen child
 * ids in a fixed order and builds the binding only when all of them are found. The first absent id
 * ends the search and is named in a NullPointerException. All fields are final and set once in the
 * private constructor.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;
import com.torrerix.component.view.ChessBoardView;

public final class ActivityStepFiveChessBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the view found under the id of the same name. None is ever null,
   * because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final TextView stepFiveChessTitle;

  @NonNull
  public final TextView stepFiveChessTimer;

  /**
   * Typed as the app's ChessBoardView. bind casts the found view to that class, so the layout must
   * declare it under this id.
   */
  @NonNull
  public final ChessBoardView stepFiveChessBorad;

  @NonNull
  public final ImageView stepFiveChessBack;

  @NonNull
  public final ImageView stepFiveChessRegret;

  @NonNull
  public final ImageView stepFiveChessNew;

  @NonNull
  public final ImageView stepFiveChessLose;

  @NonNull
  public final ImageView stepFiveChessTimerClock;

  @NonNull
  public final ImageView stepFiveChessTimerContainer;

  @NonNull
  public final ImageView stepFiveChessBackPeople;

  @NonNull
  public final ImageView stepFiveChessBackPeopleChess1;

  @NonNull
  public final ImageView stepFiveChessBackPeopleChess2;

  @NonNull
  public final TextView stepFiveChessBackPeopleText1;

  @NonNull
  public final TextView stepFiveChessBackPeopleText2;

  @NonNull
  public final TextView stepFiveChessBackPeopleColor1;

  @NonNull
  public final TextView stepFiveChessBackPeopleColor2;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityStepFiveChessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepFiveChessTitle,
      @NonNull TextView stepFiveChessTimer,
      @NonNull ChessBoardView stepFiveChessBorad,
      @NonNull ImageView stepFiveChessBack,
      @NonNull ImageView stepFiveChessRegret,
      @NonNull ImageView stepFiveChessNew,
      @NonNull ImageView stepFiveChessLose,
      @NonNull ImageView stepFiveChessTimerClock,
      @NonNull ImageView stepFiveChessTimerContainer,
      @NonNull ImageView stepFiveChessBackPeople,
      @NonNull ImageView stepFiveChessBackPeopleChess1,
      @NonNull ImageView stepFiveChessBackPeopleChess2,
      @NonNull TextView stepFiveChessBackPeopleText1,
      @NonNull TextView stepFiveChessBackPeopleText2,
      @NonNull TextView stepFiveChessBackPeopleColor1,
      @NonNull TextView stepFiveChessBackPeopleColor2) {
    this.rootView = rootView;
    this.stepFiveChessTitle = stepFiveChessTitle;
    this.stepFiveChessTimer = stepFiveChessTimer;
    this.stepFiveChessBorad = stepFiveChessBorad;
    this.stepFiveChessBack = stepFiveChessBack;
    this.stepFiveChessRegret = stepFiveChessRegret;
    this.stepFiveChessNew = stepFiveChessNew;
    this.stepFiveChessLose = stepFiveChessLose;
    this.stepFiveChessTimerClock = stepFiveChessTimerClock;
    this.stepFiveChessTimerContainer = stepFiveChessTimerContainer;
    this.stepFiveChessBackPeople = stepFiveChessBackPeople;
    this.stepFiveChessBackPeopleChess1 = stepFiveChessBackPeopleChess1;
    this.stepFiveChessBackPeopleChess2 = stepFiveChessBackPeopleChess2;
    this.stepFiveChessBackPeopleText1 = stepFiveChessBackPeopleText1;
    this.stepFiveChessBackPeopleText2 = stepFiveChessBackPeopleText2;
    this.stepFiveChessBackPeopleColor1 = stepFiveChessBackPeopleColor1;
    this.stepFiveChessBackPeopleColor2 = stepFiveChessBackPeopleColor2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityStepFiveChessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepFiveChessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from parent while leaving the adding to the next step. As a result, bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_step_five_chess, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids. findViewById searches the whole subtree, so a
   * matching id nested deeper is also accepted.
   */
  @NonNull
  public static ActivityStepFiveChessBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id of the failed lookup is still in scope
    // for the message after the break.
    int id;
    // Each step stores its id before the lookup, so a break leaves id equal to the first missing
    // view. For example, if stepFiveChessRegret is absent, the four lookups before it succeed and
    // the message names that id.
    missingId: {
      id = R.id.stepFiveChessTitle;
      TextView stepFiveChessTitle = (TextView) rootView.findViewById(id);
      if (stepFiveChessTitle == null) {
        break missingId;
      }

      id = R.id.stepFiveChessTimer;
      TextView stepFiveChessTimer = (TextView) rootView.findViewById(id);
      if (stepFiveChessTimer == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBorad;
      ChessBoardView stepFiveChessBorad = (ChessBoardView) rootView.findViewById(id);
      if (stepFiveChessBorad == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBack;
      ImageView stepFiveChessBack = (ImageView) rootView.findViewById(id);
      if (stepFiveChessBack == null) {
        break missingId;
      }

      id = R.id.stepFiveChessRegret;
      ImageView stepFiveChessRegret = (ImageView) rootView.findViewById(id);
      if (stepFiveChessRegret == null) {
        break missingId;
      }

      id = R.id.stepFiveChessNew;
      ImageView stepFiveChessNew = (ImageView) rootView.findViewById(id);
      if (stepFiveChessNew == null) {
        break missingId;
      }

      id = R.id.stepFiveChessLose;
      ImageView stepFiveChessLose = (ImageView) rootView.findViewById(id);
      if (stepFiveChessLose == null) {
        break missingId;
      }

      id = R.id.stepFiveChessTimerClock;
      ImageView stepFiveChessTimerClock = (ImageView) rootView.findViewById(id);
      if (stepFiveChessTimerClock == null) {
        break missingId;
      }

      id = R.id.stepFiveChessTimerContainer;
      ImageView stepFiveChessTimerContainer = (ImageView) rootView.findViewById(id);
      if (stepFiveChessTimerContainer == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeople;
      ImageView stepFiveChessBackPeople = (ImageView) rootView.findViewById(id);
      if (stepFiveChessBackPeople == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeopleChess1;
      ImageView stepFiveChessBackPeopleChess1 = (ImageView) rootView.findViewById(id);
      if (stepFiveChessBackPeopleChess1 == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeopleChess2;
      ImageView stepFiveChessBackPeopleChess2 = (ImageView) rootView.findViewById(id);
      if (stepFiveChessBackPeopleChess2 == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeopleText1;
      TextView stepFiveChessBackPeopleText1 = (TextView) rootView.findViewById(id);
      if (stepFiveChessBackPeopleText1 == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeopleText2;
      TextView stepFiveChessBackPeopleText2 = (TextView) rootView.findViewById(id);
      if (stepFiveChessBackPeopleText2 == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeopleColor1;
      TextView stepFiveChessBackPeopleColor1 = (TextView) rootView.findViewById(id);
      if (stepFiveChessBackPeopleColor1 == null) {
        break missingId;
      }

      id = R.id.stepFiveChessBackPeopleColor2;
      TextView stepFiveChessBackPeopleColor2 = (TextView) rootView.findViewById(id);
      if (stepFiveChessBackPeopleColor2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root is cast only here, after
      // the lookups.
      return new ActivityStepFiveChessBinding((LinearLayout) rootView, stepFiveChessTitle, stepFiveChessTimer, stepFiveChessBorad, stepFiveChessBack, stepFiveChessRegret, stepFiveChessNew, stepFiveChessLose, stepFiveChessTimerClock, stepFiveChessTimerContainer, stepFiveChessBackPeople, stepFiveChessBackPeopleChess1, stepFiveChessBackPeopleChess2, stepFiveChessBackPeopleText1, stepFiveChessBackPeopleText2, stepFiveChessBackPeopleColor1, stepFiveChessBackPeopleColor2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    // A missing view is thrown rather than returned as null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException(missingId);
  }
}
