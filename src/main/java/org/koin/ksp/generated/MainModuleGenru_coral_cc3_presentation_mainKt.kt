/*
 * Builds the Koin dependency module for the main presentation screen and exposes it through an
 * extension property on MainModule. The module declares three view models through Koin's viewModel
 * definition, each also bound to the MviViewModel type, with constructor arguments resolved from
 * the container by get(). It then calls a series of define functions inside the same module block,
 * so whatever they declare is applied within that one module.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.garrorel.cc3.presentation.main.MainModule
import ru.garrorel.cc3.presentation.main.MainViewModel
import ru.garrorel.cc3.presentation.main.quick_actions.QuickActionsViewModel
import ru.garrorel.cc3.presentation.main.stories.StoriesViewModel

/**
 * Delegates to the top-level property below, so MainModule.module and the plain property produce
 * equivalent modules.
 */
public val MainModule.module : Module get() = ru_garrorel_cc3_presentation_main_MainModule

/**
 * A getter with no backing field runs module { } on every read, so each access builds a new Module
 * instance instead of returning a shared one.
 */
public val ru_garrorel_cc3_presentation_main_MainModule : org.koin.core.module.Module get() = module {
			  // bind adds MviViewModel as a secondary type, so this definition can also be found
			  // when resolving by that base type.
			  viewModel{
		// Both get() calls take their target types from the constructor parameters and are
		// resolved only when the view model is created, failing at that point if no matching
		// definition exists.
		QuickActionsViewModel(get(),get())
	} bind(ru.garrorel.cc3.presentation.base.arch.MviViewModel::class)
		
			  viewModel{
		StoriesViewModel()
	} bind(ru.garrorel.cc3.presentation.base.arch.MviViewModel::class)
		
			  viewModel{
		
			// Explicit type arguments fix which definition each dependency comes from, and the two
			// values are then passed as the first two constructor arguments.
			val gmiuc = get<ru.garrorel.cc3.domain.main.GetMainInformationUseCase>()
			val cpfuc = get<ru.garrorel.cc3.domain.base.usecases.ChangeProductFavoriteUseCase>()
			// The four further get() calls resolve by the types of the remaining constructor
			// parameters, in order.
			MainViewModel(
		gmiuc,
		cpfuc,
		get(),
		get(),
		get(),
		get(),
			)
	} bind(ru.garrorel.cc3.presentation.base.arch.MviViewModel::class)
		 // These calls run inside the same module lambda after the three view model declarations,
		 // so what they declare belongs to this module as well.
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
		 defineRuCoralCc3DomainMainFetchQuickActionsSettingsUseCase()
		 defineRuCoralCc3DomainMainGetMainInformationUseCase()
		 defineRuCoralCc3DomainMainSetQuickActionsSettingsUseCase()
		 defineRuCoralCc3PresentationResourcesnotificationChannelName()
		 defineRuCoralCc3PresentationResourcesapplicationToken()
		 defineRuCoralCc3PresentationResourcesnotificationIcon()
	}
