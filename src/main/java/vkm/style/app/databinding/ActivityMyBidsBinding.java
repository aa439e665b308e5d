/*
 * Binds the views of the activity_my_bids layout into final, typed fields. Both inflate overloads
 * end in bind, which searches the root's children for six ids in a fixed order and throws on the
 * first one missing. Only when all six are found does it construct the binding. The root has no
 * field of its own here and is reached only through getRoot.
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

public final class ActivityMyBidsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * GameBidHistoryLy, GameBidImg and StralineBidImg keep the capitalised spelling of their ids
   * exactly.
   */
  @NonNull
  public final ConstraintLayout GameBidHistoryLy;

  @NonNull
  public final ImageView GameBidImg;

  @NonNull
  public final ImageView StralineBidImg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout gameWinHistoryLy;

  /**
   * Bound from id main_tool, the one id here whose spelling differs from its field name.
   */
  @NonNull
  public final LinearLayout mainTool;

  /**
   * Private, so a binding exists only once bind has found every view.
   */
  private ActivityMyBidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout GameBidHistoryLy, @NonNull ImageView GameBidImg,
      @NonNull ImageView StralineBidImg, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout gameWinHistoryLy, @NonNull LinearLayout mainTool) {
    this.rootView = rootView;
    this.GameBidHistoryLy = GameBidHistoryLy;
    this.GameBidImg = GameBidImg;
    this.StralineBidImg = StralineBidImg;
    this.backBtn = backBtn;
    this.gameWinHistoryLy = gameWinHistoryLy;
    this.mainTool = mainTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBidsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The labelled block exits early on any null; e.g. if the first five ids are found but
    // main_tool is not, id holds R.id.main_tool when control leaves the block.
    missingId: {
      id = R.id.GameBidHistoryLy;
      ConstraintLayout GameBidHistoryLy = ViewBindings.findChildViewById(rootView, id);
      if (GameBidHistoryLy == null) {
        break missingId;
      }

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

      id = R.id.gameWinHistoryLy;
      ConstraintLayout gameWinHistoryLy = ViewBindings.findChildViewById(rootView, id);
      if (gameWinHistoryLy == null) {
        break missingId;
      }

      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new ActivityMyBidsBinding((ConstraintLayout) rootView, GameBidHistoryLy, GameBidImg,
          StralineBidImg, backBtn, gameWinHistoryLy, mainTool);
    }
    // The numeric id is turned into its resource name so the message says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
