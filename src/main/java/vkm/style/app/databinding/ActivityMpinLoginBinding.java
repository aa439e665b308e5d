/*
 * Gives typed access to the views of the activity_mpin_login layout. inflate builds the layout,
 * optionally adds its root to a parent, and hands the root to bind. bind looks up each required
 * child id and either builds the binding or throws, naming the first id it could not find. The
 * binding keeps only final view references, and main is the root itself.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityMpinLoginBinding implements ViewBinding {
  /**
   * Same object as main; bind passes the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmPassIV;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final ImageView ivShowPass;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvForgotMpin;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so only bind can construct an instance, and only after all lookups succeed.
   */
  private ActivityMpinLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmPassIV, @NonNull EditText etConfirmPass,
      @NonNull ImageView ivFingerPrint, @NonNull ImageView ivShowPass,
      @NonNull ConstraintLayout main, @NonNull TextView tvForgotMpin, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.confirmPassIV = confirmPassIV;
    this.etConfirmPass = etConfirmPass;
    this.ivFingerPrint = ivFingerPrint;
    this.ivShowPass = ivShowPass;
    this.main = main;
    this.tvForgotMpin = tvForgotMpin;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent supplies only layout parameters; attaching is
    // done by hand below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mpin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // On the first null lookup, control jumps past the return to the error code with id still set
    // to the id that failed; e.g. a missing ivShowPass leaves id equal to R.id.ivShowPass.
    missingId: {
      id = R.id.confirmPassIV;
      ImageView confirmPassIV = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassIV == null) {
        break missingId;
      }

      id = R.id.etConfirmPass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.ivFingerPrint;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.ivShowPass;
      ImageView ivShowPass = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPass == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's children; the cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvForgotMpin;
      TextView tvForgotMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotMpin == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // main is passed twice, as rootView and as main.
      return new ActivityMpinLoginBinding(main, confirmPassIV,
          etConfirmPass, ivFingerPrint, ivShowPass, main, tvForgotMpin,
          tvSubmit);
    }
    // Converts the failing id into its readable resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
