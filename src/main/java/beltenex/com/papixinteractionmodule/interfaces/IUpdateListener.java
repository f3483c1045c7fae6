package beltenex.com.papixinteractionmodule.interfaces;

/**
 * PapixManager reports remote update and delete outcomes through this.
 */
public interface IUpdateListener {
    void onUpdateSuccess();

    void onUpdateFailed(String errorMsg);
}
