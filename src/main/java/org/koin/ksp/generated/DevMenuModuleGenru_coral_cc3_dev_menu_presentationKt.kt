/*
 * Builds a Koin Module holding the developer-menu view model plus the same use-case and resource
 * definitions listed for the delivery module, with a cached-notification-token definition in place
 * of the two country ones. The view model factory runs lazily at resolution time, so the get()
 * inside it finds definitions added later in the block. JvmName fixes the JVM class that holds
 * these top-level functions, and Java callers reference them by that name. DevMenuModule.getModule
 * is the entry point and delegates to the builder.
 */
@file:JvmName("DevMenuModuleGenru_coral_cc3_dev_menu_presentationKt")

package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.garrorel.cc3.dev_menu.domain.GetCachedNotificationTokenUseCase
import ru.garrorel.cc3.dev_menu.presentation.DevMenuModule
import ru.garrorel.cc3.dev_menu.presentation.DevMenuViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

/**
 * Each call builds a new Module object, and nothing is cached between calls.
 */
public fun getRu_coral_cc3_dev_menu_presentation_DevMenuModule(): Module = module {
    // A new DevMenuViewModel is created on each lookup, and bind also registers it under
    // MviViewModel. A missing GetCachedNotificationTokenUseCase surfaces as a Koin error only when
    // this factory is resolved.
    factory { _ ->
        DevMenuViewModel(
            get<GetCachedNotificationTokenUseCase>()
        )
    } bind MviViewModel::class
    // Default definitions of the dependencies used above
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
    defineRuCoralCc3Dev_menuDomainGetCachedNotificationTokenUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
}

/**
 * The DevMenuModule receiver is ignored, so every instance returns equivalent definitions.
 */
public fun DevMenuModule.getModule(): Module =
    getRu_coral_cc3_dev_menu_presentation_DevMenuModule()
