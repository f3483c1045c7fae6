package beltenex.com.papixinteractionmodule.interfaces;

/**
 * Reports a data merge's success, or its failure with a message.
 */
public interface IDataMergeListener {

    void onDataMergeSuccess();

    void onDataMergeFailed(String errorMsg);
}
