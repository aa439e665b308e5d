/*
 * Wraps an inflated activity_sign_up tree: eight child views become typed fields, and one included
 * sub-layout becomes a nested binding. inflate creates the tree and passes it to bind. bind checks
 * each id in turn, binds the include through LayoutSupportBinding, and builds the object only when
 * every lookup succeeds. Otherwise it throws, naming the first missing id. Instances share no
 * state.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for activity_sign_up. layoutSupport is a nested binding for the included support bar
 * (WhatsApp and call), not a view.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final EditText etMPin;

  @NonNull
  public final EditText etUserName;

  /**
   * Holds a binding object rather than a view. Reach the included views through its own fields.
   */
  @NonNull
  public final LayoutSupportBinding layoutSupport;

  @NonNull
  public final RelativeLayout mPinLy;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView signInBtn;

  @NonNull
  public final TextView tvAlreadyRegistered;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etConfirmPass,
      @NonNull EditText etLoginMobile, @NonNull EditText etMPin, @NonNull EditText etUserName,
      @NonNull LayoutSupportBinding layoutSupport, @NonNull RelativeLayout mPinLy,
      @NonNull TextView registerTv, @NonNull TextView signInBtn,
      @NonNull TextView tvAlreadyRegistered) {
    this.rootView = rootView;
    this.etConfirmPass = etConfirmPass;
    this.etLoginMobile = etLoginMobile;
    this.etMPin = etMPin;
    this.etUserName = etUserName;
    this.layoutSupport = layoutSupport;
    this.mPinLy = mPinLy;
    this.registerTv = registerTv;
    this.signInBtn = signInBtn;
    this.tvAlreadyRegistered = tvAlreadyRegistered;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so LayoutInflater hands
    // back the inflated root and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The included support bar is found as a plain View, then bound on its own.
    missingId: {
      // findChildViewById looks only below rootView, never at rootView itself, and casts its
      // result to the declared type at this assignment.
      id = R.id.etConfirmPass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      // Several ids here are snake_case while their fields are camelCase, for example
      // et_login_mobile maps to etLoginMobile. Renaming an id in the layout means changing the
      // constant used here.
      id = R.id.et_login_mobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.etMPin;
      EditText etMPin = ViewBindings.findChildViewById(rootView, id);
      if (etMPin == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The included layout's root carries this id, so it is looked up as a plain View before
      // being bound.
      id = R.id.layoutSupport;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      // This call runs before mPinLy and the later views are checked. If it throws, the exception
      // escapes bind uncaught and none of the later lookups run.
      LayoutSupportBinding binding_layoutSupport = LayoutSupportBinding.bind(layoutSupport);

      id = R.id.mPinLy;
      RelativeLayout mPinLy = ViewBindings.findChildViewById(rootView, id);
      if (mPinLy == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      TextView signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.tvAlreadyRegistered;
      TextView tvAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyRegistered == null) {
        break missingId;
      }

      // Throws ClassCastException if the activity_sign_up root is not a ConstraintLayout.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, etConfirmPass, etLoginMobile,
          etMPin, etUserName, binding_layoutSupport, mPinLy, registerTv, signInBtn,
          tvAlreadyRegistered);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
