/*
 * Lists three error outcomes, one of which, NO_ERROR, means no error.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewmodel

enum class ErrorState {
    NO_ERROR, LOCAL_ERROR, SERVER_ERROR
}
