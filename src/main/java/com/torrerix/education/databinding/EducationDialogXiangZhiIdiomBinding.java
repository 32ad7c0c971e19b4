/*
 * Exposes the root LinearLayout of education_dialog_xiang_zhi_idiom and eight required children:
 * back, lastStroke, lastText, btn, title, madel, tip and recycler. The children mix a plain View,
 * a StrokeTextView, TextViews, an ImageView and a RecyclerView. The inflate overloads only create
 * the tree. bind does the lookups in declaration order, and a single missing ID stops it with a
 * NullPointerException instead of a half-filled binding. getRoot returns the LinearLayout given to
 * bind, and every field stays fixed for the life of the binding.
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
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

public final class EducationDialogXiangZhiIdiomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final StrokeTextView lastStroke;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView madel;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RecyclerView recycler;

  private EducationDialogXiangZhiIdiomBinding(@NonNull LinearLayout rootView,
      @NonNull View back,
      @NonNull StrokeTextView lastStroke,
      @NonNull TextView lastText,
      @NonNull TextView btn,
      @NonNull TextView title,
      @NonNull ImageView madel,
      @NonNull TextView tip,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.lastStroke = lastStroke;
    this.lastText = lastText;
    this.btn = btn;
    this.title = title;
    this.madel = madel;
    this.tip = tip;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogXiangZhiIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogXiangZhiIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Returning the parent instead of the layout root would
    // break the LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.education_dialog_xiang_zhi_idiom, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogXiangZhiIdiomBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one id variable. If the first five resolve and madel does not, id is
    // R.id.madel at the break, and the exception cites it.
    missingId: {
      id = R.id.back;
      View back = (View) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lastStroke;
      // lastStroke must be a StrokeTextView, or a subclass of it, in the layout; a plain TextView
      // with this ID makes the cast throw ClassCastException.
      StrokeTextView lastStroke = (StrokeTextView) rootView.findViewById(id);
      if (lastStroke == null) {
        break missingId;
      }

      id = R.id.lastText;
      TextView lastText = (TextView) rootView.findViewById(id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.madel;
      ImageView madel = (ImageView) rootView.findViewById(id);
      if (madel == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.recycler;
      // recycler is returned as found; no adapter or layout manager is attached here.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Constructed only after all eight checks pass, so each public field is non-null, as its
      // @NonNull annotation states.
      return new EducationDialogXiangZhiIdiomBinding((LinearLayout) rootView, back, lastStroke, lastText, btn, title, madel, tip, recycler);
    }
    // The resource name, of the form package:id/name, makes the message point at the layout entry
    // that is missing.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
