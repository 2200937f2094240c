/*
 * Lists the four use cases FavoriteViewModel needs and exposes it as MviViewModel within the
 * favorite module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    dependencies = [ "getFavoriteInformationUseCase:ru.garrorel.cc3.domain.favorite.GetFavoriteInformationUseCase", "changeProductFavoriteUseCase:ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase", "changeQuantityProductInCartUseCase:ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase", "logAnalyticsEventUseCase:ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase" ],
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "2kh5sn:RuCoralCc3PresentationFavoriteFavoriteModule",
    value = "ru.garrorel.cc3.presentation.favorite.FavoriteViewModel",
)
/**
 * Private top-level properties are scoped to their own file, so this same name can repeat across
 * many files of one package without clashing.
 */
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
