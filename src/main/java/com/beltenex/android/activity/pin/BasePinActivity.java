/*
 * Shows four one-character PIN fields, moves focus forward as each is filled and calls the
 * subclass's onPinEntryFinished once the fourth field is filled and all four are non-empty.
 * onCreate inflates the layout and binds the views in setReferences, then registers this activity
 * as the one TextWatcher shared by all four fields. afterTextChanged works out which field changed
 * from focus and text, and uses requestFocus to jump to the next empty field. Subclasses relabel
 * or hide the text views and decide what to do with the finished PIN.
 */
package com.beltenex.android.activity.pin;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.views.CustomEditText;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.task.KeyEventForDeleteListener;

/**
 * 
 * Class: BasePinActivity 
 * Base abstract class for users to enter a four digit pin.
 * 
 *
 */
public abstract class BasePinActivity extends BaseActionBarActivity implements TextWatcher {

  /**
   * The four digit fields, read left to right to build the PIN; they stay null until setReferences
   * runs in onCreate.
   */
  protected CustomEditText mFirstDigit;
  protected CustomEditText mSecondDigit;
  protected CustomEditText mThirdDigit;
  protected CustomEditText mFourthDigit;
  protected TextView mForgotPinView;

  /**
   * All the constants
   */
  public static final int SUCCESS_CODE = R.id.SERVER_SUCCESS_CODE;
  /**
   * Like SUCCESS_CODE, these resource ids double as Message.what values and dialog ids in the
   * subclasses' handlers and onCreateDialog.
   */
  public static final int FAILURE_CODE = R.id.SERVER_FAILURE_CODE;
  public static final int NETWORK_ERROR_CODE = R.id.SHOW_NETWORK_ERROR_DIALOG;
  public static final int UNKNOWN_ERROR_CODE = R.id.UNKNOWN_ERROR_CODE;

