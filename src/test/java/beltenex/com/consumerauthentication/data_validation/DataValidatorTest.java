/*
 * Checks DataValidator's password rules and email check through their returned results, pinning
 * the exact message strings.
 */
package beltenex.com.consumerauthentication.data_validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registration and change-password screens show these messages, and match some literally. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataValidatorTest {

    /**
     * Fails the test if the password passes, using the password itself as the assertion message,
     * and returns the error text.
     */
    private static String error(String password) {
        ValidationResult result = DataValidator.validatePassword(password);
        assertFalse(password, result.isValid());
        return result.getError();
    }

    @Test
    public void passwordRulesAreCheckedInOrderAndTheFirstFailureIsReported() {
        assertEquals("Password is required", error(""));
        assertEquals("Password is required", error(null));
        // Five characters including a space: the length message wins, so length is checked before
        // spaces.
        assertEquals("Password should be at least 8 characters long", error("ab c1"));
        // Digits only fail the letter rule before the number rule is reached.
        assertEquals("Password should contain at least one character", error("12345678"));
        assertEquals("Password should contain at least one number", error("abcdefgh"));
        // Long enough, with a letter and a digit, so only the space rule is left to fail.
        assertEquals("Password shouldn't contain spaces", error("abcd 1234"));
        assertTrue(DataValidator.validatePassword("abcd1234").isValid());
        assertNull(DataValidator.validatePassword("abcd1234").getError());
    }

    @Test
    public void emailMustBeACompleteAddress() {
        // An address whose domain part has no dot, or one that starts with a space, is rejected.
        assertTrue(DataValidator.isValidEmail("pat.reader@mail.example"));
        assertFalse(DataValidator.isValidEmail("pat.reader@mail"));
        assertFalse(DataValidator.isValidEmail(" pat.reader@mail.example"));
        assertFalse(DataValidator.isValidEmail(""));
    }
}
