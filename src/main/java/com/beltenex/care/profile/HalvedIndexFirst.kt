package com.beltenex.care.profile

/** Halves the given value. */
internal object HalvedIndexFirst : ((Int) -> Int) {
    /**
     * Integer division truncates toward zero: 5 gives 2, -3 gives -1.
     */
    override operator fun invoke(index: Int): Int = index / 2
}
