/*
 * Holds typed references to the views of the activity_profile layout, whose root is a
 * LinearLayout. inflate turns the layout into a view tree and passes its root to bind. bind looks
 * up each required child by id in a fixed order and hands them to the private constructor, so
 * every field of a built instance is set. The references never change after construction, and
 * getRoot returns the same LinearLayout that the main field holds. A tree missing any required id
 * yields no instance: bind throws and names the first absent id.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Implements ViewBinding so interface-only code can call getRoot. Every public field is final and
 * non-null, since bind constructs an instance only after all 25 lookups find a view.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same object as main, so the two fields share one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accNumberTV;

  @NonNull
  public final TextView bankNameTV;

  @NonNull
  public final TextView branchNameTV;

  /**
   * These editable fields are only held here; this class neither reads nor writes their text.
   */
  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etAmazon;

  @NonNull
  public final EditText etBankNameNo;

  @NonNull
  public final EditText etBranchNameNo;

  @NonNull
  public final EditText etGpay;

  @NonNull
  public final EditText etHolderName;

  @NonNull
  public final EditText etIFSC;

  /**
   * The field is etLoginMobile but the resource id is et_login_mobile; a missing-view message
   * shows the id form.
   */
  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final EditText etPaytm;

  @NonNull
  public final EditText etPhonePe;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView holderTV;

  @NonNull
  public final TextView ifscCodeTV;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout llAmazonPay;

  /**
   * Filled by casting the root rather than by id lookup, so it is the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields; bind's cast fails if the layout gives
   * this id another class.
   */
  @NonNull
  public final RelativeLayout mobileNumLy;

  @NonNull
  public final ImageView phoneNumberIV;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ImageView userNameIV;

  @NonNull
  public final RelativeLayout userNameLy;

  /**
   * Private, so only bind creates instances, after checking each view for null; the constructor
   * stores references and validates nothing.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView accNumberTV,
      @NonNull TextView bankNameTV, @NonNull TextView branchNameTV, @NonNull EditText etAccNumber,
      @NonNull EditText etAmazon, @NonNull EditText etBankNameNo, @NonNull EditText etBranchNameNo,
      @NonNull EditText etGpay, @NonNull EditText etHolderName, @NonNull EditText etIFSC,
      @NonNull EditText etLoginMobile, @NonNull EditText etPaytm, @NonNull EditText etPhonePe,
      @NonNull EditText etUserName, @NonNull TextView holderTV, @NonNull TextView ifscCodeTV,
      @NonNull ImageView ivBack, @NonNull ImageView ivNotification,
      @NonNull LinearLayout llAmazonPay, @NonNull LinearLayout main,
      @NonNull RelativeLayout mobileNumLy, @NonNull ImageView phoneNumberIV,
      @NonNull TextView tvBalance, @NonNull TextView tvUpdate, @NonNull ImageView userNameIV,
      @NonNull RelativeLayout userNameLy) {
    this.rootView = rootView;
    this.accNumberTV = accNumberTV;
    this.bankNameTV = bankNameTV;
    this.branchNameTV = branchNameTV;
    this.etAccNumber = etAccNumber;
    this.etAmazon = etAmazon;
    this.etBankNameNo = etBankNameNo;
    this.etBranchNameNo = etBranchNameNo;
    this.etGpay = etGpay;
    this.etHolderName = etHolderName;
    this.etIFSC = etIFSC;
    this.etLoginMobile = etLoginMobile;
    this.etPaytm = etPaytm;
    this.etPhonePe = etPhonePe;
    this.etUserName = etUserName;
    this.holderTV = holderTV;
    this.ifscCodeTV = ifscCodeTV;
    this.ivBack = ivBack;
    this.ivNotification = ivNotification;
    this.llAmazonPay = llAmazonPay;
    this.main = main;
    this.mobileNumLy = mobileNumLy;
    this.phoneNumberIV = phoneNumberIV;
    this.tvBalance = tvBalance;
    this.tvUpdate = tvUpdate;
    this.userNameIV = userNameIV;
    this.userNameLy = userNameLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed LinearLayout because bind casts the root to that class before constructing.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, with LayoutParams taken
    // from the parent. bind must receive that root and not the parent it is added to.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the fields refer to the views now inside the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every required id; otherwise this throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A full success returns from inside this block, so code after it runs only after a failed
    // lookup.
    missingId: {
      id = R.id.accNumberTV;
      // The generic result is cast to TextView here, so a view with this id but another class
      // throws ClassCastException instead of being treated as missing.
      TextView accNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (accNumberTV == null) {
        break missingId;
      }

      id = R.id.bankNameTV;
      TextView bankNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTV == null) {
        break missingId;
      }

      id = R.id.branchNameTV;
      TextView branchNameTV = ViewBindings.findChildViewById(rootView, id);
      if (branchNameTV == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      EditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etAmazon;
      EditText etAmazon = ViewBindings.findChildViewById(rootView, id);
      if (etAmazon == null) {
        break missingId;
      }

      id = R.id.etBankNameNo;
      EditText etBankNameNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankNameNo == null) {
        break missingId;
      }

      id = R.id.etBranchNameNo;
      EditText etBranchNameNo = ViewBindings.findChildViewById(rootView, id);
      if (etBranchNameNo == null) {
        break missingId;
      }

      id = R.id.etGpay;
      EditText etGpay = ViewBindings.findChildViewById(rootView, id);
      if (etGpay == null) {
        break missingId;
      }

      id = R.id.etHolderName;
      EditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.etIFSC;
      EditText etIFSC = ViewBindings.findChildViewById(rootView, id);
      if (etIFSC == null) {
        break missingId;
      }

      // The lookup uses et_login_mobile while the field is etLoginMobile; the same holds for
      // et_user_name, mobile_num_ly and user_name_ly below.
      id = R.id.et_login_mobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.etPaytm;
      EditText etPaytm = ViewBindings.findChildViewById(rootView, id);
      if (etPaytm == null) {
        break missingId;
      }

      id = R.id.etPhonePe;
      EditText etPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (etPhonePe == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.holderTV;
      TextView holderTV = ViewBindings.findChildViewById(rootView, id);
      if (holderTV == null) {
        break missingId;
      }

      id = R.id.ifscCodeTV;
      TextView ifscCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeTV == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.llAmazonPay;
      LinearLayout llAmazonPay = ViewBindings.findChildViewById(rootView, id);
      if (llAmazonPay == null) {
        break missingId;
      }

      // The cast has no null check and comes after 19 lookups; a root of another class throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.userNameIV;
      ImageView userNameIV = ViewBindings.findChildViewById(rootView, id);
      if (userNameIV == null) {
        break missingId;
      }

      id = R.id.user_name_ly;
      RelativeLayout userNameLy = ViewBindings.findChildViewById(rootView, id);
      if (userNameLy == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The second cast of rootView fills the private
      // root field, so rootView and main are the same object.
      return new ActivityProfileBinding((LinearLayout) rootView, accNumberTV, bankNameTV,
          branchNameTV, etAccNumber, etAmazon, etBankNameNo, etBranchNameNo, etGpay, etHolderName,
          etIFSC, etLoginMobile, etPaytm, etPhonePe, etUserName, holderTV, ifscCodeTV, ivBack,
          ivNotification, llAmazonPay, main, mobileNumLy, phoneNumberIV, tvBalance, tvUpdate,
          userNameIV, userNameLy);
    }
    // getResourceName gives the id's full package:type/entry name, for example one ending in
    // id/tvUpdate, when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException naming only the first absent view; lookups after it never
    // ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
