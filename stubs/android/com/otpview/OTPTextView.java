// Stand-in for the com.otpview OTP entry view: not served by the registries reachable here. One
// digit-entry field; the code only reads what was typed, and checks only that it is not empty.
package com.otpview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One numeric EditText with no length cap, unlike the library's view, which draws one box per
 * digit.
 */
public class OTPTextView extends AppCompatEditText {
  public OTPTextView(Context context) {
    this(context, null);
  }

  public OTPTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_NUMBER);
  }

  /** The digits typed so far, "" when none. */
  public String getOtp() {
    Editable text = getText();
    return text == null ? "" : text.toString();
  }

  /** Fills the field, as pasting a received OTP would. */
  public void setOTP(String otp) {
    setText(otp);
  }
}
