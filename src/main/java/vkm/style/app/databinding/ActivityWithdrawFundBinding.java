/*
 * Wraps an inflated activity_withdraw_fund tree and exposes seven of its children as typed fields.
 * inflate creates the tree and passes it to bind. bind checks each id in a fixed order and
 * constructs the binding only when all seven are found; otherwise it throws, naming the first
 * missing id. The fields are final references to views, but the views themselves stay mutable, so
 * callers read and change the screen through them.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for activity_withdraw_fund: wallet balance, amount input, bank details link, the
 * scrolling notice and the send request button.
 */
public final class ActivityWithdrawFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The one editable field in this binding; the rest are TextViews and an ImageView.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSendRequest;

  @NonNull
  public final TextView walletTv;

  /**
   * Private, so instances come only from bind with every argument non-null.
   */
  private ActivityWithdrawFundBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText etAmount, @NonNull TextView tvBankDetails, @NonNull TextView tvNotice,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSendRequest,
      @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etAmount = etAmount;
    this.tvBankDetails = tvBankDetails;
    this.tvNotice = tvNotice;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendRequest = tvSendRequest;
    this.walletTv = walletTv;
  }

  /**
   * Returns the root typed as LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_fund, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside LayoutInflater keeps the return value the inflated root
      // in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawFundBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // findChildViewById looks through the root's children and their descendants, not the root,
      // and returns null if the root is not a ViewGroup.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvBankDetails;
      TextView tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSendRequest;
      TextView tvSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRequest == null) {
        break missingId;
      }

      // The id is wallet_tv while the field is walletTv. Lookups use the id constant, not the
      // field name.
      id = R.id.wallet_tv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the activity_withdraw_fund root is not a LinearLayout.
      return new ActivityWithdrawFundBinding((LinearLayout) rootView, backBtn, etAmount,
          tvBankDetails, tvNotice, tvPhoneNumber, tvSendRequest, walletTv);
    }
    // id still holds the failed lookup. For example, if etAmount is missing, the loop breaks after
    // the second lookup and the message names etAmount's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
