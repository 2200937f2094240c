/*
 * Builds the Koin module for the cart screen and exposes it through the cart module type. The
 * block registers one view model, whose nine use cases are looked up in the container by type, and
 * then runs a fixed series of define calls in source order. Both properties are computed getters,
 * so every read builds a fresh Module instead of returning one shared instance.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.cart.details.CartViewModel

/**
 * The getter runs module { } again on each access, so two reads give two distinct Module objects
 * with the same definitions.
 */
public val ru_garrorel_cc3_presentation_cart_CartModule: Module get() = module {
    // The lambda ignores its parameters argument, so values passed through parametersOf never
    // reach the view model. Each get<T>() runs when the view model is created, not when the module
    // is built, and a type with no definition fails at that moment. The arguments are positional
    // and must follow the CartViewModel constructor order. bind lets the same definition also
    // answer requests for MviViewModel.
    viewModel { _ ->
        CartViewModel(get<ru.garrorel.cc3.domain.base.usecases.DeleteProductFromCartUseCase>(),
              get<ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase>(),
              get<ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase>(),
              get<ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase>(),
              get<ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase>(),
              get<ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase>(),
              get<ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase>(),
              get<ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase>(),
              get<ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase>()
      )} bind(ru.garrorel.cc3.presentation.base.arch.MviViewModel::class)
    // By name, the cart calls near the end of this list cover all seven cart use cases the view
    // model requests. The other two it needs, DeleteProductFromCartUseCase and
    // ChangeProductFavoriteUseCase, match names among the base calls.
    defineRuCoralCc3DomainBaseUsecasesGetLocaleUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetPinCodeUseCase()
    defineRuCoralCc3DomainBaseUsecasesOpenSessionUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckPermissionUseCase()
    defineRuCoralCc3DomainBaseUsecasesLogoutUseCase()
    defineRuCoralCc3DomainBaseUsecasesIsAuthorizedUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckPinCodeExistsUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetUriForFileUseCase()
    defineRuCoralCc3DomainBaseUsecasesDeleteProductFromCartUseCase()
    defineRuCoralCc3DomainBaseUsecasesSubscribeBalanceMaskedUseCase()
    defineRuCoralCc3DomainBaseUsecasesUpdateAndSubscribeCartQuantitiesUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetSystemInfoUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckDuplicateEmailUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetCommunicationLanguagesAndLocaleUseCase()
    defineRuCoralCc3DomainBaseUsecasesFetchCodeRequirementUseCase()
    defineRuCoralCc3DomainBaseUsecasesFetchProfileUseCase()
    defineRuCoralCc3DomainBaseUsecasesChangeQuantityProductInCartUseCase()
    defineRuCoralCc3DomainBaseUsecasesAddProductToCartUseCase()
    defineRuCoralCc3DomainBaseUsecasesSubscribeCartQuantitiesAndGroupReceiverUseCase()
    defineRuCoralCc3DomainBaseUsecasesFetchGroupReceiverUseCase()
    defineRuCoralCc3DomainBaseUsecasesSetBalanceMaskedUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetDeliveriesUseCase()
    defineRuCoralCc3DomainBaseUsecasesCheckBalanceVisibilityToggleUseCase()
    defineRuCoralCc3DomainBaseUsecasesMessagingHandleNotificationTokenUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetCurrentLocationUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByLocaleUseCase()
    defineRuCoralCc3DomainBaseUsecasesDeletePinCodeUseCase()
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByCountryIdUseCase()
    defineRuCoralCc3DomainBaseUsecasesAnalyticsLogAnalyticsEventUseCase()
    defineRuCoralCc3DomainBaseUsecasesStoreProfileUseCase()
    defineRuCoralCc3DomainBaseUsecasesIsOnboardingRequiredUseCase()
    defineRuCoralCc3DomainBaseUsecasesChangeProductFavoriteUseCase()
    defineRuCoralCc3DomainCartDeleteRecommendedProductUseCase()
    defineRuCoralCc3DomainCartDeleteAllRecommendedProductsUseCase()
    defineRuCoralCc3DomainCartAddAllRecommendedProductsUseCase()
    defineRuCoralCc3DomainCartChangeQuantityProductsInCartUseCase()
    defineRuCoralCc3DomainCartDeleteAllProductsFromCartByMemberUseCase()
    defineRuCoralCc3DomainCartAddRecommendedProductUseCase()
    defineRuCoralCc3DomainCartChangeTransferCartProductsUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
}

/**
 * Reads the module getter above, so each access to CartModule.module also builds a new Module. It
 * adds no definitions of its own.
 */
public val ru.garrorel.cc3.presentation.cart.CartModule.module: Module get() = ru_garrorel_cc3_presentation_cart_CartModule
