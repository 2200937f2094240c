/*
 * Builds the Koin module for the calculator screen. The extension property on CalculatorModule
 * reads the top-level module property, whose getter builds a module with the module DSL. Inside
 * it, the calculator view model is registered and bound to MviViewModel. The define calls then run
 * in order within the same module block.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.calculator.CalculatorModule
import ru.garrorel.cc3.presentation.calculator.CalculatorViewModel

public val CalculatorModule.module: Module
	get() = ru_garrorel_cc3_presentation_calculator_CalculatorModule

/**
 * The getter has no backing field, so each read runs module { } again and returns a new Module
 * instance rather than a cached one.
 */
public val ru_garrorel_cc3_presentation_calculator_CalculatorModule: Module
	get() = module {
						// A null qualifier makes this the unqualified definition. bind also
						// registers it under MviViewModel, so a lookup by that type resolves here.
						// Each get() is resolved by the matching constructor parameter type when
						// the view model is created, and a missing definition fails at that
						// moment.
						viewModel(
				qualifier = null,
				definition = { CalculatorViewModel(
					get(),
					get(),
					get(),
				) }
			).bind(MviViewModel::class)
// These calls run inside the module lambda after the view model definition, in the order listed.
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
defineRuCoralCc3DomainDelivery_calculatorGetDeliveryCalculationUseCase()
defineRuCoralCc3PresentationResourcesnotificationChannelName()
defineRuCoralCc3PresentationResourcesapplicationToken()
defineRuCoralCc3PresentationResourcesnotificationIcon()
}
