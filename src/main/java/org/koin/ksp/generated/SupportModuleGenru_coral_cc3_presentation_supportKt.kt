/*
 * Builds the Koin module for the support screens: three ViewModel definitions, then calls that
 * bring shared use cases, three support-specific use cases and resource values into the same
 * module. The extension on SupportModule forwards to this builder, so each call yields a new
 * Module. Constructor arguments are resolved by type from whatever modules are loaded, and only
 * when a ViewModel is created. A dependency absent from every loaded module therefore fails at
 * that moment rather than during loading.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.support.SupportModule
import ru.garrorel.cc3.presentation.support._main.SupportViewModel
import ru.garrorel.cc3.presentation.support.support_add_ticket.SupportAddTicketViewModel
import ru.garrorel.cc3.presentation.support.support_ticket_result.SupportTicketResultViewModel

/**
 * The shared use-case calls below match those in the splash builder one for one, so both modules
 * carry the same set of definitions.
 */
public fun getRu_coral_cc3_presentation_support_SupportModule(): Module = module {
    // Takes one constructor argument by type. Injection parameters are dropped because the lambda
    // discards its argument.
    viewModel { _ -> SupportViewModel(get()) } bind MviViewModel::class
    // Same pattern with two arguments. Like its neighbours it is also bound to MviViewModel, so a
    // lookup by that type alone does not pick out one screen; callers needing a specific ViewModel
    // should request its concrete class.
    viewModel { _ -> SupportAddTicketViewModel(get(), get()) } bind MviViewModel::class
    viewModel { _ -> SupportTicketResultViewModel(get()) } bind MviViewModel::class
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
    // These support-specific definitions follow the shared block. Their position does not matter,
    // because the ViewModel definitions above look up their arguments only when the ViewModels are
    // created.
    defineRuCoralCc3DomainSupportAddSupportTicketUseCase()
    defineRuCoralCc3DomainSupportGetSupportContactsUseCase()
    defineRuCoralCc3DomainSupportGetFilesTypeUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
  }

/**
 * Extension for configuration
 *
 */
fun SupportModule.getModule(): Module = getRu_coral_cc3_presentation_support_SupportModule()
