/*
 * Base view model for a one-way data flow. Intents passed to emitter go into a shared flow, and
 * each binding registered in setup turns them into snapshots, each a state reducer plus effect
 * resolvers. One scan folds all snapshots into successive states and effect lists. Subclasses must
 * call setup before state, currentState or handleEffects is read, because those read lateinit
 * flows that setup assigns. Optional watchers observe intents, states and effects alongside the
 * main flow.
 */
package ru.garrorel.cc3.presentation.base.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.withStarted
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

const val INTENTS_EXTRA_BUFFER_CAPACITY = 64

abstract class MviViewModel<I, E, S> : ViewModel() {

    private val _intents = MutableSharedFlow<I>(extraBufferCapacity = INTENTS_EXTRA_BUFFER_CAPACITY, onBufferOverflow = BufferOverflow.SUSPEND)
    private lateinit var _effects: SharedFlow<E>
    private lateinit var _state: StateFlow<S>

    /**
     * tryEmit never suspends; once 64 intents sit unconsumed in the buffer it returns false and
     * that intent is not delivered.
     */
    val emitter: (I) -> Unit = { _intents.tryEmit(it) }

    /**
     * Throws if read before setup has assigned _state.
     */
    val currentState: S get() = _state.value

    /**
     * Builds the whole pipeline from the DSL in one call; the intents flow handed to Setup is the
     * same flow that emitter feeds.
     */
    @Marker
    protected fun setup(init: Setup<I, S, E>.() -> Unit) {
        val setup = Setup<I, S, E>(intents = _intents)
        setup.init()

        // Throws IllegalStateException when the setup block never assigns initialState.
        val initialState: S = checkNotNull(setup.initialState) { "Initial state must be set" }

        // Each snapshot reduces the previous state; its effects are resolved against that previous state.
        val rawFlow = setup.snapshots.merge()
            .scan(initialState to emptyList<E>()) { (state, _), (reducer, effectResolvers) ->
                val newState = reducer(state)
                // Example: resolvers [a, b] with previous state s0 give [a(s0), b(s0)] in that
                // order, whatever the reducer returns; with no resolvers the list stays empty.
                val newEffects = effectResolvers.fold(emptyList<E>()) { acc, resolver -> acc + resolver(state) }
                newState to newEffects
            }
            .shareIn(viewModelScope, StartedWithTwoSubscribers)

        // The shared upstream starts only once both this flow and the state flow below have
        // subscribed, so neither misses early snapshots; each pair's effects are then emitted one
        // at a time in list order, and the scan's seed pair adds none.
        _effects = rawFlow.flatMapConcat { it.second.asFlow() }.shareIn(viewModelScope, SharingStarted.Lazily)
        // As a StateFlow this skips a value equal to the current one, so a snapshot with an
        // identity reducer causes no new state emission.
        _state = rawFlow.map { it.first }.stateIn(viewModelScope, SharingStarted.Lazily, initialState)

        // Each watcher runs as its own coroutine in viewModelScope; watching state or effects also
        // counts as a subscriber, which starts their lazy sharing.
        setup.watchersBuilder?.let { builder ->
            val watchers = WatchersBuilder<I, S, E>()
            builder(watchers)
            watchers.intentWatcher?.let { watch -> _intents.onEach(watch).launchIn(viewModelScope) }
            watchers.stateWatcher?.let { watch -> _state.onEach(watch).launchIn(viewModelScope) }
            watchers.effectWatcher?.let { watch -> _effects.onEach(watch).launchIn(viewModelScope) }
        }
    }

    @Marker
    class Setup<I, S, E>(val intents: Flow<I>) {
        var initialState: S? = null

        /**
         * Each entry yields pairs of a reducer and effect resolvers; the entries are merged, so
         * their emissions interleave in arrival order.
         */
        val snapshots = mutableListOf<Flow<Pair<(S) -> S, List<(S) -> E>>>>()

        internal var watchersBuilder: (WatchersBuilder<I, S, E>.() -> Unit)? = null

