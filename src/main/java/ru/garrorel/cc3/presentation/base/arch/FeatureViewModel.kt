/*
 * The UI sends intents through emitter; the subclass turns them into pairs with state and effect
 * and runs them with execute; handleEffects hands each emitted effect to the UI while the
 * lifecycle is started.
 */
package ru.garrorel.cc3.presentation.base.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.withStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MVI base where the subclass collects its own intents: it turns them into snapshots (a reducer
 * and effects) and runs them with execute. Type parameters are state, intent, effect.
 */
abstract class FeatureViewModel<S, I, E> : ViewModel() {

    abstract val initialState: S

    /**
     * No replay: intents or effects emitted while nothing collects are dropped, not buffered.
     */
    private val _intents = MutableSharedFlow<I>(extraBufferCapacity = INTENTS_EXTRA_BUFFER_CAPACITY)
    private val _effects = MutableSharedFlow<E>(extraBufferCapacity = INTENTS_EXTRA_BUFFER_CAPACITY)

    // Lazy, because initialState is set by the subclass after this constructor has run.
    private val _state by lazy { MutableStateFlow(initialState) }

    val intents: Flow<I> = _intents

    /**
     * tryEmit never suspends; it drops the intent when collectors are slow and the extra buffer is
     * full.
     */
    val emitter: (I) -> Unit = { _intents.tryEmit(it) }

    val currentState: S get() = _state.value

    @Composable
    fun getState(): S = _state.collectAsState().value

    /**
     * Wraps a state change with no effects; execute applies it to the current state.
     */
    fun state(state: S.() -> S): Pair<(S) -> S, List<(S) -> E>> = { s: S -> s.state() } to emptyList()

    fun effect(effect: S.() -> E): Pair<(S) -> S, List<(S) -> E>> = { s: S -> s } to listOf { s: S -> s.effect() }

    /**
     * Hook for a subclass to show its loading state around the flow; the base passes it through.
     */
    open fun loading(flow: Flow<Pair<(S) -> S, List<(S) -> E>>>): Flow<Pair<(S) -> S, List<(S) -> E>>> = flow

    /**
     * Applies each snapshot to the state; its effects are resolved against the state before it.
     */
    protected suspend fun Flow<Pair<(S) -> S, List<(S) -> E>>>.execute() {
        collect { (reducer, effects) ->
            val previous = _state.value
            _state.value = reducer(previous)
            // Effects are built from previous; emit suspends while handleEffects is behind and the
            // buffer is full, delaying the next snapshot.
            effects.forEach { _effects.emit(it(previous)) }
        }
    }

    @Composable
    fun handleEffects(block: (E) -> Unit) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        LaunchedEffect(lifecycle) {
            _effects.collect { effect ->
                lifecycle.withStarted {
                    // withStarted waits until the lifecycle is at least started, so effects are
                    // not handled in the background.
                    block(effect)
                }
            }
        }
    }
}
