/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package beltenex.com.papixinteractionmodule.viewmodels

import androidx.lifecycle.ViewModel

class WriteToPapiViewModel : ViewModel()