        /**
         * flowOf(Unit) emits once, so the transformed flow's logic runs once when the pipeline
         * starts.
         */
        fun firstBindIntent(transform: Flow<Unit>.() -> Flow<Pair<(S) -> S, List<(S) -> E>>>) {
            snapshots.add(flowOf(Unit).transform())
        }

        // Runs the transform once on start and again for every intent of type T.
        inline fun <reified T : I> firstBindReplicableIntent(
            noinline transform: Flow<Unit>.() -> Flow<Pair<(S) -> S, List<(S) -> E>>>,
        ) {
            snapshots.add(flowOf(Unit).transform())
            snapshots.add(intents.filterIsInstance<T>().map { Unit }.transform())
        }

        /**
         * filterIsInstance also passes subtypes of T, so one intent may feed several bindings.
         */
        inline fun <reified T : I> intent(transform: Flow<T>.() -> Flow<Pair<(S) -> S, List<(S) -> E>>>) {
            snapshots.add(intents.filterIsInstance<T>().transform())
        }

        /**
         * Only the last builder passed is kept.
         */
        fun watchers(builder: WatchersBuilder<I, S, E>.() -> Unit) {
            watchersBuilder = builder
        }
    }

    @Marker
    class SnapshotBuilder<S, E> {
        /**
         * Defaults to identity; calling state again replaces it, while effect calls accumulate in
         * call order.
         */
        private var state: (S) -> S = { it }
        private val effects = mutableListOf<(S) -> E>()

        @Marker
        fun state(state: S.() -> S) {
            this.state = state
        }

        @Marker
        fun effect(effect: S.() -> E): Boolean = effects.add(effect)

        internal fun build(): Pair<(S) -> S, List<(S) -> E>> = state to effects
    }

    /**
     * Snapshot that only reduces state and produces no effects.
     */
    @Marker
    fun state(state: S.() -> S): Pair<(S) -> S, List<(S) -> E>> = { s: S -> s.state() } to emptyList()

    /**
     * Snapshot that keeps the state unchanged and yields one effect computed from it.
     */
    @Marker
    fun effect(effect: S.() -> E): Pair<(S) -> S, List<(S) -> E>> = { s: S -> s } to listOf { s: S -> s.effect() }

    fun emptySnapshot(): Pair<(S) -> S, List<(S) -> E>> = { s: S -> s } to emptyList()
    /**
     * Maps every element to a no-op snapshot, so the flow's work still runs without changing state
     * or emitting effects.
     */
    fun Flow<*>.ignoreElements(): Flow<Pair<(S) -> S, List<(S) -> E>>> = map { emptySnapshot() }

    @Marker
    fun snapshot(apply: SnapshotBuilder<S, E>.() -> Unit): Pair<(S) -> S, List<(S) -> E>> = SnapshotBuilder<S, E>().apply(apply).build()

    /**
     * Each setter replaces any earlier watcher of the same kind.
     */
    @Marker
    class WatchersBuilder<I, S, E> {
        internal var effectWatcher: ((E) -> Unit)? = null
        internal var intentWatcher: ((I) -> Unit)? = null
        internal var stateWatcher: ((S) -> Unit)? = null

        fun intent(watcher: (intent: I) -> Unit) {
            intentWatcher = watcher
        }

        fun state(watcher: (state: S) -> Unit) {
            stateWatcher = watcher
        }

        fun effect(watcher: (effect: E) -> Unit) {
            effectWatcher = watcher
        }
    }

    /**
     * Recomposes callers whenever the state flow emits a new value.
     */
    val state: S
        @Composable get() = _state.collectAsState().value

    /**
     * Collection restarts when the lifecycle changes; each effect waits in withStarted until the
     * lifecycle is at least STARTED, and no later effect is taken until that one has run.
     */
    @Composable
    fun handleEffects(block: (E) -> Unit) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        LaunchedEffect(lifecycle) {
            _effects.collect { effect ->
                lifecycle.withStarted {
                    block(effect)
                }
            }
        }
    }
}
