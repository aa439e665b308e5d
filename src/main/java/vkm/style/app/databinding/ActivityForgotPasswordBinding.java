/*
 * Binds the forgot-password layout, whose ConstraintLayout root holds a mobile number input with
 * its container and images, text views for sending an OTP and related actions, and an included
 * support layout. bind resolves each view by id in a fixed order. The included layout is found as
 * a plain View and wrapped by LayoutSupportBinding.bind, and the root itself is stored a second
 * time as main. Both inflate methods delegate to bind, and any missing view ends in a
 * NullPointerException naming its id.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etLoginMobile;

  /**
   * A binding object for the included layout, not a view. The views inside it are reached through
   * this object.
   */
  @NonNull
  public final LayoutSupportBinding layoutSupport;

  @NonNull
  public final ImageView loginPhoneTv;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout mobileNumLy;

  @NonNull
  public final ImageView phoneNumberIV;

  @NonNull
  public final TextView tvCreateNewPass;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvSendOtp;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText etLoginMobile,
      @NonNull LayoutSupportBinding layoutSupport, @NonNull ImageView loginPhoneTv,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout mobileNumLy,
      @NonNull ImageView phoneNumberIV, @NonNull TextView tvCreateNewPass,
      @NonNull TextView tvForgotPass, @NonNull TextView tvSendOtp) {
    this.rootView = rootView;
    this.container = container;
    this.etLoginMobile = etLoginMobile;
    this.layoutSupport = layoutSupport;
    this.loginPhoneTv = loginPhoneTv;
    this.main = main;
    this.mobileNumLy = mobileNumLy;
    this.phoneNumberIV = phoneNumberIV;
    this.tvCreateNewPass = tvCreateNewPass;
    this.tvForgotPass = tvForgotPass;
    this.tvSendOtp = tvSendOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so bind always receives this
    // layout's root. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id, the id of the view just looked up, to the error code
    // after it.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_login_mobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.layoutSupport;
      // Found as a plain View and then passed to LayoutSupportBinding.bind, which receives this
      // included root.
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      LayoutSupportBinding binding_layoutSupport = LayoutSupportBinding.bind(layoutSupport);

      id = R.id.loginPhoneTv;
      ImageView loginPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTv == null) {
        break missingId;
      }

      // There is no lookup and no id update here. The root is reused as main, so a root of the
      // wrong type fails here with a ClassCastException before the remaining lookups run.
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

      id = R.id.tvCreateNewPass;
      TextView tvCreateNewPass = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewPass == null) {
        break missingId;
      }

      id = R.id.tvForgotPass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tvSendOtp;
      TextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      // main and the first argument are the same cast of rootView.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, container, etLoginMobile,
          binding_layoutSupport, loginPhoneTv, main, mobileNumLy, phoneNumberIV, tvCreateNewPass,
          tvForgotPass, tvSendOtp);
    }
    // For example, if mobile_num_ly is absent, id still holds R.id.mobile_num_ly here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
