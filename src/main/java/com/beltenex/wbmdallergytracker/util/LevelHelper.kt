/*
 * Turns allergen forecast items and dust index data into LocalLevel entries, and picks the
 * drawables, text colours and description strings that display each level. mapToPollenLocalLevel
 * builds the ordered list, with mapIndiceToLocalLevel and roundDoubleToString converting the dust
 * item. The other methods read a LocalLevel's categoryValue or title to choose resources through a
 * nullable Context.
 */
package com.beltenex.wbmdallergytracker.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AirAndPollen
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class LevelHelper private constructor() {
    /**
     * Supplies the title strings that getDescription compares against.
     */
    val constants = Constants.getInstance()

    /**
     * Category values 1 to 5 pick the matching background, and any other value, including null,
     * falls back to the low background.
     */
    fun getLevelColor(context: Context?, localLevel: LocalLevel): Drawable? {
        return when (localLevel.categoryValue) {
            1 -> context?.resources?.getDrawable(R.drawable.background_level_low)
            2 -> context?.resources?.getDrawable(R.drawable.background_level_moderate)
            3 -> context?.resources?.getDrawable(R.drawable.background_level_high)
            4 -> context?.resources?.getDrawable(R.drawable.background_level_very_high)
            5 -> context?.resources?.getDrawable(R.drawable.background_level_extremely_high)
            else -> context?.resources?.getDrawable(R.drawable.background_level_low)
        }
    }

    fun getLevelColorCircle(context: Context?, localLevel: LocalLevel): Drawable? {
        return when (localLevel.categoryValue) {
            1 -> context?.resources?.getDrawable(R.drawable.progress_circle_low)
            2 -> context?.resources?.getDrawable(R.drawable.progress_circle_moderate)
            3 -> context?.resources?.getDrawable(R.drawable.progress_circle_high)
            4 -> context?.resources?.getDrawable(R.drawable.progress_circle_very_high)
            5 -> context?.resources?.getDrawable(R.drawable.progress_circle_extremely_high)
            else -> context?.resources?.getDrawable(R.drawable.progress_circle_low)
        }
    }

    /**
     * Categories 1 and 2, and any unmatched value, use title_black; 3 to 5 use white.
     */
    fun getLevelTextColor(context: Context?, localLevel: LocalLevel): Int? {
        return when (localLevel.categoryValue) {
            1 -> context?.resources?.getColor(R.color.title_black)
            2 -> context?.resources?.getColor(R.color.title_black)
            3 -> context?.resources?.getColor(R.color.white)
            4 -> context?.resources?.getColor(R.color.white)
            5 -> context?.resources?.getColor(R.color.white)
            else -> context?.resources?.getColor(R.color.title_black)
        }
    }

    /**
     * Only category 5 uses the extremely-high colour; every other value uses
     * level_high_background.
     */
    fun getLevelTextColorForWidget(context: Context?, localLevel: LocalLevel): Int? {
        return when (localLevel.categoryValue) {
            1 -> context?.resources?.getColor(R.color.level_high_background)
            2 -> context?.resources?.getColor(R.color.level_high_background)
            3 -> context?.resources?.getColor(R.color.level_high_background)
            4 -> context?.resources?.getColor(R.color.level_high_background)
            5 -> context?.resources?.getColor(R.color.level_extremely_high_background)
            else -> context?.resources?.getColor(R.color.level_high_background)
        }
    }

    fun getDescription(context: Context?, localLevel: LocalLevel): String {
        // Any title matching none of the four pollen titles, including the dust title, reads the
        // dust array.
        val descriptionArray = when (localLevel.title) {
            constants.GRASS_TITLE -> {
                context?.resources?.getStringArray(R.array.grass)
            }
            constants.MOLD_TITLE -> {
                context?.resources?.getStringArray(R.array.mold)
            }
            constants.WEED_TITLE -> {
                context?.resources?.getStringArray(R.array.ragweed)
            }
            constants.TREE_TITLE -> {
                context?.resources?.getStringArray(R.array.tree)
            }
            else -> {
                context?.resources?.getStringArray(R.array.dust)
            }
        }

        // categoryValue is used directly as the index, so category 3 reads index 3 and a null
        // category reads index 0; a null context makes the safe call yield null, which toString
        // turns into the text "null".
        return descriptionArray?.get(localLevel.categoryValue ?: 0).toString()
    }

    /**
     * Entries come out in the fixed order mold, dust, tree, grass, weed. Each entry uses the first
     * match only and is skipped when absent, so the list holds zero to five items, and at most the
     * dust entry when airAndPollen is null.
     */
    fun mapToPollenLocalLevel(airAndPollen: List<AirAndPollen>?, indices: AwDustIndicesResponse): List<LocalLevel> {
        val result = mutableListOf<LocalLevel>()
        val constants = Constants.getInstance()

        //add mold
        airAndPollen?.firstOrNull { it.name == constants.MOLD_TITLE }?.let {
            result.add(LocalLevel.mapFromAccWeather(it))
        }

        //add dust
        indices.firstOrNull { it.ID == 18 }?.let{
            result.add(mapIndiceToLocalLevel(it))
        }

        //add tree
        airAndPollen?.firstOrNull { it.name == constants.TREE_TITLE }?.let {
            result.add(LocalLevel.mapFromAccWeather(it))
        }

        //add grass
        airAndPollen?.firstOrNull { it.name == constants.GRASS_TITLE }?.let {
            result.add(LocalLevel.mapFromAccWeather(it))
        }

        //add weed
        airAndPollen?.firstOrNull { it.name == constants.WEED_TITLE }?.let {
            result.add(LocalLevel.mapFromAccWeather(it))
        }

        return result
    }

    fun mapIndiceToLocalLevel(indices: AwDustIndicesResponseItem): LocalLevel {
        return LocalLevel(
            Constants.getInstance().DUST_TITLE,
            indices.category,
            indices.categoryValue,
            roundDoubleToString(indices.value).toInt()
        )
    }

    /**
     * BigDecimal(inputNumber) keeps the double's exact binary value, and setScale(0, HALF_UP)
     * rounds halves away from zero, so 2.5 gives "3" and -2.5 gives "-3".
     */
    fun roundDoubleToString(inputNumber: Double): String {
        var finalNumber = ""

        try {
            val bigDecimal = BigDecimal(inputNumber)

            finalNumber = bigDecimal.setScale(0, RoundingMode.HALF_UP).toString()
        } catch (ex: Exception) {
            finalNumber = inputNumber.roundToInt().toString()
        }

        return finalNumber
    }

    companion object {
        // The lazy delegate is local, so every call builds a new instance
        fun create(): LevelHelper {
            val instance by lazy { LevelHelper() }
            return instance
        }
    }
}
