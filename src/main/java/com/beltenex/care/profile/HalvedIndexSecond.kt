package com.beltenex.care.profile

/** Halves the given value. */
internal object HalvedIndexSecond : ((Int) -> Int) {
    /**
     * Same rule as HalvedIndexFirst: 7 gives 3, -1 gives 0.
     */
    override operator fun invoke(index: Int): Int = index / 2
}
