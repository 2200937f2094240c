/*
 * Declares, through Koin, how DashboardViewModel is built from a String and two use cases, and
 * adds the same run of define calls that the countries builder uses. Koin runs the view model
 * lambda only when a screen first asks for the view model. Only then are the three dependencies
 * looked up, so a missing one surfaces at first use rather than at module load. The
 * DashboardModule.module property exposes a newly built module.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.dashboard.GetInitialDataUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.dashboard.DashboardModule
import ru.garrorel.cc3.presentation.dashboard.DashboardViewModel

/**
 * With createdAtStart = false, Koin does not eagerly create the module's singles at startup.
 */
public fun getRu_coral_cc3_presentation_dashboard_DashboardModule(): org.koin.core.module.Module = module(createdAtStart = false){
			// Because this is a viewModel definition, a recreated screen gets the instance already
			// held in its ViewModel store instead of a new one.
			viewModel {
						// The String is looked up by type alone with no qualifier, so it must
						// match an unqualified String definition; the two use cases are found by
						// class. Argument order has to match the constructor.
						DashboardViewModel(
						get<kotlin.String>(),
						get<GetInitialDataUseCase>(),
						get<LogAnalyticsEventUseCase>(),
						)
			}.bind(MviViewModel::class)
			// Order within the block does not matter to the view model, since its dependencies are
			// resolved only when it is created.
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
			// This is the single call missing from the countries builder's list, which has its own
			// two countries calls in this slot.
			defineRuCoralCc3DomainDashboardGetInitialDataUseCase()
			defineRuCoralCc3PresentationResourcesnotificationChannelName()
			defineRuCoralCc3PresentationResourcesapplicationToken()
			defineRuCoralCc3PresentationResourcesnotificationIcon()
}
/**
 * The getter runs the builder on each access, so two reads produce two separate Module objects
 * with identical definitions.
 */
public val DashboardModule.module: Module
	get() = getRu_coral_cc3_presentation_dashboard_DashboardModule()
