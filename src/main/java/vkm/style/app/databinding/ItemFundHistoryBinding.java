/*
 * Wraps one inflated item_fund_history row and exposes its five TextViews as typed fields. inflate
 * builds a row from the layout, usually with a parent only for LayoutParams, and passes it to
 * bind. bind looks the ids up in order and either returns the binding or throws, naming the first
 * missing id. Each row gets its own binding, and nothing is shared between them.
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
 * Binding for item_fund_history, one deposit or withdrawal row: title, date, order id, amount and
 * status.
 */
public final class ItemFundHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.oderIdTv, so the field name and the id match exactly.
   */
  @NonNull
  public final TextView oderIdTv;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only once bind has found all five views.
   */
  private ItemFundHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView oderIdTv,
      @NonNull TextView tvGameStatus, @NonNull TextView tvGameTime, @NonNull TextView tvPoints,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.oderIdTv = oderIdTv;
    this.tvGameStatus = tvGameStatus;
    this.tvGameTime = tvGameTime;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row gets no parent-derived LayoutParams. Prefer the three-argument
   * form when the row goes into a list.
   */
  @NonNull
  public static ItemFundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemFundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's LayoutParams to the root without attaching
    // it, and returns the root itself.
    View root = inflater.inflate(R.layout.item_fund_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // The lookup searches below the root only and casts to TextView at assignment, so a
      // different view class under this id throws ClassCastException.
      id = R.id.oderIdTv;
      TextView oderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (oderIdTv == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      // This field comes from the snake_case id tv_game_time, while the others here use camelCase
      // ids.
      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_fund_history root is not a LinearLayout.
      return new ItemFundHistoryBinding((LinearLayout) rootView, oderIdTv, tvGameStatus, tvGameTime,
          tvPoints, tvTitle);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
