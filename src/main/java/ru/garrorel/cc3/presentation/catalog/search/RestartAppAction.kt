/*
 * When invoked, builds through model.effect the reducer pair that carries Effect.RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.catalog.search

internal class RestartAppAction(
    private val model: SearchViewModel,
) : () -> Pair<Reducer<State>, List<Reducer<Effect>>> {

    override fun invoke() = model.effect { Effect.RestartAppEffect }
}
