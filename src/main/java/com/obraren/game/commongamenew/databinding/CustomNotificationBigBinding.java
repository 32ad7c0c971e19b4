/*
 * Wraps an inflated custom_notification_big layout, keeping its RelativeLayout root and the three
 * child views the code looks up by id. Both inflate overloads end in bind, and callers with an
 * already inflated view can call bind directly. bind searches the ids in order and throws a
 * NullPointerException naming the first id with no matching view, so an instance exists only when
 * every field is non-null.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.game.commongamenew.R;

import unnamed.StringCipher;

public final class CustomNotificationBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final LinearLayout notificationLinear;

  @NonNull
  public final TextView notificationTitle;

  private CustomNotificationBigBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationContent, @NonNull LinearLayout notificationLinear,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationLinear = notificationLinear;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the attach happens explicitly below; parent
    // still supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.custom_notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBigBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the failing
    // one. For example, if notification_content is found but notification_linear is not, the break
    // exits with id equal to R.id.notification_linear.
    missingId: {
      id = R.id.notification_content;
      TextView notificationContent = (TextView) rootView.findViewById(id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = (LinearLayout) rootView.findViewById(id);
      if (notificationLinear == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = (TextView) rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new CustomNotificationBigBinding((RelativeLayout) rootView, notificationContent,
          notificationLinear, notificationTitle);
    }
    // The message ends with the full resource name of the id that failed, as returned by
    // getResourceName.
    String missingId = StringCipher.encrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
