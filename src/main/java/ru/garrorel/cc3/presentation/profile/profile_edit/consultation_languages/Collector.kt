/*
 * Reusable mapping step that a wrapping flow can put around a downstream collector. It is open, so
 * a screen can subclass it and fix its type parameters.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each value, taken as I, into the language list with transformer and passes the
 * mapTransformer result of that list downstream.
 */
open class Collector<T, I, R>(
    private val collector: FlowCollector<R>,
    private val mapTransformer: (List<State.ConsultationLanguageViewObject>) -> R,
    private val transformer: (I) -> List<State.ConsultationLanguageViewObject>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(mapTransformer(transformer(value as I)))
    }
}
