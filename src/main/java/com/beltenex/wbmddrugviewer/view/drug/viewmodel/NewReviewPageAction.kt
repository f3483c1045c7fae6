/*
 * The states a new-review page can report: idle, loading, submit done, the first data fetch's
 * success flag, or an ErrorState.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewmodel

sealed interface NewReviewPageAction {

    object NoState : NewReviewPageAction
    object Loading : NewReviewPageAction
    object SubmitReviewComplete : NewReviewPageAction
    data class InitIalDataFetch(val isSuccess: Boolean): NewReviewPageAction
    data class HandleError(val errorState: ErrorState): NewReviewPageAction
}
