/*
 * Records the cart module's view model definition as annotation metadata, bound to the MVI view
 * model type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency string is written as name:type with a fully qualified type. Here the nine use
 * cases cover deleting, moving, favoriting and changing quantities of cart products, and adding or
 * deleting recommended products.
 */
@MetaDefinition(value = "ru.garrorel.cc3.presentation.cart.details.CartViewModel", moduleTagId = "tczlsn:RuCoralCc3PresentationCartCartModule", dependencies = ["deleteProductFromCartUseCase:ru.garrorel.cc3.domain.base.usecases.DeleteProductFromCartUseCase", "deleteAllProductsFromCartByMemberUseCase:ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase", "changeTransferCartProductsUseCase:ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase", "changeProductFavoriteUseCase:ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase", "changeQuantityProductsInCartUseCase:ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase", "addRecommendedProductUseCase:ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase", "addAllRecommendedProductsUseCase:ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase", "deleteRecommendedProductUseCase:ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase", "deleteAllRecommendedProductsUseCase:ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase"], binds = ["ru.garrorel.cc3.presentation.base.arch.MviViewModel"])
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
