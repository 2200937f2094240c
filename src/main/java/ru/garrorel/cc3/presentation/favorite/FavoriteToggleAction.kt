/*
 * Builds a reducer that rebuilds the favorite list from the view model's cached products and cart
 * quantities, marking the clicked product's favorite state as loading.
 */
package ru.garrorel.cc3.presentation.favorite

internal class FavoriteToggleAction(
    private val viewModel: FavoriteViewModel,
    private val intent: Intent.ClickButtonProductFavoriteIntent,
) : () -> Pair<(State) -> State, List<((State) -> Effect)>> {

    override fun invoke(): Pair<(State) -> State, List<((State) -> Effect)>> {
        return viewModel.state {
            copy(
                products = viewModel._products
                    .map { product ->
                        val item = with(viewModel) { product.toObject(viewModel._cartQuantities) }

                        // only the clicked product shows the updated favorite state
                        item.copy(
                            favoriteState = item.favoriteState.copy(
                                isLoading = true
                            ),
                        ).let {
                            if (it.id == intent.productId) {
                                it
                            } else {
                                // Non-matching products keep the isLoading value produced by the
                                // fresh conversion.
                                item
                            }
                        }
                    }
            )
        }
    }
}
