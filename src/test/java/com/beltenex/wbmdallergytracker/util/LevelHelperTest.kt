/*
 * Checks LevelHelper.mapToPollenLocalLevel, which merges the forecast's pollen entries with the
 * daily indices into the tracker's level list. The indices helper builds an index list holding one
 * dust value beside an unrelated index.
 */
package com.beltenex.wbmdallergytracker.util

import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AirAndPollen

import org.junit.Assert.assertEquals
import org.junit.Test

/** The levels shown: mold, dust, tree, grass, ragweed, each by its category, dust by its rounded index. */
class LevelHelperTest {

    @Test
    fun levelsComeInTheTrackersOrderAndDustShowsItsIndexRoundedHalfUp() {
        val pollen = listOf(
            AirAndPollen("AirQuality", 40, "Good", 1),
            AirAndPollen("Ragweed", 0, "Low", 1),
            AirAndPollen("Tree", 1600, "Very High", 4),
            AirAndPollen("Mold", 14000, "High", 3),
            AirAndPollen("UVIndex", 5, "Moderate", 2))
        // AirQuality and UVIndex are dropped, and Grass gets no row because it is absent from the
        // input. Dust 2.5 rounds half up to display 3, while its level text "Moderate" comes from
        // the index item.
        val levels = LevelHelper.create().mapToPollenLocalLevel(pollen, indices(2.5))
        assertEquals(listOf("Mold High 3", "Dust Moderate 3", "Tree Very High 4", "Ragweed Low 1"),
            levels.map { "${it.title} ${it.level} ${it.displayValue}" })

        // With null pollen only the dust row is left, and 2.4 rounds down to 2.
        assertEquals(listOf("Dust Moderate 2"), LevelHelper.create().mapToPollenLocalLevel(null, indices(2.4))
            .map { "${it.title} ${it.level} ${it.displayValue}" })
    }

    /** The daily indices: another index, and the dust index (ID 18). */
    private fun indices(dust: Double) = AwDustIndicesResponse().apply {
        add(AwDustIndicesResponseItem(17, "Arthritis Pain Forecast", 7.0, "High", 4))
        add(AwDustIndicesResponseItem(18, "Dust & Dander Forecast", dust, "Moderate", 2))
    }
}
