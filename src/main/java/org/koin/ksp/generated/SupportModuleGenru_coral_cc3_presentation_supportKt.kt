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
 * This repeats the splash module's base use case registrations, so loading both modules declares
 * those definitions twice.
 */
public fun getRu_coral_cc3_presentation_support_SupportModule(): Module = module {
    // Parameters passed at injection are discarded by the ignored lambda argument. The single
    // constructor argument is resolved by type when the view model is created, and creation fails
    // there if no matching definition is loaded.
    viewModel { _ -> SupportViewModel(get()) } bind MviViewModel::class
    // All three view models share MviViewModel as a secondary type, so a lookup by that type alone
    // does not single one out. Resolve each one by its own class.
    viewModel { _ -> SupportAddTicketViewModel(get(), get()) } bind MviViewModel::class
    viewModel { _ -> SupportTicketResultViewModel(get()) } bind MviViewModel::class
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
    // These support-specific use cases follow the shared list and are registered only through this
    // module.
    defineRuCoralCc3DomainSupportAddSupportTicketUseCase(this)
    defineRuCoralCc3DomainSupportGetSupportContactsUseCase(this)
    defineRuCoralCc3DomainSupportGetFilesTypeUseCase(this)
    defineRuCoralCc3PresentationResourcesnotificationChannelName(this)
    defineRuCoralCc3PresentationResourcesapplicationToken(this)
    defineRuCoralCc3PresentationResourcesnotificationIcon(this)
  }

/**
 * Extension for configuration
 *
 */
fun SupportModule.getModule(): Module = getRu_coral_cc3_presentation_support_SupportModule()
