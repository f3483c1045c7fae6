/*
 * Callbacks for taps on sponsored content, passed by title, and on sponsored questions, passed by
 * id.
 */
package com.welrafen.wbmdnativearticleviewer.interfaces;

public interface IOnSponsoredClicked {
    //region Members
    void onSponsoredContentClicked(String title);
    void onSponsoredQuestionClicked(String questionId);
    //endregion
}
