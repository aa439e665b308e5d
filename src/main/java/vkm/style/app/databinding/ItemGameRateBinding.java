/*
 * Wraps one inflated item_game_rate row and exposes its two TextViews as typed fields. inflate
 * builds the row and hands it to bind. bind finds both ids in order and either returns the binding
 * or throws, naming the one that is missing.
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
 * Binding for item_game_rate, one game type with its rate.
 */
public final class ItemGameRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameRate;

  /**
   * Private, and called only after both lookups in bind have returned non-null views.
   */
  private ItemGameRateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGameName,
      @NonNull TextView tvGameRate) {
    this.rootView = rootView;
    this.tvGameName = tvGameName;
    this.tvGameRate = tvGameRate;
  }

  /**
   * Returns the row root as a LinearLayout, the same object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply the row's LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemGameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation, so the returned View is always the row root.
    View root = inflater.inflate(R.layout.item_game_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // The lookup searches the root's descendants, not the root, and returns null when the root
      // is not a ViewGroup.
      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameRate;
      TextView tvGameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_game_rate root is not a LinearLayout.
      return new ItemGameRateBinding((LinearLayout) rootView, tvGameName, tvGameRate);
    }
    // id is whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
