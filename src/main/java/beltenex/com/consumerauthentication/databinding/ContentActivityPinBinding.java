/*
 * Exposes the views of the content_activity_pin layout as typed fields. These are four number
 * EditTexts, each with a matching line view, a LinearLayout for the PIN, and text views for the
 * prompt, info, error and forgot-PIN text. Both inflate methods create the layout and call bind.
 * bind looks up all thirteen child ids in the alphabetical order of their names and throws a
 * NullPointerException naming the first one not found. The root is a RelativeLayout, and the class
 * keeps no state besides these final references.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltenex.com.consumerauthentication.R;

public final class ContentActivityPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pinActivityError;

  /**
   * The line views are typed only as View, so callers get no widget-specific methods through them.
   */
  @NonNull
  public final View pinActivityFirstLine;

  /**
   * No field combines the four number EditTexts. Reading a whole PIN means reading first, second,
   * third and forth one by one.
   */
  @NonNull
  public final EditText pinActivityFirstNumber;

  @NonNull
  public final TextView pinActivityForgotPin;

  @NonNull
  public final View pinActivityForthLine;

  @NonNull
  public final EditText pinActivityForthNumber;

  @NonNull
  public final TextView pinActivityPinInfo;

  /**
   * Unlike the RelativeLayout root, this container is a LinearLayout.
   */
  @NonNull
  public final LinearLayout pinActivityPinLayout;

  @NonNull
  public final TextView pinActivityPromptMessage;

  @NonNull
  public final View pinActivitySecondLine;

  @NonNull
  public final EditText pinActivitySecondNumber;

  @NonNull
  public final View pinActivityThirdLine;

  @NonNull
  public final EditText pinActivityThirdNumber;

  private ContentActivityPinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pinActivityError, @NonNull View pinActivityFirstLine,
      @NonNull EditText pinActivityFirstNumber, @NonNull TextView pinActivityForgotPin,
      @NonNull View pinActivityForthLine, @NonNull EditText pinActivityForthNumber,
      @NonNull TextView pinActivityPinInfo, @NonNull LinearLayout pinActivityPinLayout,
      @NonNull TextView pinActivityPromptMessage, @NonNull View pinActivitySecondLine,
      @NonNull EditText pinActivitySecondNumber, @NonNull View pinActivityThirdLine,
      @NonNull EditText pinActivityThirdNumber) {
    this.rootView = rootView;
    this.pinActivityError = pinActivityError;
    this.pinActivityFirstLine = pinActivityFirstLine;
    this.pinActivityFirstNumber = pinActivityFirstNumber;
    this.pinActivityForgotPin = pinActivityForgotPin;
    this.pinActivityForthLine = pinActivityForthLine;
    this.pinActivityForthNumber = pinActivityForthNumber;
    this.pinActivityPinInfo = pinActivityPinInfo;
    this.pinActivityPinLayout = pinActivityPinLayout;
    this.pinActivityPromptMessage = pinActivityPromptMessage;
    this.pinActivitySecondLine = pinActivitySecondLine;
    this.pinActivitySecondNumber = pinActivitySecondNumber;
    this.pinActivityThirdLine = pinActivityThirdLine;
    this.pinActivityThirdNumber = pinActivityThirdNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, and attaching is done below on request.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.content_activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names. When several views are absent, the
      // earliest in that order is reported, e.g. pin_activity_error before
      // pin_activity_third_number.
      id = R.id.pin_activity_error;
      // The generic result is cast to the assigned type at this assignment. A view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      TextView pinActivityError = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityError == null) {
        break missingId;
      }

      id = R.id.pin_activity_first_line;
      View pinActivityFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityFirstLine == null) {
        break missingId;
      }

      id = R.id.pin_activity_first_number;
      EditText pinActivityFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityFirstNumber == null) {
        break missingId;
      }

      id = R.id.pin_activity_forgot_pin;
      TextView pinActivityForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityForgotPin == null) {
        break missingId;
      }

      id = R.id.pin_activity_forth_line;
      View pinActivityForthLine = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityForthLine == null) {
        break missingId;
      }

      id = R.id.pin_activity_forth_number;
      EditText pinActivityForthNumber = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityForthNumber == null) {
        break missingId;
      }

      id = R.id.pin_activity_pin_info;
      TextView pinActivityPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityPinInfo == null) {
        break missingId;
      }

      id = R.id.pin_activity_pin_layout;
      // This container is resolved by its own id like every other field. It gets no nested
      // binding.
      LinearLayout pinActivityPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityPinLayout == null) {
        break missingId;
      }

      id = R.id.pin_activity_prompt_message;
      TextView pinActivityPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityPromptMessage == null) {
        break missingId;
      }

      id = R.id.pin_activity_second_line;
      View pinActivitySecondLine = ViewBindings.findChildViewById(rootView, id);
      if (pinActivitySecondLine == null) {
        break missingId;
      }

      id = R.id.pin_activity_second_number;
      EditText pinActivitySecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (pinActivitySecondNumber == null) {
        break missingId;
      }

      id = R.id.pin_activity_third_line;
      View pinActivityThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityThirdLine == null) {
        break missingId;
      }

      id = R.id.pin_activity_third_number;
      EditText pinActivityThirdNumber = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityThirdNumber == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. A root of another type passes all thirteen lookups and
      // then fails this cast.
      return new ContentActivityPinBinding((RelativeLayout) rootView, pinActivityError,
          pinActivityFirstLine, pinActivityFirstNumber, pinActivityForgotPin, pinActivityForthLine,
          pinActivityForthNumber, pinActivityPinInfo, pinActivityPinLayout, pinActivityPromptMessage,
          pinActivitySecondLine, pinActivitySecondNumber, pinActivityThirdLine,
          pinActivityThirdNumber);
    }
    // id still holds the id of the lookup that failed, so the exception message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
