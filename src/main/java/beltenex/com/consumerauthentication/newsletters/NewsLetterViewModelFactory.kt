/*
 * Creates view models by reflection, passing the stored context to each model's constructor that
 * takes a Context.
 */
package beltenex.com.consumerauthentication.newsletters

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewsLetterViewModelFactory(val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws at runtime when modelClass has no public constructor that takes only a Context.
        return modelClass.getConstructor(Context::class.java).newInstance(context)
    }
}
