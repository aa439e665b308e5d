/*
 * Wraps an inflated item_notification row and exposes its date, message and title TextViews as
 * final fields. inflate creates the view and hands the root to bind. bind resolves all three
 * children, throws if one is absent, and only then calls the private constructor, so a binding
 * never holds a null view.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for item_notification, one notification row: title, message and date.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout as it is, because bind has already made the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotiDate;

  @NonNull
  public final TextView tvNotiDec;

  @NonNull
  public final TextView tvNotiTitle;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotiDate,
      @NonNull TextView tvNotiDec, @NonNull TextView tvNotiTitle) {
    this.rootView = rootView;
    this.tvNotiDate = tvNotiDate;
    this.tvNotiDec = tvNotiDec;
    this.tvNotiTitle = tvNotiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_* attributes on the root are not turned into LayoutParams,
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.tvNotiDate;
      // Only descendants of rootView are searched. A child with this id that is not a TextView
      // fails the implicit cast with ClassCastException.
      TextView tvNotiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiDate == null) {
        break missingId;
      }

      id = R.id.tvNotiDec;
      TextView tvNotiDec = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiDec == null) {
        break missingId;
      }

      id = R.id.tvNotiTitle;
      TextView tvNotiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_notification root is not a LinearLayout.
      return new ItemNotificationBinding((LinearLayout) rootView, tvNotiDate, tvNotiDec,
          tvNotiTitle);
    }
    // Only a break reaches this line, so id names the first absent view. With tvNotiDec missing,
    // the message ends in ":id/tvNotiDec" even if tvNotiTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
