/*
 * Wraps the inflated nav_header_main layout and exposes its name and mobile TextViews, the
 * closeNav ImageView and nine LinearLayout rows as final fields. bind resolves all twelve children
 * in field order and throws on the first one absent, so a built binding holds no null view. The
 * binding stores only references; text and click listeners are set by whoever holds it. Removing a
 * row from the layout makes bind throw unless its field and lookup are removed too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for nav_header_main, the drawer header: user name and mobile, the close icon and one
 * row per menu entry. HomeActivity binds it from navView.getHeaderView(0).
 */
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changePassLy;

  /**
   * closeNav is the only ImageView among the children; a view with this id of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView closeNav;

  @NonNull
  public final LinearLayout homeLy;

  /**
   * Field names are camelCase, but three layout ids use underscores: howToGuideLy, logoutLy and
   * marketRateLy read R.id.how_to_guide_ly, R.id.logout_ly and R.id.market_rate_ly.
   */
  @NonNull
  public final LinearLayout howToGuideLy;

  @NonNull
  public final LinearLayout liveUpdateLy;

  @NonNull
  public final LinearLayout logoutLy;

  @NonNull
  public final LinearLayout marketRateLy;

  @NonNull
  public final LinearLayout noticeLy;

  @NonNull
  public final LinearLayout profileLy;

  @NonNull
  public final LinearLayout shareLy;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow bind's lookup order, so adding a child means keeping the same positions here,
   * in bind's constructor call and in the field list.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout changePassLy,
      @NonNull ImageView closeNav, @NonNull LinearLayout homeLy, @NonNull LinearLayout howToGuideLy,
      @NonNull LinearLayout liveUpdateLy, @NonNull LinearLayout logoutLy,
      @NonNull LinearLayout marketRateLy, @NonNull LinearLayout noticeLy,
      @NonNull LinearLayout profileLy, @NonNull LinearLayout shareLy, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.changePassLy = changePassLy;
    this.closeNav = closeNav;
    this.homeLy = homeLy;
    this.howToGuideLy = howToGuideLy;
    this.liveUpdateLy = liveUpdateLy;
    this.logoutLy = logoutLy;
    this.marketRateLy = marketRateLy;
    this.noticeLy = noticeLy;
    this.profileLy = profileLy;
    this.shareLy = shareLy;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header's layout_* attributes are dropped and it is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // parent receives the header before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.changePassLy;
      // findChildViewById searches only below rootView, so an id set on the header root itself is
      // never found.
      LinearLayout changePassLy = ViewBindings.findChildViewById(rootView, id);
      if (changePassLy == null) {
        break missingId;
      }

      id = R.id.closeNav;
      ImageView closeNav = ViewBindings.findChildViewById(rootView, id);
      if (closeNav == null) {
        break missingId;
      }

      id = R.id.homeLy;
      LinearLayout homeLy = ViewBindings.findChildViewById(rootView, id);
      if (homeLy == null) {
        break missingId;
      }

      id = R.id.how_to_guide_ly;
      // This lookup uses the snake_case resource name how_to_guide_ly, not the field name, so
      // renaming the id in XML means updating this constant.
      LinearLayout howToGuideLy = ViewBindings.findChildViewById(rootView, id);
      if (howToGuideLy == null) {
        break missingId;
      }

      id = R.id.liveUpdateLy;
      LinearLayout liveUpdateLy = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdateLy == null) {
        break missingId;
      }

      id = R.id.logout_ly;
      // logout_ly here and market_rate_ly below follow the same snake_case pattern as
      // how_to_guide_ly.
      LinearLayout logoutLy = ViewBindings.findChildViewById(rootView, id);
      if (logoutLy == null) {
        break missingId;
      }

      id = R.id.market_rate_ly;
      LinearLayout marketRateLy = ViewBindings.findChildViewById(rootView, id);
      if (marketRateLy == null) {
        break missingId;
      }

      id = R.id.noticeLy;
      LinearLayout noticeLy = ViewBindings.findChildViewById(rootView, id);
      if (noticeLy == null) {
        break missingId;
      }

      id = R.id.profileLy;
      LinearLayout profileLy = ViewBindings.findChildViewById(rootView, id);
      if (profileLy == null) {
        break missingId;
      }

      id = R.id.shareLy;
      LinearLayout shareLy = ViewBindings.findChildViewById(rootView, id);
      if (shareLy == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      // tvMobile and tvName are checked last, so a header missing both a menu row and a TextView
      // reports the row.
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the nav_header_main root is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, changePassLy, closeNav, homeLy,
          howToGuideLy, liveUpdateLy, logoutLy, marketRateLy, noticeLy, profileLy, shareLy,
          tvMobile, tvName);
    }
    // Only a break lands here, so id holds the first failed lookup. For example, without
    // liveUpdateLy the message is "Missing required view with ID: <package>:id/liveUpdateLy", even
    // if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
