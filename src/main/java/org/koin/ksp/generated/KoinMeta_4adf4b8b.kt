/*
 * Records ProductDetailsViewModel for the catalog module as an MviViewModel with five
 * dependencies, two of which, the favorite and cart quantity use cases, FavoriteViewModel lists as
 * well.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * SavedStateHandle is supplied to each ViewModel by Koin's ViewModel support; the remaining
 * entries are matched by type.
 */
@MetaDefinition(
    dependencies = [ "handle:androidx.lifecycle.SavedStateHandle", "getProductDetailsInformationUseCase:ru.garrorel.cc3.domain.catalog.product_details.GetProductDetailsInformationUseCase", "changeProductFavoriteUseCase:ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase", "changeQuantityProductInCartUseCase:ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase", "logAnalyticsEventUseCase:ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "g07p4x:RuCoralCc3PresentationCatalogCatalogModule",
    value = "ru.garrorel.cc3.presentation.catalog.product_details.ProductDetailsViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
