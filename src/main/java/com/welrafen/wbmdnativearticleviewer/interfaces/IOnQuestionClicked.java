/*
 * Callback for a chosen question, given its id and its title.
 */
package com.welrafen.wbmdnativearticleviewer.interfaces;

public interface IOnQuestionClicked {
    //region Members
    void onQuestionClicked(String questionId, String questionTitle);
    //endregion
}
