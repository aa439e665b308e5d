/*
 * Binds the cell_pana layout, keeping its ConstraintLayout root and its single TextView, tvPana.
 * The inflate overloads create the tree and pass it to bind, which returns a binding only once
 * tvPana has been found.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class CellPanaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPana;

  private CellPanaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPana) {
    this.rootView = rootView;
    this.tvPana = tvPana;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the cell root itself, which bind
    // requires. Attaching to the parent happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.cell_pana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPanaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tvPana;
      TextView tvPana = ViewBindings.findChildViewById(rootView, id);
      if (tvPana == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new CellPanaBinding((ConstraintLayout) rootView, tvPana);
    }
    // This line is reached only when tvPana is absent. getResourceName turns its numeric id into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
