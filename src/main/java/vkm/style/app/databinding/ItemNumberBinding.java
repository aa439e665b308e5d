/*
 * Wraps an inflated item_number layout and exposes its single TextView, tvNumber, as a final
 * field. Both inflate paths end in bind. bind must find tvNumber under the root before the private
 * constructor runs; otherwise it throws and no binding is made.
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
 * Binding for item_number, a LinearLayout root holding the question number tvNumber.
 */
public final class ItemNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only bind calls this constructor, and only after tvNumber has been found.
   */
  private ItemNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // tvNumber is the only child looked up.
    missingId: {
      id = R.id.tvNumber;
      // The search covers rootView's descendants only, so tvNumber cannot be the root itself.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_number root is not a LinearLayout.
      return new ItemNumberBinding((LinearLayout) rootView, tvNumber);
    }
    // Reachable only when tvNumber is absent, so the message always names tvNumber's resource, in
    // the form package:id/tvNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
