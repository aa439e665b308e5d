/*
 * Holds typed references to the views of the activity_login layout, so callers reach them without
 * their own lookups. A binding comes either from inflate, which builds the layout and hands its
 * root to bind, or from bind on a root the caller already has. bind checks each required child id
 * in a fixed order and builds the object only when every one is found; otherwise it throws, naming
 * the first id that is missing. The object keeps no state beyond these final references, so
 * changes made through a field act on the views of that one tree.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind passes this same object as main.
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
  public final EditText etLoginMobile;

  @NonNull
  public final TextView forgotPassTv;

  /**
   * Nested binding for the included support layout, built by LayoutSupportBinding.bind from the
   * child view with id layoutSupport, so that layout's views are reached through this field.
   */
  @NonNull
  public final LayoutSupportBinding layoutSupport;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout mobileNumLy;

  @NonNull
  public final ImageView phoneNumberIV;

  /**
   * registerTv and registertv are two separate views, bound from the ids register_tv and
   * registertv; their names differ only in the case of one letter, so check which one is meant
   * before wiring a listener.
   */
  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView registertv;

  @NonNull
  public final TextView tvWelcomeBack;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmPassIV, @NonNull RelativeLayout conly,
      @NonNull RelativeLayout container, @NonNull EditText etConfirmPass,
      @NonNull EditText etLoginMobile, @NonNull TextView forgotPassTv,
      @NonNull LayoutSupportBinding layoutSupport, @NonNull TextView loginTv,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout mobileNumLy,
      @NonNull ImageView phoneNumberIV, @NonNull TextView registerTv, @NonNull TextView registertv,
      @NonNull TextView tvWelcomeBack) {
    this.rootView = rootView;
    this.confirmPassIV = confirmPassIV;
    this.conly = conly;
    this.container = container;
    this.etConfirmPass = etConfirmPass;
    this.etLoginMobile = etLoginMobile;
    this.forgotPassTv = forgotPassTv;
    this.layoutSupport = layoutSupport;
    this.loginTv = loginTv;
    this.main = main;
    this.mobileNumLy = mobileNumLy;
    this.phoneNumberIV = phoneNumberIV;
    this.registerTv = registerTv;
    this.registertv = registertv;
    this.tvWelcomeBack = tvWelcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build layout
    // parameters from and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so on a break id names the first missing view in
    // this order; e.g. if confirmPassIV and conly exist but container does not, id holds
    // R.id.container and the later checks never run.
    missingId: {
      id = R.id.confirmPassIV;
      // findChildViewById searches only the children of rootView, not rootView itself, and gives
      // null when the id is absent.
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

      id = R.id.et_login_mobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.forgotPassTv;
      TextView forgotPassTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTv == null) {
        break missingId;
      }

      id = R.id.layoutSupport;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind is handed a real view.
      LayoutSupportBinding binding_layoutSupport = LayoutSupportBinding.bind(layoutSupport);

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      // main is the root itself, taken by cast rather than lookup; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout, but it runs after the lookups
      // above, so a missing earlier view is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mobile_num_ly;
      RelativeLayout mobileNumLy = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumLy == null) {
        break missingId;
      }

      id = R.id.phoneNumberIV;
      ImageView phoneNumberIV = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberIV == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.registertv;
      TextView registertv = ViewBindings.findChildViewById(rootView, id);
      if (registertv == null) {
        break missingId;
      }

      id = R.id.tvWelcomeBack;
      TextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBack == null) {
        break missingId;
      }

      // main fills both the rootView and main slots, so getRoot() and main return the same object.
      return new ActivityLoginBinding(main, confirmPassIV, conly, container,
          etConfirmPass, etLoginMobile, forgotPassTv, binding_layoutSupport, loginTv,
          main, mobileNumLy, phoneNumberIV, registerTv, registertv,
          tvWelcomeBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // et_login_mobile is reported by that entry name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate need no
    // throws clause, but the exception ends the call unless it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
