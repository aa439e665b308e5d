/*
 * Provides typed, final references to the views of the activity_new_password layout. Callers
 * either inflate the layout, which then calls bind on its root, or call bind on a root they
 * already hold. bind walks seven child ids in a fixed order and constructs the binding only if all
 * are present; otherwise it throws with the name of the first missing id. Its views and lookup
 * order match the new-MPIN binding, but it inflates its own layout.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityNewPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmPassIV;

  @NonNull
  public final RelativeLayout conly;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final ImageView ivShowPass;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so no instance can hold a null view: bind checks each one first.
   */
  private ActivityNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmPassIV, @NonNull RelativeLayout conly,
      @NonNull RelativeLayout container, @NonNull EditText etConfirmPass,
      @NonNull EditText etNewPass, @NonNull ImageView ivShowPass, @NonNull ConstraintLayout main,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.confirmPassIV = confirmPassIV;
    this.conly = conly;
    this.container = container;
    this.etConfirmPass = etConfirmPass;
    this.etNewPass = etNewPass;
    this.ivShowPass = ivShowPass;
    this.main = main;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the branch below does it, and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // A null from any lookup jumps to the error path with id pointing at that view; e.g. when
    // etConfirmPass is absent, id equals R.id.etConfirmPass and the remaining lookups are skipped.
    missingId: {
      id = R.id.confirmPassIV;
      // Looks only among the root's descendants; the root's own id is not matched.
      ImageView confirmPassIV = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassIV == null) {
        break missingId;
      }

      id = R.id.conly;
      RelativeLayout conly = ViewBindings.findChildViewById(rootView, id);
      if (conly == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etConfirmPass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.etNewPass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.ivShowPass;
      ImageView ivShowPass = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPass == null) {
        break missingId;
      }

      // The root itself becomes main through this cast, which throws ClassCastException unless the
      // root is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The same root object fills the rootView and main parameters.
      return new ActivityNewPasswordBinding(main, confirmPassIV, conly,
          container, etConfirmPass, etNewPass, ivShowPass, main, tvSubmit);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
