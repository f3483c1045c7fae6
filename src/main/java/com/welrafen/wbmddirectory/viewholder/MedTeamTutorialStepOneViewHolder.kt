/*
 * Runs the first tutorial page. bind types a sample name into the Typewriter view one character at
 * a time with a delay of 100. When typing finishes, the animation callback clicks the search
 * button programmatically. That click plays a bounce animation and switches the button to its
 * enabled color, and the button is then made non-clickable.
 */
package com.welrafen.wbmddirectory.viewholder

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddirectory.R
import com.welrafen.wbmddirectory.views.BounceInterpolator
import com.welrafen.wbmddirectory.views.Typewriter

class MedTeamTutorialStepOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val view : View = itemView
  private val textViewSearch : Typewriter = itemView.findViewById(R.id.search_text_view)
  private val buttonSearch : Button = view.findViewById(R.id.button_search)

  fun bind() {
    // Set before animateText, so this run of typing uses the delay.
    textViewSearch.setCharacterDelay(100)
    textViewSearch.animateText(SAMPLE_SEARCH_VALUE)
    buttonSearch.setOnClickListener {
      // Looks up the same button view already held in buttonSearch.
      val button = view.findViewById(R.id.button_search) as Button
      val animation : Animation = AnimationUtils.loadAnimation(view.context, R.anim.bounce)
      val interpolator = BounceInterpolator(0.1, 10.0)
      animation.interpolator = interpolator
      button.startAnimation(animation)
      button.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.med_tutorial_button_enabled))
    }
    // once the sample text is typed out, simulate the search button press
    textViewSearch.setAnimationCallback {
      buttonSearch.performClick()
      // performClick has already run the listener, so the bounce and color change still happen
      // before clicks are turned off.
      buttonSearch.isClickable = false
    }
  }

  companion object {
    const val SAMPLE_SEARCH_VALUE = "Nick Smith"
  }
}
