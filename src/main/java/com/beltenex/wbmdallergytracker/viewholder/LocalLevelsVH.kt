/*
 * Binds one local allergen level to a list row and animates its progress bar. onBind fills the
 * level and title texts, colours them, the arrow and the bar through a LevelHelper, then starts
 * the bar animation and sets the row's click handler. A new LevelHelper is made on each bind and
 * passed into the animation step. The bar's final progress comes from the level's display value
 * times a scale that depends on the title.
 */
package com.beltenex.wbmdallergytracker.viewholder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.LevelHelper

class LocalLevelsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind(context : Context, localLevel: LocalLevel, listener : View.OnClickListener){

        // The text-colour calls below use `!!`, so a null colour from the helper throws.
        val levelHelper = LevelHelper.create()

        val levelText = itemView.findViewById<TextView>(R.id.level_text)
        levelText.text = localLevel.level
        itemView.findViewById<TextView>(R.id.level_text)

            .setTextColor(levelHelper.getLevelTextColor(context, localLevel)!!)

        itemView.findViewById<TextView>(R.id.title_text).text = localLevel.title
        itemView.findViewById<TextView>(R.id.title_text)
            .setTextColor(levelHelper.getLevelTextColor(context, localLevel)!!)

        // The comparison is case-sensitive, so only an exact match tints the arrow with the level
        // colour.
        if(localLevel.level.equals(Constants.instance.LEVEL_EXTREMELY_HIGH,false)){
            itemView.findViewById<ImageView>(R.id.right_arrow_image)
                .setColorFilter(levelHelper.getLevelTextColor(context, localLevel)!!)
        }

        itemView.findViewById<ProgressBar>(R.id.progress_bar)
            .progressDrawable = levelHelper.getLevelColor(context, localLevel)

        animateProgressBar(itemView, localLevel, levelHelper);

        // The click handler is set again on each bind and always passes the row view itself to the
        // caller's listener.
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onClick(itemView)
            }
        })

    }

    private fun animateProgressBar(itemView : View, localLevel: LocalLevel, levelHelper: LevelHelper) {
        val animationDuration = 1000 // in ms
        // Dust rows use half the scale of other rows: for display value 3, a dust row animates to
        // 30 and any other row to 60.
        var scale = 20
        if(localLevel.title.equals(Constants.instance.DUST_TITLE)){
            scale = 10
        }else{
            scale = 20
        }

            // Starts from 0 on every bind, so a recycled row replays the fill rather than keeping
            // its old progress.
            val progressAnimator = ObjectAnimator.ofInt(
                itemView.findViewById<ProgressBar>(R.id.progress_bar), "progress",
                0,
                localLevel.displayValue * scale
            )

            progressAnimator?.duration = animationDuration.toLong()
            progressAnimator?.startDelay = 0

            progressAnimator?.addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {

                }

            })

            // The fill slows as it nears its target over the one-second run.
            progressAnimator?.interpolator = DecelerateInterpolator()

            progressAnimator?.start()
    }


}
