/*
 * Describes the product list screen; the defaults give empty texts, no products or group receiver,
 * and the placeholder loading cover.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

public data class State(
	public val categoryName: UiText = UiText.EMPTY,
	public val productsCount: UiText = UiText.EMPTY,
	public val products: List<ProductViewObject> = listOf(),
	public val groupReceiver: GroupReceiverViewObject? = null,
	public val coverState: CoverState? = CoverState.LoadingPlaceholders,
) {
	public sealed interface CoverState {
		public data object LoadingProgress : CoverState
		public data object LoadingPlaceholders : CoverState
		/**
		 * Error keeps the Intent to re-dispatch on retry together with the error data to show.
		 */
		public data class Error(
			public val errorData: ErrorData,
			public val retryIntent: Intent,
		) : CoverState
	}
}
