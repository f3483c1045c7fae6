/*
 * Screen for creating or entering a PIN typed into four single-character boxes, each with an
 * underline view that hides once its box is filled. In create mode, the intent default, the user
 * types the PIN, then types it again, and both entries go to PinHandler.createPin. In enter mode,
 * the entry is checked with PinHandler.isPinValid and the screen finishes on a match. Text
 * watchers move focus forward, delete-key listeners move it back, and focus listeners send any
 * tapped box to the first empty one. Success in either mode marks the app as foreground, which
 * clears the session-expired flag.
 */
package beltenex.com.consumerauthentication.ui_controllers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.models.AppInBackgroundTracker;
import beltenex.com.consumerauthentication.utils.PinHandler;

public class PinActivity extends AppCompatActivity {
    private EditText firstNumber;
    private EditText secondNumber;
    private EditText thirdNumber;
    private EditText forthNumber;

    /**
     * Visible underline means the box still waits for input; hidden means it was filled.
     */
    private View firstLine;
    private View secondLine;
    private View thirdLine;
    private View forthLine;

    private TextView promptMessage;
    private TextView pinInfo;
    private TextView skipTextView;

    private TextView forgotPitTextView;
    private TextView errorTextView;

    /**
     * Set when a character is typed into the box. The delete handlers use these flags to tell a
     * delete on a filled box from one on an empty box, which steps back to the previous box.
     */
    private boolean firstTextFilled = false;
    private boolean secondTextFilled = false;
    private boolean thirdTextFilled = false;
    private boolean forthTextFilled = false;

