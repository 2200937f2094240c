package ru.garrorel.cc3.presentation.catalog.search

import kotlin.Pair

/**
 * Резервный обработчик, создающий через [RestartAppEffectSelector]
 * эффект [Effect.RestartAppEffect] для перезапуска приложения.
 */
internal class RestartAppEffectFallback(
    private val model: SearchViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    /**
     * Takes no arguments, so the pair depends only on what model.effect builds from the selector.
     */
    override operator fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect(RestartAppEffectSelector)
}
