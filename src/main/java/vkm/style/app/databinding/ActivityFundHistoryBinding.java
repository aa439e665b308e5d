/*
 * Binds the fund-history layout: a back button, a toolbar container, a RecyclerView named for the
 * history list, and text views for a title and a no-data message. These sit under a
 * ConstraintLayout root that is also exposed as main. Callers inflate through either inflate
 * method or pass an existing view to bind, which checks every required id and throws naming the
 * first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityFundHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainTool;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private ActivityFundHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout main, @NonNull LinearLayout mainTool,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.main = main;
    this.mainTool = mainTool;
    this.rvHistory = rvHistory;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fund_history, parent, false);
    // Attaching needs a non-null parent. Inflating with a parent but without attaching still gives
    // the root that parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out, with its id kept for
    // the message.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Taken from the root directly, so id is not changed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFundHistoryBinding((ConstraintLayout) rootView, backBtn, main, mainTool,
          rvHistory, tvNoData, tvTitle);
    }
    // Reached only by a break, for example with id equal to R.id.rvHistory when the list view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
