/*
 * Gives typed access to the payment layout: a back button, title and balance texts, a toolbar row,
 * a LinearLayout container and ten MaterialCardView choices. inflate builds the view tree, and
 * bind resolves each required child in turn. bind returns a new instance only when every child was
 * found; otherwise it throws a NullPointerException naming the first missing id. main and rootView
 * are the same ConstraintLayout.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vkm.style.app.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout container;

  /**
   * Each card is its own field and its own lookup, with no shared list. Adding or removing a card
   * means changing the field, the constructor and bind together.
   */
  @NonNull
  public final MaterialCardView llAmazonPay;

  @NonNull
  public final MaterialCardView llCashFree;

  @NonNull
  public final MaterialCardView llGpay;

  @NonNull
  public final MaterialCardView llPaytm;

  @NonNull
  public final MaterialCardView llPhonePe;

  @NonNull
  public final MaterialCardView llQr;

  @NonNull
  public final MaterialCardView llRazorPay;

  @NonNull
  public final MaterialCardView llUpi1;

  @NonNull
  public final MaterialCardView llUpi2;

  @NonNull
  public final MaterialCardView llWhatsApp;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainTool;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten MaterialCardView parameters in a row mean a misordered call still compiles. The positions
   * must match the assignments below and the call at the end of bind.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout container, @NonNull MaterialCardView llAmazonPay,
      @NonNull MaterialCardView llCashFree, @NonNull MaterialCardView llGpay,
      @NonNull MaterialCardView llPaytm, @NonNull MaterialCardView llPhonePe,
      @NonNull MaterialCardView llQr, @NonNull MaterialCardView llRazorPay,
      @NonNull MaterialCardView llUpi1, @NonNull MaterialCardView llUpi2,
      @NonNull MaterialCardView llWhatsApp, @NonNull ConstraintLayout main,
      @NonNull LinearLayout mainTool, @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.llAmazonPay = llAmazonPay;
    this.llCashFree = llCashFree;
    this.llGpay = llGpay;
    this.llPaytm = llPaytm;
    this.llPhonePe = llPhonePe;
    this.llQr = llQr;
    this.llRazorPay = llRazorPay;
    this.llUpi1 = llUpi1;
    this.llUpi2 = llUpi2;
    this.llWhatsApp = llWhatsApp;
    this.main = main;
    this.mainTool = mainTool;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the result is the layout root itself. The
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cards are checked in the order written, so when several are absent the message names the
      // earliest, for example llAmazonPay before llCashFree.
      id = R.id.llAmazonPay;
      MaterialCardView llAmazonPay = ViewBindings.findChildViewById(rootView, id);
      if (llAmazonPay == null) {
        break missingId;
      }

      id = R.id.llCashFree;
      MaterialCardView llCashFree = ViewBindings.findChildViewById(rootView, id);
      if (llCashFree == null) {
        break missingId;
      }

      id = R.id.llGpay;
      MaterialCardView llGpay = ViewBindings.findChildViewById(rootView, id);
      if (llGpay == null) {
        break missingId;
      }

      id = R.id.llPaytm;
      MaterialCardView llPaytm = ViewBindings.findChildViewById(rootView, id);
      if (llPaytm == null) {
        break missingId;
      }

      id = R.id.llPhonePe;
      MaterialCardView llPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (llPhonePe == null) {
        break missingId;
      }

      id = R.id.llQr;
      MaterialCardView llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.llRazorPay;
      MaterialCardView llRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (llRazorPay == null) {
        break missingId;
      }

      id = R.id.llUpi1;
      MaterialCardView llUpi1 = ViewBindings.findChildViewById(rootView, id);
      if (llUpi1 == null) {
        break missingId;
      }

      id = R.id.llUpi2;
      MaterialCardView llUpi2 = ViewBindings.findChildViewById(rootView, id);
      if (llUpi2 == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      MaterialCardView llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      // Taken from the root directly, after the card lookups, because findChildViewById looks only
      // among the root's children and would never return the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The lookup uses id main_tool although the field is mainTool.
      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPaymentBinding((ConstraintLayout) rootView, backBtn, container, llAmazonPay,
          llCashFree, llGpay, llPaytm, llPhonePe, llQr, llRazorPay, llUpi1, llUpi2, llWhatsApp,
          main, mainTool, tvBalance, tvTitle);
    }
    // getResourceName turns the int id into a readable name, so a missing tvBalance reports a
    // message ending in id/tvBalance rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
