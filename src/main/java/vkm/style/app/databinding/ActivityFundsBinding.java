/*
 * Holds the views of the funds layout: a back button, a toolbar container, two ConstraintLayouts
 * named for deposit and withdraw history, and two image views. Both inflate methods delegate to
 * bind. bind looks up each id and either returns the filled object or throws a
 * NullPointerException with the first missing view's resource name.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView GameBidImg;

  @NonNull
  public final ImageView StralineBidImg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout llDeposit;

  @NonNull
  public final ConstraintLayout llWithdrawHistory;

  @NonNull
  public final LinearLayout mainTool;

  private ActivityFundsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView GameBidImg,
      @NonNull ImageView StralineBidImg, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout llDeposit, @NonNull ConstraintLayout llWithdrawHistory,
      @NonNull LinearLayout mainTool) {
    this.rootView = rootView;
    this.GameBidImg = GameBidImg;
    this.StralineBidImg = StralineBidImg;
    this.backBtn = backBtn;
    this.llDeposit = llDeposit;
    this.llWithdrawHistory = llWithdrawHistory;
    this.mainTool = mainTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent, which
    // bind depends on. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in this order: GameBidImg, StralineBidImg, backBtn, llDeposit,
    // llWithdrawHistory, main_tool. The first one that returns null breaks out with id set to it.
    missingId: {
      id = R.id.GameBidImg;
      ImageView GameBidImg = ViewBindings.findChildViewById(rootView, id);
      if (GameBidImg == null) {
        break missingId;
      }

      id = R.id.StralineBidImg;
      ImageView StralineBidImg = ViewBindings.findChildViewById(rootView, id);
      if (StralineBidImg == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      ConstraintLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llWithdrawHistory;
      ConstraintLayout llWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if rootView is another type.
      return new ActivityFundsBinding((ConstraintLayout) rootView, GameBidImg, StralineBidImg,
          backBtn, llDeposit, llWithdrawHistory, mainTool);
    }
    // getResourceName turns the failing id into its resource name, such as the one for llDeposit
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
