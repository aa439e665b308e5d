/*
 * Wraps one inflated item_games_home row and exposes the card root and nine child views as typed
 * fields. inflate builds the row and passes it to bind. bind first casts the root to
 * MaterialCardView, then looks up the remaining ids in order, and either builds the binding or
 * throws, naming the first missing id. Each row has its own binding, and rootView and cvContainer
 * refer to the same object.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vkm.style.app.R;

/**
 * Binding for item_games_home, one market row for an active member. cvContainer and the root are
 * the same MaterialCardView.
 */
public final class ItemGamesHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as getRoot(), so a change made through either affects the whole row.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvGameCode;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvOpenTime;

  /**
   * Private, so instances come only from bind, after all the lookups have succeeded.
   */
  private ItemGamesHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull View divider, @NonNull ImageView ivChart,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llPlay, @NonNull TextView tvCloseTime,
      @NonNull TextView tvGameCode, @NonNull TextView tvGameName, @NonNull TextView tvGameStatus,
      @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.divider = divider;
    this.ivChart = ivChart;
    this.ivPlay = ivPlay;
    this.llPlay = llPlay;
    this.tvCloseTime = tvCloseTime;
    this.tvGameCode = tvGameCode;
    this.tvGameName = tvGameName;
    this.tvGameStatus = tvGameStatus;
    this.tvOpenTime = tvOpenTime;
  }

  /**
   * Returns the card root without a cast; it is identical to cvContainer.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemGamesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the card root itself, with parent's LayoutParams when
    // a parent is passed.
    View root = inflater.inflate(R.layout.item_games_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // cvContainer is the root itself, so it is cast rather than looked up.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      // The cast above runs before any lookup, so a root of another type throws ClassCastException
      // before any child id is checked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llPlay;
      // The result is cast to LinearLayout at this assignment, so a view of another class with
      // this id throws ClassCastException.
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvGameCode;
      TextView tvGameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCode == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_games_home root is not a MaterialCardView.
      return new ItemGamesHomeBinding((MaterialCardView) rootView, cvContainer, divider, ivChart,
          ivPlay, llPlay, tvCloseTime, tvGameCode, tvGameName, tvGameStatus, tvOpenTime);
    }
    // Only reached by a break. cvContainer needs no check because it is the root, so id is always
    // one of the looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
