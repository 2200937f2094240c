/*
 * Builds the dependency-injection module for phone number editing and phone mask selection. It
 * registers factories for two view models, runs a series of define calls inside the same module
 * block, and exposes the result through an extension property on PhoneNumberModule. Both view
 * models get their constructor dependencies by type at creation time, so these must be loaded
 * before either screen requests its view model.
 */
package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.phone_number.PhoneNumberModule
import ru.garrorel.cc3.presentation.phone_number.edit.PhoneEditViewModel
import ru.garrorel.cc3.presentation.phone_number.masks.MasksViewModel

/**
 * The getter rebuilds the module on every read, so callers never share one cached instance.
 */
public val ru_garrorel_cc3_presentation_phone_number_PhoneNumberModule: Module
    get() = module {
        // Three positional get() calls fill the three constructor parameters by type. If any of
        // them has no definition, Koin throws when the view model is requested, not when this
        // module loads.
        viewModel { _ -> PhoneEditViewModel(get(), get(), get()) } bind MviViewModel::class
        // Like PhoneEditViewModel above, this definition is exposed both as MasksViewModel and as
        // MviViewModel.
        viewModel { _ -> MasksViewModel(get(), get()) } bind MviViewModel::class
        // The define calls run in the listed order inside the module block, with the Module being
        // built as the implicit receiver.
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
        // Apart from the view models, this is the only entry that differs from the onboarding
        // module's list, which calls an onboarding define at this position.
        defineRuCoralCc3DomainPhone_numberGetListOfPhoneCodesUseCase()
        defineRuCoralCc3PresentationResourcesnotificationChannelName()
        defineRuCoralCc3PresentationResourcesapplicationToken()
        defineRuCoralCc3PresentationResourcesnotificationIcon()
    }

/**
 * Returns the top-level property whatever PhoneNumberModule instance it is read on.
 */
public val PhoneNumberModule.module: Module
    get() = ru_garrorel_cc3_presentation_phone_number_PhoneNumberModule
