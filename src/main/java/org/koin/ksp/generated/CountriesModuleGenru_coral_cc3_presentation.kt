/*
 * Declares, through Koin, how CountriesViewModel is constructed and adds a fixed series of define
 * calls to the same module block. Koin runs the view model lambda only when an instance is first
 * needed. At that point it looks up GetDeliveriesUseCase and GetLocaleUseCase in whatever modules
 * are loaded by then. Callers reach all of this through the CountriesModule.module property.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.presentation.CountriesModule
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.countries.CountriesViewModel

public fun getRu_coral_cc3_presentation_CountriesModule(): org.koin.core.module.Module = module(createdAtStart = false){
			// viewModel hooks into the Android ViewModel store, so this lambda runs only when the
			// store holds no instance yet; a configuration change reuses the existing object
			// instead of constructing again.
			viewModel {
						// The arguments are positional and must follow the constructor's order. If
						// either type has no definition, get throws when the view model is
						// created, not when the module loads.
						CountriesViewModel(
						get<GetDeliveriesUseCase>(),
						get<GetLocaleUseCase>(),
						)
			}.bind(MviViewModel::class)
			// Koin resolves get lazily, so these calls may follow the view model definition that
			// depends on them.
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
			// Only these two calls differ from the dashboard builder's list; the others match it
			// in name and order.
			defineRuCoralCc3DomainCountriesGetCountryIdUseCase()
			defineRuCoralCc3DomainCountriesGetCurrentDeliveryUseCase()
			defineRuCoralCc3PresentationResourcesnotificationChannelName()
			defineRuCoralCc3PresentationResourcesapplicationToken()
			defineRuCoralCc3PresentationResourcesnotificationIcon()
}
/**
 * Every read calls the builder again and yields a new Module, so read it once when passing it to
 * Koin.
 */
public val CountriesModule.module: Module
	get() = getRu_coral_cc3_presentation_CountriesModule()
