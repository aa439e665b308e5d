/*
 * Holds typed references to the views of the activity_play_game layout, so callers reach them
 * through fields instead of their own id lookups. Either inflate overload turns the layout into a
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and passes them all to the private constructor, and it can also be called on a tree inflated
 * elsewhere. The fields are set once in the constructor and never change, and getRoot returns the
 * ConstraintLayout at the top of the tree. If any required id is absent, no instance is built and
 * bind throws instead.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Implements ViewBinding so code that knows only the interface can still call getRoot. Every
 * public field is final and non-null in any instance, because bind builds one only after all 26
 * lookups succeed.
 */
public final class ActivityPlayGameBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind also passes this same object as main, so the
   * two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etPointHalfSangam;

  /**
   * Typed as AutoCompleteTextView rather than plain EditText, so besides typed text these fields
   * can take an adapter of suggestions.
   */
  @NonNull
  public final AutoCompleteTextView etSelectClosePana;

  @NonNull
  public final AutoCompleteTextView etSelectOpenPana;

  /**
   * This class sets no adapter or layout manager on either list; anything the lists show must be
   * set up outside it.
   */
  @NonNull
  public final RecyclerView listDigits;

  @NonNull
  public final RecyclerView listPana;

  @NonNull
  public final LinearLayout llBtnStack;

  @NonNull
  public final LinearLayout llHalfSangam;

  @NonNull
  public final LinearLayout llPana;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout lyCloseSession;

  @NonNull
  public final LinearLayout lyOpenSession;

  /**
   * Not found by id: bind fills it by casting the root view, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainTool;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvClosePana;

  @NonNull
  public final TextView tvCloseSession;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvOpenBetting;

  @NonNull
  public final TextView tvOpenPana;

  @NonNull
  public final TextView tvOpenSession;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * constructor itself checks nothing and only stores references.
   */
  private ActivityPlayGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView bg, @NonNull EditText etDate, @NonNull EditText etPointHalfSangam,
      @NonNull AutoCompleteTextView etSelectClosePana,
      @NonNull AutoCompleteTextView etSelectOpenPana, @NonNull RecyclerView listDigits,
      @NonNull RecyclerView listPana, @NonNull LinearLayout llBtnStack,
      @NonNull LinearLayout llHalfSangam, @NonNull LinearLayout llPana,
      @NonNull LinearLayout llTotalAmount, @NonNull LinearLayout lyCloseSession,
      @NonNull LinearLayout lyOpenSession, @NonNull ConstraintLayout main,
      @NonNull LinearLayout mainTool, @NonNull NestedScrollView nested, @NonNull TextView tvBalance,
      @NonNull TextView tvClosePana, @NonNull TextView tvCloseSession, @NonNull TextView tvContinue,
      @NonNull TextView tvOpenBetting, @NonNull TextView tvOpenPana, @NonNull TextView tvOpenSession,
      @NonNull TextView tvSession, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bg = bg;
    this.etDate = etDate;
    this.etPointHalfSangam = etPointHalfSangam;
    this.etSelectClosePana = etSelectClosePana;
    this.etSelectOpenPana = etSelectOpenPana;
    this.listDigits = listDigits;
    this.listPana = listPana;
    this.llBtnStack = llBtnStack;
    this.llHalfSangam = llHalfSangam;
    this.llPana = llPana;
    this.llTotalAmount = llTotalAmount;
    this.lyCloseSession = lyCloseSession;
    this.lyOpenSession = lyOpenSession;
    this.main = main;
    this.mainTool = mainTool;
    this.nested = nested;
    this.tvBalance = tvBalance;
    this.tvClosePana = tvClosePana;
    this.tvCloseSession = tvCloseSession;
    this.tvContinue = tvContinue;
    this.tvOpenBetting = tvOpenBetting;
    this.tvOpenPana = tvOpenPana;
    this.tvOpenSession = tvOpenSession;
    this.tvSession = tvSession;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout rather than View because bind has already cast the root
    // to that class.
    return rootView;
  }

  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no container to become
    // LayoutParams for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still used to build LayoutParams for the root. If true were passed,
    // the parent would reach bind, which would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_play_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the binding wraps the same root that now sits in the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required id, or this throws
   * ClassCastException or NullPointerException instead of returning.
   */
  @NonNull
  public static ActivityPlayGameBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Success returns from inside the block, so control only reaches the code after it when some
    // lookup failed.
    missingId: {
      id = R.id.backBtn;
      // The generic result is cast to ImageView at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than counting as missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Example: if backBtn was found but bg was not, id holds R.id.bg when the block is left, the
      // error names bg, and no later view is checked.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etPointHalfSangam;
      EditText etPointHalfSangam = ViewBindings.findChildViewById(rootView, id);
      if (etPointHalfSangam == null) {
        break missingId;
      }

      id = R.id.etSelectClosePana;
      AutoCompleteTextView etSelectClosePana = ViewBindings.findChildViewById(rootView, id);
      if (etSelectClosePana == null) {
        break missingId;
      }

      id = R.id.etSelectOpenPana;
      AutoCompleteTextView etSelectOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etSelectOpenPana == null) {
        break missingId;
      }

      id = R.id.listDigits;
      RecyclerView listDigits = ViewBindings.findChildViewById(rootView, id);
      if (listDigits == null) {
        break missingId;
      }

      id = R.id.listPana;
      RecyclerView listPana = ViewBindings.findChildViewById(rootView, id);
      if (listPana == null) {
        break missingId;
      }

      id = R.id.llBtnStack;
      LinearLayout llBtnStack = ViewBindings.findChildViewById(rootView, id);
      if (llBtnStack == null) {
        break missingId;
      }

      id = R.id.llHalfSangam;
      LinearLayout llHalfSangam = ViewBindings.findChildViewById(rootView, id);
      if (llHalfSangam == null) {
        break missingId;
      }

      id = R.id.llPana;
      LinearLayout llPana = ViewBindings.findChildViewById(rootView, id);
      if (llPana == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.lyCloseSession;
      LinearLayout lyCloseSession = ViewBindings.findChildViewById(rootView, id);
      if (lyCloseSession == null) {
        break missingId;
      }

      id = R.id.lyOpenSession;
      LinearLayout lyOpenSession = ViewBindings.findChildViewById(rootView, id);
      if (lyOpenSession == null) {
        break missingId;
      }

      // The root is cast, not looked up, and is not null-checked. A root of any other class throws
      // ClassCastException here, after the 14 lookups above have already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The field is mainTool but the resource id is main_tool; any error message shows the id,
      // not the field name.
      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvClosePana;
      TextView tvClosePana = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePana == null) {
        break missingId;
      }

      id = R.id.tvCloseSession;
      TextView tvCloseSession = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSession == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvOpenBetting;
      TextView tvOpenBetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBetting == null) {
        break missingId;
      }

      id = R.id.tvOpenPana;
      TextView tvOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPana == null) {
        break missingId;
      }

      id = R.id.tvOpenSession;
      TextView tvOpenSession = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSession == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. rootView is cast again for the private root
      // field, so it and main end up as the same object.
      return new ActivityPlayGameBinding((ConstraintLayout) rootView, backBtn, bg, etDate,
          etPointHalfSangam, etSelectClosePana, etSelectOpenPana, listDigits, listPana, llBtnStack,
          llHalfSangam, llPana, llTotalAmount, lyCloseSession, lyOpenSession, main, mainTool,
          nested, tvBalance, tvClosePana, tvCloseSession, tvContinue, tvOpenBetting, tvOpenPana,
          tvOpenSession, tvSession, tvTitle, tvTotalAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, for example one
    // ending in id/tvTitle, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException and names only the first missing view; views
    // after it were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
