/*
 * Gives typed access to the enquiry screen's views, whose root is a RelativeLayout rather than a
 * ConstraintLayout. It holds a back button, two RelativeLayouts and two text views named for call
 * and chat, their icon images, another image and a toolbar container. bind is the one place
 * instances are made. The inflate methods call it, and it fails with a NullPointerException naming
 * the first view id it cannot resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityEnquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout callCaLy;

  @NonNull
  public final ImageView callIconIv;

  @NonNull
  public final RelativeLayout chatCaLy;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout mainTool;

  @NonNull
  public final TextView tvCallNo;

  @NonNull
  public final TextView tvChatNo;

  @NonNull
  public final ImageView whatsappIconIv;

  private ActivityEnquiryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout callCaLy, @NonNull ImageView callIconIv,
      @NonNull RelativeLayout chatCaLy, @NonNull ImageView img, @NonNull LinearLayout mainTool,
      @NonNull TextView tvCallNo, @NonNull TextView tvChatNo, @NonNull ImageView whatsappIconIv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.callCaLy = callCaLy;
    this.callIconIv = callIconIv;
    this.chatCaLy = chatCaLy;
    this.img = img;
    this.mainTool = mainTool;
    this.tvCallNo = tvCallNo;
    this.tvChatNo = tvChatNo;
    this.whatsappIconIv = whatsappIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view to it happens below, only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquiryBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id set to that view's id. The nine lookups run in order,
    // so a layout missing both tvCallNo and tvChatNo reports tvCallNo.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.callCaLy;
      RelativeLayout callCaLy = ViewBindings.findChildViewById(rootView, id);
      if (callCaLy == null) {
        break missingId;
      }

      // The resource id here is call_icon_iv, in underscore form, while the field is named
      // callIconIv.
      id = R.id.call_icon_iv;
      ImageView callIconIv = ViewBindings.findChildViewById(rootView, id);
      if (callIconIv == null) {
        break missingId;
      }

      id = R.id.chatCaLy;
      RelativeLayout chatCaLy = ViewBindings.findChildViewById(rootView, id);
      if (chatCaLy == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.main_tool;
      LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.tvCallNo;
      TextView tvCallNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNo == null) {
        break missingId;
      }

      id = R.id.tvChatNo;
      TextView tvChatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNo == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon_iv;
      ImageView whatsappIconIv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIconIv == null) {
        break missingId;
      }

      // All nine views were found. Casting rootView to RelativeLayout fails if the layout's root
      // is another type.
      return new ActivityEnquiryBinding((RelativeLayout) rootView, backBtn, callCaLy, callIconIv,
          chatCaLy, img, mainTool, tvCallNo, tvChatNo, whatsappIconIv);
    }
    // getResourceName gives the package-qualified resource name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
