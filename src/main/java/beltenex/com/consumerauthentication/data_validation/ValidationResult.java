/*
 * Immutable pair of a pass flag and an error text, set once in the constructor and read through
 * two getters.
 */
package beltenex.com.consumerauthentication.data_validation;

/**
 * Outcome of a DataValidator check: valid, or the message telling what is wrong.
 */
public class ValidationResult {

    private final boolean valid;
    /**
     * Stored as given; the constructor does not check it against valid.
     */
    private final String error;

    public ValidationResult(boolean valid, String error) {
        this.valid = valid;
        this.error = error;
    }

    public boolean isValid() {
        return valid;
    }

    public String getError() {
        return error;
    }
}
