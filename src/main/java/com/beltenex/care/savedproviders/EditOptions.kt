/*
 * Three edit states, with NOTHING as the default used by State.
 */
package com.beltenex.care.savedproviders

enum class EditOptions {
    EDIT,SAVE,NOTHING
}
