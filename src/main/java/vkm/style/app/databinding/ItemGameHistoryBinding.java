/*
 * Wraps one inflated item_game_history row and exposes its seven TextViews as typed fields.
 * inflate creates the row and passes it to bind. bind looks up the snake_case tv_game_* and
 * tv_points ids in order and either builds the binding or throws, naming the first missing id.
 * Each inflated row has its own binding, with no state shared between them.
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
 * Binding for item_game_history, one bid or win row. The ids are the tv_game_* ones, so
 * tvGameName here comes from tv_game_name, not tvGameName.
 */
public final class ItemGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameBet;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGameSession;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it found.
   */
  private ItemGameHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGameBet,
      @NonNull TextView tvGameName, @NonNull TextView tvGameNum, @NonNull TextView tvGameSession,
      @NonNull TextView tvGameStatus, @NonNull TextView tvGameTime, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvGameBet = tvGameBet;
    this.tvGameName = tvGameName;
    this.tvGameNum = tvGameNum;
    this.tvGameSession = tvGameSession;
    this.tvGameStatus = tvGameStatus;
    this.tvGameTime = tvGameTime;
    this.tvPoints = tvPoints;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the row has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the row's own root even when parent is
    // given; parent is then used only for its LayoutParams.
    View root = inflater.inflate(R.layout.item_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // findChildViewById skips the root itself and searches its descendants. The result is cast
      // to TextView here, so a mismatched view class throws ClassCastException.
      id = R.id.tv_game_bet;
      TextView tvGameBet = ViewBindings.findChildViewById(rootView, id);
      if (tvGameBet == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_num;
      TextView tvGameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_game_session;
      TextView tvGameSession = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSession == null) {
        break missingId;
      }

      id = R.id.tv_game_status;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      // tvPoints is bound from tv_points. Lookups go by these constants, so renaming a field does
      // not change which view it gets.
      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_game_history root is not a LinearLayout.
      return new ItemGameHistoryBinding((LinearLayout) rootView, tvGameBet, tvGameName, tvGameNum,
          tvGameSession, tvGameStatus, tvGameTime, tvPoints);
    }
    // The message carries the full resource name of id, the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