  /**
   * TextViews
   */
  protected TextView mEnterPinTextView;
  /**
   * Heading and helper texts that subclasses hide or relabel to suit each PIN screen.
   */
  protected TextView mFastLoginTextView;
  protected TextView mSignInPinTextView;

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_pin);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setIcon(R.drawable.beltenex_icon);
    getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    // Must run before the listeners are added below, because the digit fields are null until
    // setReferences binds them.
    setReferences();
    mFirstDigit.addTextChangedListener(this);
    mSecondDigit.addTextChangedListener(this);
    mThirdDigit.addTextChangedListener(this);
    mFourthDigit.addTextChangedListener(this);
    // Keeps the soft keyboard shown, since the fields are only filled by typing.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  /**
   * Method to set the references back to the text view and text fields
   */
  private void setReferences() {
    mFirstDigit = findViewById(R.id.pinDigit1);
    // When this field reports a delete key event it clears itself, because there is no field to
    // its left.
    mFirstDigit.setKeyEventForDeleteListener(
        new KeyEventForDeleteListener() {

          @Override
          public void sendKeyEvent(KeyEvent keyEvent) {
            mFirstDigit.setText("");
          }
          
        }
    );
    mSecondDigit = findViewById(R.id.pinDigit2);
    // A delete reported by the second field clears the first field and moves focus back to it, so
    // repeated deletes walk left one field at a time; the third and fourth fields do the same with
    // their left neighbours.
    mSecondDigit.setKeyEventForDeleteListener(
        new KeyEventForDeleteListener() {

          @Override
          public void sendKeyEvent(KeyEvent keyEvent) {
            mFirstDigit.setText("");
            mFirstDigit.requestFocus();            
          }
        }
    );
    mThirdDigit = findViewById(R.id.pinDigit3);
    mThirdDigit.setKeyEventForDeleteListener(
        new KeyEventForDeleteListener() {

          @Override
          public void sendKeyEvent(KeyEvent keyEvent) {
            mSecondDigit.setText("");  
            mSecondDigit.requestFocus();
          }
        }
    );
    mFourthDigit = findViewById(R.id.pinDigit4);
    mFourthDigit.setKeyEventForDeleteListener(
        new KeyEventForDeleteListener() {

          @Override
          public void sendKeyEvent(KeyEvent keyEvent) {
            mThirdDigit.setText("");  
            mThirdDigit.requestFocus();
          }
        }
    );
    mEnterPinTextView = findViewById(R.id.enterPinTextView);
    mFastLoginTextView = findViewById(R.id.loginFastTextView);
    mSignInPinTextView = findViewById(R.id.signInPinTextView);
    mForgotPinView = findViewById(R.id.forgot_pin_textView);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // One watcher serves all four fields, so each branch checks that the field has focus and that
    // the changed text equals that field's text. A filled field hands focus to the next empty
    // field; if none is left, focus is cleared. For example, with only the fourth field still
    // empty, typing "5" into the first field makes requestFocus skip the second and third and
    // focus the fourth.
    if (mFirstDigit.isFocused() && editable.toString().equalsIgnoreCase(mFirstDigit.getEditableText().toString())) {
      if (!(mFirstDigit.getText().toString().trim().equals("")) && 
          !(requestFocus(R.id.pinDigit2))) {
        mFirstDigit.clearFocus();
      }      
    } else if (mSecondDigit.isFocused() && editable.toString().equalsIgnoreCase(mSecondDigit.getEditableText().toString())) {
      if (!(mSecondDigit.getText().toString().trim().equals("")) && 
          !requestFocus(R.id.pinDigit3)) {
        mSecondDigit.clearFocus();
      }
      
    } else if (mThirdDigit.isFocused() && editable.toString().equalsIgnoreCase(mThirdDigit.getEditableText().toString())) {
      if (!(mThirdDigit.getText().toString().trim().equals("")) && 
          !(requestFocus(R.id.pinDigit4))) {
        mThirdDigit.clearFocus();
      }
      
    } else if (mFourthDigit.isFocused() && editable.toString().equalsIgnoreCase(mFourthDigit.getEditableText().toString())) {
      // Only the fourth field can end entry: after clearing focus, isValidPin checks all four
      // fields, so a blank earlier field gets focus back instead of the PIN being submitted.
      if (!(mFourthDigit.getText().toString().trim().equals(""))) {
        mFourthDigit.clearFocus();
        if (isValidPin()) {
          onPinEntryFinished(getPinFromViews()); 
        } 
      }
    }
  }
  
  /**
   * Joins the trimmed text of the four fields in order, so "1", "2", "3", "4" gives "1234"; the
   * length is not checked here.
   */
  protected String getPinFromViews() {
    return mFirstDigit.getText().toString().trim() + mSecondDigit.getText().toString().trim()
        + mThirdDigit.getText().toString().trim() + mFourthDigit.getText().toString().trim();
  }
  
  /**
   * Called every time the pin has been completely entered
   * 
   * @param pin The pin the user has entered
   */
  public abstract void onPinEntryFinished(String pin);

  /**
   * The cases fall through on purpose: starting at the given field, each later field is checked in
   * order and the first empty one gets focus. For example, pinDigit3 with the third field filled
   * and the fourth empty focuses the fourth and returns true. It returns false when all checked
   * fields are filled, and pinDigit1 behaves like pinDigit2.
   */
  private boolean requestFocus(int id) {
    switch (id) {
    case R.id.pinDigit1:       
    case R.id.pinDigit2:
      if (mSecondDigit.getText().toString().trim().equals("")) {
        mSecondDigit.requestFocus();
        return true;
      }
    case R.id.pinDigit3: 
      if (mThirdDigit.getText().toString().trim().equals("")) {
        mThirdDigit.requestFocus();
        return true;
      }
    case R.id.pinDigit4:
      if (mFourthDigit.getText().toString().trim().equals("")) {
        mFourthDigit.requestFocus();
        return true;
      }
    }
    return false;
  }

  /**
   * Checks only that each field is non-empty after trimming, not that it holds a digit. As a side
   * effect it moves focus to the first empty field, so callers that get false leave the user on
   * the gap.
   */
  protected boolean isValidPin() {

    if (mFirstDigit.getText().toString().trim().equals("")) {
      mFirstDigit.requestFocus();
      return false;
    }

    if (mSecondDigit.getText().toString().trim().equals("")) {
      mSecondDigit.requestFocus();
      return false;
    }

    if (mThirdDigit.getText().toString().trim().equals("")) {
      mThirdDigit.requestFocus();
      return false;
    }

    if (mFourthDigit.getText().toString().trim().equals("")) {
      mFourthDigit.requestFocus();
      return false;
    }

    return true;
  }
}