    /**
     * Set after the first create-mode entry; while true, completing the fourth box submits both
     * entries instead of starting confirmation.
     */
    private boolean isConfirmScreen = false;
    /**
     * Stays true for the whole create flow, including confirmation; only the intent extra makes it
     * false.
     */
    private boolean isCreatePinScreen = true;
    /**
     * Holds the first create-mode entry, or the current attempt in enter mode.
     */
    private String initialPinEntry = "";
    /**
     * Second create-mode entry, passed with initialPinEntry to PinHandler.createPin.
     */
    private String confirmedPinEntry = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);

        final Toolbar toolbar = findViewById(R.id.pin_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown by default; setUpViews hides it again in enter mode.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults to true, so launching without the extra opens create mode;
        // BackgroundTimeoutActivity passes false to open enter mode.
        isCreatePinScreen =  getIntent().getBooleanExtra(getString(R.string.extra_is_create_pin), true);

        // Views must be looked up before listeners are attached, because every listener setup
        // dereferences these fields.
        setUpViews();
        setUpListeners();
    }

    private void setUpViews() {
        promptMessage = findViewById(R.id.pin_activity_prompt_message);
        pinInfo = findViewById(R.id.pin_activity_pin_info);
        firstNumber = findViewById(R.id.pin_activity_first_number);
        secondNumber = findViewById(R.id.pin_activity_second_number);
        thirdNumber = findViewById(R.id.pin_activity_third_number);
        forthNumber = findViewById(R.id.pin_activity_forth_number);
        forgotPitTextView = findViewById(R.id.pin_activity_forgot_pin);
        firstLine = findViewById(R.id.pin_activity_first_line);
        secondLine = findViewById(R.id.pin_activity_second_line);
        thirdLine = findViewById(R.id.pin_activity_third_line);
        forthLine = findViewById(R.id.pin_activity_forth_line);
        errorTextView = findViewById(R.id.pin_activity_error);
        skipTextView = findViewById(R.id.pin_activity_toolbar_skip);

        // In enter mode, forgot-PIN is offered, while skip and the up arrow are hidden; together
        // with onBackPressed, this means back and up do not close the screen.
        if (!isCreatePinScreen) {
            forgotPitTextView.setVisibility(View.VISIBLE);
            skipTextView.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    private void setUpListeners() {
        setOnTextChangedListeners();
        setOnEraseListeners();
        setOnFocusListeners();

        skipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip is only visible in create mode, where back finishes the activity.
                onBackPressed();
            }
        });

        forgotPitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPinResetError();
            }
        });
    }

    private void setOnTextChangedListeners() {
        firstNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of inserted characters; exactly one means a digit was typed, so
                // move to the next box. Clearing with setText("") inserts 0 and is ignored.
                if (count == 1) {
                    // Requesting focus on the next box fires its focus listener, which redirects
                    // to the first empty box.
                    firstLine.setVisibility(View.GONE);
                    secondNumber.requestFocus();
                    firstTextFilled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        secondNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (count == 1) {
                    secondLine.setVisibility(View.GONE);
                    thirdNumber.requestFocus();
                    secondTextFilled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        thirdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (count == 1) {
                    thirdLine.setVisibility(View.GONE);
                    forthNumber.requestFocus();
                    thirdTextFilled = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        forthNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (count == 1) {
                    forthLine.setVisibility(View.GONE);
                    forthTextFilled = true;

                    // This check must come before the isCreatePinScreen check, because that flag
                    // stays true during confirmation; swapped, the confirm branch could never be
                    // reached.
                    if (isConfirmScreen) {
                        confirmedPinEntry = getPinEntry();
                        try {
                            // The message of any exception thrown by createPin is shown as the
                            // error text, and the flow restarts from the first entry.
                            PinHandler.createPin(getBaseContext(), initialPinEntry, confirmedPinEntry);
                            // Clears session expiry, so when this screen closes, the activity
                            // underneath does not reopen it on regaining focus.
                            AppInBackgroundTracker.getInstance().setInBackground(false);
                            showPinWasSuccessfullyCreated();
                        } catch (Exception e) {
                            errorTextView.setText(e.getMessage());
                            errorTextView.setVisibility(View.VISIBLE);
                            showEnterPinScreen();
                            // Reset after the views are cleared, so the next complete entry is
                            // treated as a new first entry.
                            isConfirmScreen = false;
                        }
                    } else if (isCreatePinScreen) {
                        isConfirmScreen = true;
                        // showConfirmScreen reads the four boxes as the first entry before
                        // clearing them, so it must run while they are still filled.
                        showConfirmScreen();
                    } else {
                        // In enter mode the attempt is checked directly; a mismatch shows the
                        // error and clears the boxes for another try.
                        initialPinEntry = getPinEntry();
                        if (PinHandler.isPinValid(PinActivity.this, initialPinEntry)) {
                            AppInBackgroundTracker.getInstance().setInBackground(false);
                            finish();
                        } else {
                            errorTextView.setVisibility(View.VISIBLE);
                            errorTextView.setText(getString(R.string.not_correct_pin));
                            clearPinViews();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Delete handling for boxes two to four. A delete on a box whose flag is false clears the
     * previous box, moves focus there and shows its underline. A delete on a filled box only
     * resets the flag. Returning false leaves the key event to the EditText's own handling, which
     * removes the character itself.
     */
    private void setOnEraseListeners() {
        forthNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!forthTextFilled) {
                        thirdNumber.setText("");
                        thirdNumber.requestFocus();
                        thirdLine.setVisibility(View.VISIBLE);
                    } else {
                        forthTextFilled = false;
                        forthLine.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

        thirdNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!thirdTextFilled) {
                        secondNumber.setText("");
                        secondNumber.requestFocus();
                        secondLine.setVisibility(View.VISIBLE);
                    } else {
                        thirdTextFilled = false;
                    }
                }
                return false;
            }
        });

        secondNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!secondTextFilled) {
                        firstNumber.setText("");
                        firstNumber.requestFocus();
                        firstLine.setVisibility(View.VISIBLE);
                    } else {
                        secondTextFilled = false;
                    }
                }
                return false;
            }
        });
    }

    private void setOnFocusListeners() {
        firstNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus matters; every box uses the same redirect.
                if (hasFocus) {
                    placeFocusInRightPlace();
                }
            }
        });

        secondNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    placeFocusInRightPlace();
                }
            }
        });

        thirdNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    placeFocusInRightPlace();
                }
            }
        });

        forthNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    placeFocusInRightPlace();
                }
            }
        });
    }

    /**
     * Sends focus to the first empty box, so a tap on any box lands where the next character
     * belongs. Moving focus fires that box's listener again, but it resolves to the same box,
     * which already has focus. When all four boxes are filled, focus stays where it went.
     */
    private void placeFocusInRightPlace() {
        showKeyboard();

        if (firstNumber.getText().toString().isEmpty()) {
            firstNumber.requestFocus();
        } else if (secondNumber.getText().toString().isEmpty()) {
            secondNumber.requestFocus();
        } else if (thirdNumber.getText().toString().isEmpty()) {
            thirdNumber.requestFocus();
        } else if (forthNumber.getText().toString().isEmpty()) {
            forthNumber.requestFocus();
        }
    }

    /**
     * Shows the soft keyboard for whichever view holds focus at this moment; SHOW_IMPLICIT is a
     * request the system may decline.
     */
    private void showKeyboard() {
        View v = this.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Also hides the info and error lines, so a failed earlier attempt's message does not carry
     * into the confirm step.
     */
    private void showConfirmScreen() {
        initialPinEntry = getPinEntry();
        promptMessage.setText(getString(R.string.confirm_pin));
        pinInfo.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
        clearPinViews();
    }

    /**
     * Joins the four boxes in order, so boxes holding 1, 2, 3 and 4 give "1234"; empty boxes
     * contribute nothing.
     */
    private String getPinEntry() {
        return firstNumber.getText().toString() + secondNumber.getText().toString() +
                thirdNumber.getText().toString() + forthNumber.getText().toString();
    }

    /**
     * Returns create mode to its first step after a failed confirmation; the error text set by the
     * caller stays visible.
     */
    private void showEnterPinScreen() {
        initialPinEntry = "";
        confirmedPinEntry = "";
        promptMessage.setText(getString(R.string.enter_pin));
        pinInfo.setVisibility(View.VISIBLE);
        clearPinViews();
    }

    /**
     * Clearing fires each text watcher with zero inserted characters, so no box advances focus or
     * changes a filled flag. Focus returns to the first box last.
     */
    private void clearPinViews() {
        firstNumber.setText("");
        secondNumber.setText("");
        thirdNumber.setText("");
        forthNumber.setText("");
        firstLine.setVisibility(View.VISIBLE);
        secondLine.setVisibility(View.VISIBLE);
        thirdLine.setVisibility(View.VISIBLE);
        forthLine.setVisibility(View.VISIBLE);

        firstNumber.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // In enter mode the press is ignored, so the screen stays until a correct PIN or the
        // forgot-PIN dialog closes it.
        if (isCreatePinScreen) {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same back rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * LogInManager.logout runs before the dialog appears, so it happens whichever button is
     * chosen. One button opens LoginActivity and the other only closes this screen. The dialog
     * cannot be cancelled, which forces one of the two choices.
     */
    private void showPinResetError() {
        LogInManager.logout(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.reset_pin))
                .setPositiveButton(getString(R.string.pin_activity_sign_in), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent(PinActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.pin_activity_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        finish();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Cannot be cancelled, so the screen closes only through OK.
     */
    private void showPinWasSuccessfullyCreated() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.pin_successfully_created))
                .setPositiveButton(getString(R.string.pin_activity_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        finish();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
