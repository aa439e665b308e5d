/*
 * Wraps an inflated layout_support bar and exposes its two row containers, llCall and llWhatsApp,
 * as final fields. inflate hands the view to bind, which needs both rows present before the
 * private constructor runs and throws otherwise. The binding only holds references; any click
 * handling is set by the code that uses it.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for layout_support, the WhatsApp and call bar included in the auth screens.
 */
public final class LayoutSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rows are typed as LinearLayout, so a view with these ids of another class fails bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llWhatsApp;

  private LayoutSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llWhatsApp) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llWhatsApp = llWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and the bar stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.llCall;
      // Searched among rootView's descendants only, never rootView itself.
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout_support root is not a LinearLayout.
      return new LayoutSupportBinding((LinearLayout) rootView, llCall, llWhatsApp);
    }
    // With llWhatsApp missing, id was last set to R.id.llWhatsApp, so the message ends in
    // ":id/llWhatsApp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
