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
 * Each call builds a new Module. Dependencies inside are resolved only when DevMenuViewModel is
 * requested, not when the module loads.
 */
public fun getRu_coral_cc3_dev_menu_presentation_DevMenuModule(): Module = module {
    // A new DevMenuViewModel per request. It is also resolvable as MviViewModel, alongside other
    // view models bound the same way.
    factory { _ ->
        DevMenuViewModel(
            get<GetCachedNotificationTokenUseCase>()
        )
    } bind MviViewModel::class
    // Default definitions of the dependencies used above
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
    // The only dev-menu-specific definition here, supplying the use case DevMenuViewModel takes.
    // The other calls register the same defaults as the delivery module.
    defineRuCoralCc3Dev_menuDomainGetCachedNotificationTokenUseCase(this)
    defineRuCoralCc3PresentationResourcesnotificationChannelName(this)
    defineRuCoralCc3PresentationResourcesapplicationToken(this)
    defineRuCoralCc3PresentationResourcesnotificationIcon(this)
}

/**
 * Lets code holding a DevMenuModule obtain its Koin module. Each call returns a new Module
 * instance.
 */
public fun DevMenuModule.getModule(): Module =
    getRu_coral_cc3_dev_menu_presentation_DevMenuModule()
