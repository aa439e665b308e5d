/*
 * Wraps one inflated copy of the app_bar_main layout, whose root is a SwipeRefreshLayout. It
 * exposes the root and 36 of its descendant views as final public fields, so callers reach each
 * view without repeating id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves every id in a fixed order and only then calls the private constructor, so a
 * returned binding never holds a null field. If any id is absent, bind throws instead of returning
 * a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import vkm.style.app.R;

/**
 * Callers can build an instance only through bind, directly or via inflate, because the
 * constructor is private.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * This is the same object that is published as swipeRefresh. It is private so that the
   * ViewBinding contract exposes it only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout bottomNav;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialCardView cvCarousal;

  @NonNull
  public final ImageView fundBottomImg;

  @NonNull
  public final LinearLayout fundBottomLy;

  @NonNull
  public final TextView fundBottomTxt;

  /**
   * This field is typed ShapeableImageView. The view found under home_bottom_ly must be of that
   * type, or the assignment in bind fails with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ShapeableImageView homeBottomLy;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNotification;

  /**
   * This field holds a LinearLayout, so ImageView methods are not available on it.
   */
  @NonNull
  public final LinearLayout ivWallet;

  @NonNull
  public final LinearLayout llActiveTop;

  @NonNull
  public final LinearLayout llBattingStatus;

  @NonNull
  public final LinearLayout llBottomNav;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallInactive;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llInActiveTop;

  @NonNull
  public final LinearLayout llWhatsApp;

  @NonNull
  public final LinearLayout llWhatsAppInactive;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final ImageView logoutBottomImg;

  @NonNull
  public final LinearLayout logoutBottomLy;

  @NonNull
  public final TextView logoutBottomTxt;

  @NonNull
  public final LinearLayout myBidsBottomLy;

  @NonNull
  public final ImageView profileBottomImg;

  @NonNull
  public final TextView profileBottomTxt;

  /**
   * Only the RecyclerView reference is bound here; no adapter is attached, so a caller must supply
   * one before it can show items.
   */
  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final ImageView statementBottomImg;

  @NonNull
  public final LinearLayout statementBottomLy;

  @NonNull
  public final TextView statementBottomTxt;

  /**
   * This is the root view itself, cast in bind. A refresh listener set on it therefore covers the
   * whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBattingStatus;

  @NonNull
  public final TextView tvCallNo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWhatsappNo;

  /**
   * Arguments are stored exactly as given, with no checks of their own. This is sound because bind
   * calls the constructor only after every lookup has passed its null check.
   */
  private AppBarMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout bottomNav, @NonNull ImageCarousel carousel,
      @NonNull LinearLayout container, @NonNull MaterialCardView cvCarousal,
      @NonNull ImageView fundBottomImg, @NonNull LinearLayout fundBottomLy,
      @NonNull TextView fundBottomTxt, @NonNull ShapeableImageView homeBottomLy,
      @NonNull ImageView ivMenu, @NonNull ImageView ivNotification,
      @NonNull LinearLayout ivWallet, @NonNull LinearLayout llActiveTop,
      @NonNull LinearLayout llBattingStatus, @NonNull LinearLayout llBottomNav,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llCallInactive,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llInActiveTop,
      @NonNull LinearLayout llWhatsApp, @NonNull LinearLayout llWhatsAppInactive,
      @NonNull LinearLayout llWithdraw, @NonNull ImageView logoutBottomImg,
      @NonNull LinearLayout logoutBottomLy, @NonNull TextView logoutBottomTxt,
      @NonNull LinearLayout myBidsBottomLy, @NonNull ImageView profileBottomImg,
      @NonNull TextView profileBottomTxt, @NonNull RecyclerView rvGames,
      @NonNull ImageView statementBottomImg, @NonNull LinearLayout statementBottomLy,
      @NonNull TextView statementBottomTxt, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvBalance, @NonNull TextView tvBattingStatus, @NonNull TextView tvCallNo,
      @NonNull TextView tvUserName, @NonNull TextView tvWhatsappNo) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.carousel = carousel;
    this.container = container;
    this.cvCarousal = cvCarousal;
    this.fundBottomImg = fundBottomImg;
    this.fundBottomLy = fundBottomLy;
    this.fundBottomTxt = fundBottomTxt;
    this.homeBottomLy = homeBottomLy;
    this.ivMenu = ivMenu;
    this.ivNotification = ivNotification;
    this.ivWallet = ivWallet;
    this.llActiveTop = llActiveTop;
    this.llBattingStatus = llBattingStatus;
    this.llBottomNav = llBottomNav;
    this.llCall = llCall;
    this.llCallInactive = llCallInactive;
    this.llDeposit = llDeposit;
    this.llInActiveTop = llInActiveTop;
    this.llWhatsApp = llWhatsApp;
    this.llWhatsAppInactive = llWhatsAppInactive;
    this.llWithdraw = llWithdraw;
    this.logoutBottomImg = logoutBottomImg;
    this.logoutBottomLy = logoutBottomLy;
    this.logoutBottomTxt = logoutBottomTxt;
    this.myBidsBottomLy = myBidsBottomLy;
    this.profileBottomImg = profileBottomImg;
    this.profileBottomTxt = profileBottomTxt;
    this.rvGames = rvGames;
    this.statementBottomImg = statementBottomImg;
    this.statementBottomLy = statementBottomLy;
    this.statementBottomTxt = statementBottomTxt;
    this.swipeRefresh = swipeRefresh;
    this.tvBalance = tvBalance;
    this.tvBattingStatus = tvBattingStatus;
    this.tvCallNo = tvCallNo;
    this.tvUserName = tvUserName;
    this.tvWhatsappNo = tvWhatsappNo;
  }

  /**
   * The return type is narrowed to SwipeRefreshLayout so callers need no cast to use refresh
   * methods on the root.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the tree detached. The LayoutInflater also drops the root's layout_
   * attributes, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than the parent, and that root is what bind needs. Attaching, when requested, happens
    // separately in the next step.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control falls through
    // to the throw below, with id still holding the id that was not found. Lookups stop at the
    // first gap, so only that one view is reported even if several are missing.
    missingId: {
      id = R.id.bottom_nav;
      // ViewBindings.findChildViewById looks the id up under rootView and yields null when the
      // inflated tree has no such view. That null is what each check below tests.
      RelativeLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvCarousal;
      MaterialCardView cvCarousal = ViewBindings.findChildViewById(rootView, id);
      if (cvCarousal == null) {
        break missingId;
      }

      id = R.id.fund_bottom_img;
      ImageView fundBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (fundBottomImg == null) {
        break missingId;
      }

      id = R.id.fund_bottom_ly;
      LinearLayout fundBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (fundBottomLy == null) {
        break missingId;
      }

      id = R.id.fund_bottom_txt;
      TextView fundBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (fundBottomTxt == null) {
        break missingId;
      }

      id = R.id.home_bottom_ly;
      ShapeableImageView homeBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomLy == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      LinearLayout ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llActiveTop;
      LinearLayout llActiveTop = ViewBindings.findChildViewById(rootView, id);
      if (llActiveTop == null) {
        break missingId;
      }

      id = R.id.llBattingStatus;
      LinearLayout llBattingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBattingStatus == null) {
        break missingId;
      }

      id = R.id.llBottomNav;
      LinearLayout llBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNav == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallInactive;
      LinearLayout llCallInactive = ViewBindings.findChildViewById(rootView, id);
      if (llCallInactive == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llInActiveTop;
      LinearLayout llInActiveTop = ViewBindings.findChildViewById(rootView, id);
      if (llInActiveTop == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      id = R.id.llWhatsAppInactive;
      LinearLayout llWhatsAppInactive = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsAppInactive == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.logout_bottom_img;
      ImageView logoutBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomImg == null) {
        break missingId;
      }

      id = R.id.logout_bottom_ly;
      LinearLayout logoutBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomLy == null) {
        break missingId;
      }

      id = R.id.logout_bottom_txt;
      TextView logoutBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomTxt == null) {
        break missingId;
      }

      id = R.id.myBids_bottom_ly;
      LinearLayout myBidsBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (myBidsBottomLy == null) {
        break missingId;
      }

      id = R.id.profile_bottom_img;
      ImageView profileBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomImg == null) {
        break missingId;
      }

      id = R.id.profile_bottom_txt;
      TextView profileBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomTxt == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.statement_bottom_img;
      ImageView statementBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (statementBottomImg == null) {
        break missingId;
      }

      id = R.id.statement_bottom_ly;
      LinearLayout statementBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (statementBottomLy == null) {
        break missingId;
      }

      id = R.id.statement_bottom_txt;
      TextView statementBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (statementBottomTxt == null) {
        break missingId;
      }

      // This view is not looked up: the root is the SwipeRefreshLayout, so it is cast instead.
      // Because nothing here can be missing, id is left unchanged and this step has no break. A
      // root of another type fails with a ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBattingStatus;
      TextView tvBattingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStatus == null) {
        break missingId;
      }

      id = R.id.tvCallNo;
      TextView tvCallNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWhatsappNo;
      TextView tvWhatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappNo == null) {
        break missingId;
      }

      // This line is reached only when all 36 lookups returned non-null. The argument order must
      // match the constructor's parameter order exactly, because many arguments share a type; a
      // swap would compile yet bind fields to the wrong views.
      return new AppBarMainBinding((SwipeRefreshLayout) rootView, bottomNav, carousel, container,
          cvCarousal, fundBottomImg, fundBottomLy, fundBottomTxt, homeBottomLy, ivMenu,
          ivNotification, ivWallet, llActiveTop, llBattingStatus, llBottomNav, llCall,
          llCallInactive, llDeposit, llInActiveTop, llWhatsApp, llWhatsAppInactive, llWithdraw,
          logoutBottomImg, logoutBottomLy, logoutBottomTxt, myBidsBottomLy, profileBottomImg,
          profileBottomTxt, rvGames, statementBottomImg, statementBottomLy, statementBottomTxt,
          swipeRefresh, tvBalance, tvBattingStatus, tvCallNo, tvUserName, tvWhatsappNo);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, a
    // missing tvBalance yields a name ending in id/tvBalance, which the message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a broken layout at once, rather than later as a null field.
    // The local variable may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
