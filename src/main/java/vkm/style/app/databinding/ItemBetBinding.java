/*
 * Binds the item_bet layout: a LinearLayout root with an ImageView, ivDelete, and two TextViews,
 * tvAmount and tvNumber. The inflate overloads build the row and pass it to bind. bind looks the
 * three ids up in the order ivDelete, tvAmount, tvNumber and creates the binding only when all
 * three are found. The first one missing is named in the NullPointerException it throws.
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

import vkm.style.app.R;

public final class ItemBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumber;

  /**
   * tvAmount and tvNumber share a type, so swapping them in the call from bind would still compile
   * but would bind each field to the other view. bind passes them in parameter order.
   */
  private ItemBetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvAmount, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id holding that view's id. For example, if tvAmount is
    // absent, id is R.id.tvAmount when the throw below runs, and tvNumber is never looked up.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemBetBinding((LinearLayout) rootView, ivDelete, tvAmount, tvNumber);
    }
    // Converts the stored id to its resource name so the message identifies which view the row
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
