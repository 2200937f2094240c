/*
 * Returns the pair that viewModel.effect builds from RestartAppEffectFactory. LoadProductListFlow
 * passes this action to handleUnauthorizedError.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair

@Suppress("NewApi")
internal class RestartAppAction(
    private val viewModel: ProductListViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.effect(RestartAppEffectFactory)
}
