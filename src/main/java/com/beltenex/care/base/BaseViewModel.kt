package com.beltenex.care.base

import android.app.Application

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Base class for all view models.
 *
 * This class follows the Model-View-Intent(MVI) pattern, and assumes that the current screen has three components:
 *
 * - UI which should be updated with the latest state.
 * - [ViewState] class which represents the latest state to update the UI with.
 * - [ViewSideEffect] class which represents the single events that get consumed by the UI.
 *
 * UI gets notified with updates via two channels: via [viewState], and via [effect].
 *
 *
 * Implementation details:
 * [setInitialState] and [setInitialEffect] are abstract methods that must be implemented in the subclass to provide the initial state and effect.
 * [handleEvents] is an abstract method that also must be implemented in the subclass which represents how each [Event] should be handled.
 *
 * State is passed to UI via [viewState], which is read-only.
 * update it via [setState].
 *
 * UI informs ViewModel about users inputs via [setEvent].
 * [handleEvents] gets called for every new event.
 *
 * ViewModel to UI communication can be done with side-effects via [setEffect]. Use [effect] channel for one time event such as navigation, toast, snackbar, etc.
 * UI handles these side-effects only once.
 *
 * Provide initial effect by overriding [setInitialEffect], which gets called right after initialization of the ViewModel.
 *
 *
 * @param appBaseContext: Application context that all viewModels should have, use it  with caution.
 *
 */
abstract class BaseViewModel<Event : ViewEvent, UiState : ViewState, Effect :ViewSideEffect>(
    val appBaseContext: Application
) : AndroidViewModel(appBaseContext) {

    private val initialState: UiState by lazy { setInitialState() }
    private val initialEffect by lazy { setInitialEffect() }

    /**
     * setInitialState runs here, during base construction and before subclass properties are
     * initialized, so it must not read them.
     */
    private val _viewState: MutableState<UiState> = mutableStateOf(initialState)
    val viewState: State<UiState> = _viewState

    /**
     * No replay or buffer. emit waits for the collector started in init, and events emitted with
     * no collector subscribed are dropped.
     */
    private val _event = MutableSharedFlow<Event>()

    /**
     * Rendezvous channel: each effect reaches exactly one collector, and send waits until the UI
     * collects it, so effects queue while the UI is not collecting.
     */
    private val _effect = Channel<Effect>()
    val effect = _effect.receiveAsFlow()


    /**
     * Events are subscribed before the initial effect is queued. Both run during construction.
     */
    init {
        subscribeToEvents()
        invokeInitialEffect()
    }

    private fun subscribeToEvents() {
        viewModelScope.launch {
            _event.collect {
                handleEvents(it)
            }
        }
    }

    private fun invokeInitialEffect() {
        // Sent through setEffect, so it is held until the UI starts collecting effect.
        initialEffect?.let { setEffect { it } }
    }

    /**
     * Sets a new Event from the UI.
     *
     * @param event the event from UI.
     */
    fun setEvent(event: Event) {
        // Launched so callers need not suspend. handleEvents runs in the collector coroutine in
        // viewModelScope.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Reduces the current state to a new [UiState]
     * Update ui state with [reducer] function.
     * @param reducer is a function that returns [UiState] with updates..
     */
    fun setState(reducer: UiState.() -> UiState) {
        // The reducer gets the latest state. With mutableStateOf's default structural policy,
        // returning an equal state does not notify readers.
        val newState = viewState.value.reducer()
        _viewState.value = newState
    }

    /**
     * Communicate ViewModel to UI with side-effect.
     * Handle those above side-effects only once in UI.
     *
     * @param builder
     */
    protected fun setEffect(builder: () -> Effect) {
        // The builder runs right away on the caller's thread; only the send is deferred.
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }


    /**
     * Gets called when created, and after view state is loaded.
     * Initial values of [UiState] that should be sent to UI.
     */
    abstract fun setInitialState(): UiState

    /**
     * Gets called when created, and  after view state is loaded.
     * Initial side effect that should be sent to UI.
     */
    abstract fun setInitialEffect(): Effect?


    /**
     * Event handlers.
     * all event representing user's inputs from UI are handled here.
     *
     * @param event the event to handle
     */
    abstract fun handleEvents(event: Event)
}

/**
 * A shared key string for side effects. Change it together with every place that reads it.
 */
const val SIDE_EFFECTS_KEY = "side_effects_key"
