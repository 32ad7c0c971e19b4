/*
 * Binds the root LinearLayout of education_view_driver_track to eleven required children. These
 * are five TextViews, four plain Views, a LineChartView and a RecyclerView. The inflate overloads
 * build the tree and pass its root to bind. bind resolves each ID in declaration order, from
 * sub1Title through recycler. It constructs the binding only after all eleven lookups succeed, so
 * every public field is non-null afterwards. The first absent ID ends the lookups with a
 * NullPointerException naming it. getRoot returns the LinearLayout given to bind, and all fields
 * are final.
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
import com.torrerix.component.view.LineChartView;
import com.torrerix.education.R;

public final class EducationViewDriverTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sub1Title;

  @NonNull
  public final TextView sub4Title;

  @NonNull
  public final View selectSub1;

  @NonNull
  public final View selectSub2;

  @NonNull
  public final TextView addScore;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final LineChartView chartView;

  @NonNull
  public final View scoreNull;

  @NonNull
  public final View historyNull;

  @NonNull
  public final RecyclerView recycler;

  private EducationViewDriverTrackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sub1Title,
      @NonNull TextView sub4Title,
      @NonNull View selectSub1,
      @NonNull View selectSub2,
      @NonNull TextView addScore,
      @NonNull TextView scoreTitle,
      @NonNull TextView historyTitle,
      @NonNull LineChartView chartView,
      @NonNull View scoreNull,
      @NonNull View historyNull,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.sub1Title = sub1Title;
    this.sub4Title = sub4Title;
    this.selectSub1 = selectSub1;
    this.selectSub2 = selectSub2;
    this.addScore = addScore;
    this.scoreTitle = scoreTitle;
    this.historyTitle = historyTitle;
    this.chartView = chartView;
    this.scoreNull = scoreNull;
    this.historyNull = historyNull;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDriverTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDriverTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, because it would then return the parent and the
    // LinearLayout cast in bind would receive the wrong view.
    View root = inflater.inflate(R.layout.education_view_driver_track, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDriverTrackBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one id variable, assigned before each search. For example, if the first
    // eight resolve and scoreNull does not, the break leaves id as R.id.scoreNull. historyNull and
    // recycler are then never looked up.
    missingId: {
      id = R.id.sub1Title;
      TextView sub1Title = (TextView) rootView.findViewById(id);
      if (sub1Title == null) {
        break missingId;
      }

      id = R.id.sub4Title;
      TextView sub4Title = (TextView) rootView.findViewById(id);
      if (sub4Title == null) {
        break missingId;
      }

      id = R.id.selectSub1;
      // selectSub1, selectSub2, scoreNull and historyNull are typed as plain View, so any widget
      // class under those IDs passes the cast.
      View selectSub1 = (View) rootView.findViewById(id);
      if (selectSub1 == null) {
        break missingId;
      }

      id = R.id.selectSub2;
      View selectSub2 = (View) rootView.findViewById(id);
      if (selectSub2 == null) {
        break missingId;
      }

      id = R.id.addScore;
      TextView addScore = (TextView) rootView.findViewById(id);
      if (addScore == null) {
        break missingId;
      }

      id = R.id.scoreTitle;
      TextView scoreTitle = (TextView) rootView.findViewById(id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = (TextView) rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.chartView;
      // chartView must be a LineChartView, or a subclass of it, in the layout, or this cast throws
      // ClassCastException.
      LineChartView chartView = (LineChartView) rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.scoreNull;
      View scoreNull = (View) rootView.findViewById(id);
      if (scoreNull == null) {
        break missingId;
      }

      id = R.id.historyNull;
      View historyNull = (View) rootView.findViewById(id);
      if (historyNull == null) {
        break missingId;
      }

      id = R.id.recycler;
      // recycler is passed on as found; no adapter or layout manager is set here.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root itself must also be a
      // LinearLayout for this cast to succeed.
      return new EducationViewDriverTrackBinding((LinearLayout) rootView, sub1Title, sub4Title, selectSub1, selectSub2, addScore, scoreTitle, historyTitle, chartView, scoreNull, historyNull, recycler);
    }
    // The resource name of the ID held at the break, of the form package:id/name, identifies which
    // required view is absent.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
