/*
 * Binds the OTP verification layout: a container, an OTPTextView for the code, four text views and
 * an included section that is wrapped in its own LayoutSupportBinding. inflate creates the view
 * tree and passes it to bind. bind checks each required child in turn and builds the object only
 * when all are present; otherwise it throws, naming the first absent id. The outer
 * ConstraintLayout serves as both rootView and main.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otpview.OTPTextView;

import vkm.style.app.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds a nested binding rather than a view, so callers reach the included section's children
   * through it.
   */
  @NonNull
  public final LayoutSupportBinding layoutSupport;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final OTPTextView otpView;

  @NonNull
  public final TextView tvEnterOtp;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvVerifyOtp;

  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull LayoutSupportBinding layoutSupport,
      @NonNull ConstraintLayout main, @NonNull OTPTextView otpView, @NonNull TextView tvEnterOtp,
      @NonNull TextView tvRemainTime, @NonNull TextView tvResendOtp, @NonNull TextView tvVerifyOtp) {
    this.rootView = rootView;
    this.container = container;
    this.layoutSupport = layoutSupport;
    this.main = main;
    this.otpView = otpView;
    this.tvEnterOtp = tvEnterOtp;
    this.tvRemainTime = tvRemainTime;
    this.tvResendOtp = tvResendOtp;
    this.tvVerifyOtp = tvVerifyOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it even though nothing
    // is attached yet. The root is added only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its presence is checked here. Anything
      // LayoutSupportBinding.bind throws surfaces before the otp_view lookup runs.
      id = R.id.layoutSupport;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      LayoutSupportBinding binding_layoutSupport = LayoutSupportBinding.bind(layoutSupport);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.otp_view;
      // A view with this id but another class fails at this assignment with ClassCastException,
      // not with the missing-view message below.
      OTPTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvEnterOtp;
      TextView tvEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvVerifyOtp;
      TextView tvVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyOtp == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as main, so both fields hold the same
      // ConstraintLayout.
      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, container,
          binding_layoutSupport, main, otpView, tvEnterOtp, tvRemainTime, tvResendOtp, tvVerifyOtp);
    }
    // If tvResendOtp were absent, id would still hold R.id.tvResendOtp, and the message would end
    // in id/tvResendOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
