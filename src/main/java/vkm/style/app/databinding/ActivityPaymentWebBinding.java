/*
 * Binds the web payment layout: a back button, a RelativeLayout toolbar, a notice text and a
 * WebView, with the outer ConstraintLayout exposed both by getRoot and as main. bind resolves the
 * four children in order and throws, naming the first one missing. inflate only builds the tree
 * and delegates to bind.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityPaymentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This is a RelativeLayout, not the LinearLayout that mainTool holds in the other screens, and
   * it is found by id mainTool rather than main_tool.
   */
  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final TextView notice;

  @NonNull
  public final WebView webUpi;

  private ActivityPaymentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout mainTool, @NonNull TextView notice,
      @NonNull WebView webUpi) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.main = main;
    this.mainTool = mainTool;
    this.notice = notice;
    this.webUpi = webUpi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id here is back_btn, unlike the backBtn id the other layouts use, though the field
      // keeps the name backBtn.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainTool;
      RelativeLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.webUpi;
      // If the layout holds a view of another class under this id, the assignment throws
      // ClassCastException instead of the missing-view message.
      WebView webUpi = ViewBindings.findChildViewById(rootView, id);
      if (webUpi == null) {
        break missingId;
      }

      return new ActivityPaymentWebBinding((ConstraintLayout) rootView, backBtn, main, mainTool,
          notice, webUpi);
    }
    // A missing notice, for example, gives a message ending in id/notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
