/*
 * Builds a Koin module with two view models, one for editing group receivers and one for listing
 * them, both also bound to MviViewModel. It then makes the same base use-case and resource define
 * calls as the favorites module, plus five calls for group-receiver use cases. getModule on
 * GroupReceiversModule forwards to the top-level builder. Dependencies are fetched only when a
 * view model is created, so the define calls may come after the view models that need them.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.group_receivers.edit.GroupReceiversEditViewModel
import ru.garrorel.cc3.presentation.group_receivers.list.GroupReceiversViewModel

/**
 * Ignores its receiver and returns a freshly built module from the builder on every call.
 */
public fun ru.garrorel.cc3.presentation.group_receivers.GroupReceiversModule.getModule(): Module {
    return getRu_coral_cc3_presentation_group_receivers_GroupReceiversModule()
}
/**
 * Both viewModel factories discard the injection parameters and fill their constructors with
 * get(): four arguments for the edit view model and three for the list one. Each argument is
 * resolved by parameter type from the modules loaded when the view model is requested, so a
 * missing definition shows up then and not while this block runs. Both definitions carry the
 * MviViewModel binding, so that type alone matches two definitions in this module.
 */
fun getRu_coral_cc3_presentation_group_receivers_GroupReceiversModule(): Module = module(moduleDeclaration = {
    viewModel { _ -> GroupReceiversEditViewModel(get(), get(), get(), get()) } bind(MviViewModel::class)
    viewModel { _ -> GroupReceiversViewModel(get(), get(), get()) } bind(MviViewModel::class)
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
    defineRuCoralCc3DomainGroup_receiversDeleteGroupReceiverUseCase()
    defineRuCoralCc3DomainGroup_receiversSetSelectedGroupReceiverUseCase()
    defineRuCoralCc3DomainGroup_receiversGetGroupReceiversUseCase()
    defineRuCoralCc3DomainGroup_receiversGetMemberByIdUseCase()
    defineRuCoralCc3DomainGroup_receiversAddGroupReceiverUseCase()
    defineRuCoralCc3PresentationResourcesnotificationChannelName()
    defineRuCoralCc3PresentationResourcesapplicationToken()
    defineRuCoralCc3PresentationResourcesnotificationIcon()
}
)
