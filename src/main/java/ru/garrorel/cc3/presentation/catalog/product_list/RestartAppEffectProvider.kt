/*
 * Returns the view model's state and effects pair carrying a restart-app effect, built anew on
 * each call.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

internal class RestartAppEffectProvider(
    private val model: ProductListViewModel
): () -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke() = model.effect { Effect.RestartAppEffect }

}
