/*
 * One-method callback that implementers use to react to a privacy click.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks

interface IPrivacyClickCallback {
    fun onPrivacyClicked()
}
