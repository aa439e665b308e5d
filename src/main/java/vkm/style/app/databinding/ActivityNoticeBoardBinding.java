/*
 * Wraps the views of the activity_notice_board layout in a binding with one final field per view.
 * inflate builds the layout and calls bind on its root; bind can also be used on a root created
 * elsewhere. bind searches the root's children for nine ids in a fixed order, stops at the first
 * one missing, and throws a NullPointerException with its resource name. If every id is found, the
 * binding is built with the root doubling as main.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityNoticeBoardBinding implements ViewBinding {
  /**
   * The tree's root; bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView contactWaTv;

  /**
   * lineOne and lineTwo are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainTool;

  @NonNull
  public final ImageView waImg;

  /**
   * Container found by id whatsappNoticeLy; its children other than those bound here are reached
   * only through it.
   */
  @NonNull
  public final RelativeLayout whatsappNoticeLy;

  @NonNull
  public final TextView withdrawInfoNoticeTv;

  @NonNull
  public final TextView withdrawNoticeTv;

  /**
   * Private, so the only way in is bind, which checks every view for null first.
   */
  private ActivityNoticeBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView contactWaTv, @NonNull View lineOne,
      @NonNull View lineTwo, @NonNull ConstraintLayout main, @NonNull LinearLayout mainTool,
      @NonNull ImageView waImg, @NonNull RelativeLayout whatsappNoticeLy,
      @NonNull TextView withdrawInfoNoticeTv, @NonNull TextView withdrawNoticeTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contactWaTv = contactWaTv;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.main = main;
    this.mainTool = mainTool;
    this.waImg = waImg;
    this.whatsappNoticeLy = whatsappNoticeLy;
    this.withdrawInfoNoticeTv = withdrawInfoNoticeTv;
    this.withdrawNoticeTv = withdrawNoticeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and lacks parent-built layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only provides layout parameters; the root is
    // added by hand below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_notice_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every check that fails breaks out with id still holding that view's id; e.g. if backBtn,
    // contactWaTv and lineOne are found but lineTwo is not, id is R.id.lineTwo and the search
    // stops there.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contactWaTv;
      TextView contactWaTv = ViewBindings.findChildViewById(rootView, id);
      if (contactWaTv == null) {
        break missingId;
      }

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below the
      // root; a root of another type throws ClassCastException after the four lookups above.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Bound from id main_tool, spelled differently from the mainTool field.
      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.waImg;
      ImageView waImg = ViewBindings.findChildViewById(rootView, id);
      if (waImg == null) {
        break missingId;
      }

      id = R.id.whatsappNoticeLy;
      RelativeLayout whatsappNoticeLy = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNoticeLy == null) {
        break missingId;
      }

      id = R.id.withdrawInfoNoticeTv;
      TextView withdrawInfoNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoNoticeTv == null) {
        break missingId;
      }

      id = R.id.withdrawNoticeTv;
      TextView withdrawNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNoticeTv == null) {
        break missingId;
      }

      // main is passed both as the root and as the main field, so getRoot() and main refer to one
      // object.
      return new ActivityNoticeBoardBinding(main, backBtn, contactWaTv,
          lineOne, lineTwo, main, mainTool, waImg, whatsappNoticeLy,
          withdrawInfoNoticeTv, withdrawNoticeTv);
    }
    // Turns the failing numeric id into its package:type/entry name so the exception says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so it passes up through inflate to whichever caller
    // asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
