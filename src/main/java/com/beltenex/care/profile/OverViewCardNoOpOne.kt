package com.beltenex.care.profile

/** Static named lambda for the overview card that does nothing when invoked. */
internal object OverViewCardNoOpOne : () -> Unit {
    /**
     * Being an object, every use shares one instance that never changes.
     */
    override fun invoke() {
        // No-op
    }
}
