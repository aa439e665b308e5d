/*
 * Binds the item_answer layout, whose LinearLayout root is exposed both through getRoot and as
 * llAnswer, together with the TextView tvAnswer. bind takes the root by a cast and looks up only
 * tvAnswer, so that is the only id that can ever be reported missing.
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

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final TextView tvAnswer;

  private ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswer,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // The root is taken straight from rootView by a cast, so this step needs no lookup or null
      // check and does not assign id. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout llAnswer = (LinearLayout) rootView;

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemAnswerBinding((LinearLayout) rootView, llAnswer, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
