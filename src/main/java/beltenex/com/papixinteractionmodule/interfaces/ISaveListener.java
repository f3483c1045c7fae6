package beltenex.com.papixinteractionmodule.interfaces;

/**
 * Told whether a save request succeeded, or why it failed.
 */
public interface ISaveListener {
    void onSaveSuccessful();

    void onSaveFailed(String errorMsg);
}
