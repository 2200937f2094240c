package ru.garrorel.cc3.presentation.catalog.search

/**
 * Функция, создающая эффект [Effect.RestartAppEffect] для перезапуска приложения.
 * Вызывается при потере авторизации.
 */
internal data object RestartAppEffectSelector : (State) -> Effect {
    /**
     * The state is ignored; every call yields the same effect.
     */
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
