/*
 * Gives typed access to the passbook layout's nineteen required children: three ImageViews, nine
 * TextViews, four ConstraintLayouts, two LinearLayouts and a RecyclerView. bind checks them in a
 * fixed order and stops at the first that is absent. The private constructor runs only when all
 * are found, so every public field is non-null. Unlike the other screens' bindings, no field
 * aliases the root; it is kept only in rootView and returned by getRoot.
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

public final class ActivityPassbookBinding implements ViewBinding {
  /**
   * The only reference to the layout root. bind casts it to ConstraintLayout when calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConFromLy;

  @NonNull
  public final ConstraintLayout ConToLy;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceLy;

  @NonNull
  public final ConstraintLayout dateLy;

  @NonNull
  public final ImageView fromCanderIV;

  @NonNull
  public final TextView fromDateTv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final LinearLayout mainTitle;

  @NonNull
  public final LinearLayout mainTool;

  @NonNull
  public final TextView priceLy;

  @NonNull
  public final RecyclerView rvPassbook;

  @NonNull
  public final TextView showBtn;

  @NonNull
  public final ConstraintLayout showLy;

  @NonNull
  public final TextView titleLy;

  @NonNull
  public final ImageView toCanderIV;

  @NonNull
  public final TextView toDateTv;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments are positional and nine are TextViews, so swapping two in a call still compiles and
   * silently binds the wrong views. The call at the end of bind must follow this order.
   */
  private ActivityPassbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConFromLy, @NonNull ConstraintLayout ConToLy,
      @NonNull ImageView backBtn, @NonNull TextView balanceLy, @NonNull ConstraintLayout dateLy,
      @NonNull ImageView fromCanderIV, @NonNull TextView fromDateTv, @NonNull TextView fromTv,
      @NonNull LinearLayout mainTitle, @NonNull LinearLayout mainTool, @NonNull TextView priceLy,
      @NonNull RecyclerView rvPassbook, @NonNull TextView showBtn, @NonNull ConstraintLayout showLy,
      @NonNull TextView titleLy, @NonNull ImageView toCanderIV, @NonNull TextView toDateTv,
      @NonNull TextView toTv, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ConFromLy = ConFromLy;
    this.ConToLy = ConToLy;
    this.backBtn = backBtn;
    this.balanceLy = balanceLy;
    this.dateLy = dateLy;
    this.fromCanderIV = fromCanderIV;
    this.fromDateTv = fromDateTv;
    this.fromTv = fromTv;
    this.mainTitle = mainTitle;
    this.mainTool = mainTool;
    this.priceLy = priceLy;
    this.rvPassbook = rvPassbook;
    this.showBtn = showBtn;
    this.showLy = showLy;
    this.titleLy = titleLy;
    this.toCanderIV = toCanderIV;
    this.toDateTv = toDateTv;
    this.toTv = toTv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root. When attaching is requested,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassbookBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search the root's descendants. If an id appears more than once, the first match in
      // child order is taken.
      id = R.id.ConFromLy;
      ConstraintLayout ConFromLy = ViewBindings.findChildViewById(rootView, id);
      if (ConFromLy == null) {
        break missingId;
      }

      id = R.id.ConToLy;
      ConstraintLayout ConToLy = ViewBindings.findChildViewById(rootView, id);
      if (ConToLy == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balanceLy;
      TextView balanceLy = ViewBindings.findChildViewById(rootView, id);
      if (balanceLy == null) {
        break missingId;
      }

      id = R.id.dateLy;
      ConstraintLayout dateLy = ViewBindings.findChildViewById(rootView, id);
      if (dateLy == null) {
        break missingId;
      }

      id = R.id.fromCanderIV;
      ImageView fromCanderIV = ViewBindings.findChildViewById(rootView, id);
      if (fromCanderIV == null) {
        break missingId;
      }

      id = R.id.fromDateTv;
      TextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

      id = R.id.fromTv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      LinearLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The layout id is main_tool while the field is mainTool, so renaming the id in the layout
      // means changing this line.
      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.priceLy;
      TextView priceLy = ViewBindings.findChildViewById(rootView, id);
      if (priceLy == null) {
        break missingId;
      }

      id = R.id.rvPassbook;
      RecyclerView rvPassbook = ViewBindings.findChildViewById(rootView, id);
      if (rvPassbook == null) {
        break missingId;
      }

      id = R.id.showBtn;
      TextView showBtn = ViewBindings.findChildViewById(rootView, id);
      if (showBtn == null) {
        break missingId;
      }

      id = R.id.showLy;
      ConstraintLayout showLy = ViewBindings.findChildViewById(rootView, id);
      if (showLy == null) {
        break missingId;
      }

      id = R.id.titleLy;
      TextView titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.toCanderIV;
      ImageView toCanderIV = ViewBindings.findChildViewById(rootView, id);
      if (toCanderIV == null) {
        break missingId;
      }

      id = R.id.toDateTv;
      TextView toDateTv = ViewBindings.findChildViewById(rootView, id);
      if (toDateTv == null) {
        break missingId;
      }

      id = R.id.toTv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException only after every lookup has run.
      return new ActivityPassbookBinding((ConstraintLayout) rootView, ConFromLy, ConToLy, backBtn,
          balanceLy, dateLy, fromCanderIV, fromDateTv, fromTv, mainTitle, mainTool, priceLy,
          rvPassbook, showBtn, showLy, titleLy, toCanderIV, toDateTv, toTv, tvNoData);
    }
    // If both fromTv and toTv were missing, id holds R.id.fromTv, since fromTv is checked first,
    // and the message ends in id/fromTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
