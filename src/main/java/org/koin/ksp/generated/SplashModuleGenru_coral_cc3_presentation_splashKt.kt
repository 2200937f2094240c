package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.splash.SplashModule
import ru.garrorel.cc3.presentation.splash.SplashViewModel

/**
 * Each call builds a fresh Module instance, and nothing here caches the result.
 */
public fun getRu_coral_cc3_presentation_splash_SplashModule(): Module = module {
    // The ignored lambda argument drops any injection parameters, so both constructor arguments
    // come only from get(), resolved by type when the view model is created. Binding to
    // MviViewModel also makes it resolvable by that base type.
    viewModel { _ -> SplashViewModel(get(), get()) } bind MviViewModel::class
    // Each define call adds its definitions to this module through the receiver passed as this.
    defineRuCoralCc3DomainBaseUsecasesGetLocaleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetPinCodeUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesOpenSessionUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckPermissionUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesLogoutUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesIsAuthorizedUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckPinCodeExistsUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetUriForFileUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesDeleteProductFromCartUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesSubscribeBalanceMaskedUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesUpdateAndSubscribeCartQuantitiesUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetSystemInfoUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckDuplicateEmailUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetCommunicationLanguagesAndLocaleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesFetchCodeRequirementUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesFetchProfileUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesChangeQuantityProductInCartUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesAddProductToCartUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesSubscribeCartQuantitiesAndGroupReceiverUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesFetchGroupReceiverUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesSetBalanceMaskedUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetDeliveriesUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesCheckBalanceVisibilityToggleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesMessagingHandleNotificationTokenUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetCurrentLocationUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByLocaleUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesDeletePinCodeUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByCountryIdUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesAnalyticsLogAnalyticsEventUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesStoreProfileUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesIsOnboardingRequiredUseCase(this)
    defineRuCoralCc3DomainBaseUsecasesChangeProductFavoriteUseCase(this)
    defineRuCoralCc3DomainSplashInitializeSessionUseCase(this)
    defineRuCoralCc3PresentationResourcesnotificationChannelName(this)
    defineRuCoralCc3PresentationResourcesapplicationToken(this)
    defineRuCoralCc3PresentationResourcesnotificationIcon(this)
  }

/**
 * Extension for configuration
 *
 */
fun SplashModule.getModule(): Module = getRu_coral_cc3_presentation_splash_SplashModule()
