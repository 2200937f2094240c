/*
 * Builds the Koin module for the city search screen and exposes it on the city search module type.
 * The block registers one view model, which takes a SavedStateHandle and a city lookup use case,
 * both resolved by type. The rest of the block repeats the cart module's base and resources define
 * calls in the same order, plus one city search call. Either property builds a new Module on every
 * read.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.city_search.CitySearchViewModel

/**
 * The getter runs module { } on each access and returns a fresh Module each time.
 */
public val ru_garrorel_cc3_presentation_city_search_CitySearchModule: Module get() = module {
    // The parameters argument is ignored. SavedStateHandle is requested through get like the use
    // case, so it is resolved at creation time rather than passed in through parametersOf. bind
    // makes the definition also reachable as MviViewModel.
    viewModel { _ ->
        CitySearchViewModel(get<androidx.lifecycle.SavedStateHandle>(),
              get<ru.garrorel.cc3.domain.city_search.GetCityByInputUseCase>()
      )} bind(ru.garrorel.cc3.presentation.base.arch.MviViewModel::class)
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
    // This is the only call not also made by the cart module. By name it matches the
    // GetCityByInputUseCase the view model requests.
    defineRuCoralCc3DomainCity_searchGetCityByInputUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
}

/**
 * Delegates to the getter above, so each access to CitySearchModule.module builds a new Module.
 */
public val ru.garrorel.cc3.presentation.city_search.CitySearchModule.module: Module get() = ru_garrorel_cc3_presentation_city_search_CitySearchModule
