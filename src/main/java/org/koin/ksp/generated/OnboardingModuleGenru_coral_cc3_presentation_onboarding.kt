/*
 * Builds the dependency-injection module for the onboarding screen. It registers a factory for
 * OnboardingViewModel, runs a series of define calls inside the same module block, and exposes the
 * result through an extension property on OnboardingModule. The view model's constructor arguments
 * are looked up by type only when an instance is created, so what it needs must be loaded by the
 * time the screen asks for it.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.onboarding.OnboardingModule
import ru.garrorel.cc3.presentation.onboarding.OnboardingViewModel

/**
 * The custom getter has no backing field, so every read runs module { } again and returns a new
 * Module; loading it twice gives two separate Module objects.
 */
public val ru_garrorel_cc3_presentation_onboarding_OnboardingModule: Module
    get() = module {
        // Each get() resolves one constructor parameter by its type when the view model is
        // created. The bind call also makes this same definition reachable when MviViewModel is
        // requested.
        viewModel { _ -> OnboardingViewModel(get(), get()) } bind MviViewModel::class
        // These calls run in the listed order inside the module block, where the Module being
        // built is the implicit receiver.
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
        defineRuCoralCc3DomainOnboardingUpdateOnboardingVersionAndAuthCheckUseCase()
        defineRuCoralCc3PresentationResourcesnotificationChannelName()
        defineRuCoralCc3PresentationResourcesapplicationToken()
        defineRuCoralCc3PresentationResourcesnotificationIcon()
    }

/**
 * This ignores the OnboardingModule instance it is read on and delegates to the top-level
 * property, so each read also builds a fresh Module.
 */
public val OnboardingModule.module: Module
    get() = ru_garrorel_cc3_presentation_onboarding_OnboardingModule
