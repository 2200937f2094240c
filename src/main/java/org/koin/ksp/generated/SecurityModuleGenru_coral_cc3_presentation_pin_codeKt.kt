/*
 * Builds the Koin module for the pin-code and code-password screens. It registers sixteen
 * ViewModel definitions, and each one pulls its constructor arguments from the container with
 * get<T>() and is also bound to MviViewModel. The module then runs a series of define* extension
 * calls on the same receiver, which put the use-case and resource definitions into this module.
 * The public top-level property and the SecurityModule.module extension both hand back a freshly
 * built Module on every read.
 */
package org.koin.ksp.generated

import androidx.lifecycle.SavedStateHandle
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.garrorel.cc3.domain.base.usecases.DeletePinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.IsOnboardingRequiredUseCase
import ru.garrorel.cc3.domain.base.usecases.LogoutUseCase
import ru.garrorel.cc3.domain.base.usecases.SetBalanceMaskedUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.AddCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.CheckBiometricAvailabilityUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.CheckCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.ResetCodePasswordUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SavePinCodeAndCheckBiometricUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SetBiometricEnabledUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SubscribeBiometricStatusUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.UpdateBiometricStateUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.VerifyCodeUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.pin_code.SecurityModule
import ru.garrorel.cc3.presentation.pin_code.code_password.auth.CodePasswordAuthViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.confirm.CodePasswordConfirmViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.create.CodePasswordCreateViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.error.CodePasswordErrorViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.recovery.CodePasswordRecoveryViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.reset.CodePasswordResetViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.setup.CodePasswordSetupViewModel
import ru.garrorel.cc3.presentation.pin_code.code_password.success.CodePasswordSuccessViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth.PinCodeAuthViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric.PinCodeBiometricViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm.PinCodeConfirmViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create.PinCodeCreateViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error.PinCodeErrorViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings.PinCodeSettingsViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup.PinCodeSetupViewModel
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success.PinCodeSuccessViewModel

/**
 * The getter has no backing field, so each read runs module {} again and returns a new Module
 * object with identical definitions; two reads give two distinct modules rather than a shared one.
 */
public val ru_garrorel_cc3_presentation_pin_code_SecurityModule: Module
  get() = module {
  // Naming the receiver makes the ViewModel definitions and the later define* calls all write into
  // this one module instance.
  val viewModelModule : Module = this
  // The lambda body runs only when this ViewModel is requested, not when the module is built. That
  // is why use cases defined further down still resolve here. The ignored `_` parameter means any
  // parametersOf values passed at injection are dropped. `bind` adds MviViewModel as a secondary
  // type, so the definition can be looked up by that shared type as well as by its own class.
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordAuthViewModel(get<CheckCodeAndUpdateProfileUseCase>(qualifier = null, parameters = null), get<ResetCodePasswordUseCase>(qualifier = null, parameters = null), get<SavedStateHandle>(qualifier = null, parameters = null)) } bind MviViewModel::class
  // SavedStateHandle is requested like any other dependency. This definition therefore resolves
  // only where the container can supply a handle for the ViewModel being created, such as when it
  // is obtained through Koin's ViewModel factory.
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordConfirmViewModel(get<AddCodeAndUpdateProfileUseCase>(qualifier = null, parameters = null), get<SavedStateHandle>(qualifier = null, parameters = null)) } bind MviViewModel::class
  // This constructor takes no arguments, so the definition only gives the screen Koin-managed
  // ViewModel creation and the MviViewModel binding.
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordCreateViewModel() } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordErrorViewModel() } bind MviViewModel::class
  // ResetCodePasswordUseCase is also requested by CodePasswordAuthViewModel. Whether both get the
  // same instance depends on the definition kind that its define call registers, not on anything
  // in these lines.
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordRecoveryViewModel(get<FetchProfileUseCase>(qualifier = null, parameters = null), get<ResetCodePasswordUseCase>(qualifier = null, parameters = null), get<VerifyCodeUseCase>(qualifier = null, parameters = null)) } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordResetViewModel(get<FetchProfileUseCase>(qualifier = null, parameters = null)) } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordSetupViewModel() } bind MviViewModel::class
  // SetBalanceMaskedUseCase comes from the base use-case group and is defined further down at the
  // SetBalanceMaskedUseCase define call.
  viewModelModule.viewModel(qualifier = null) { _ -> CodePasswordSuccessViewModel(get<SetBalanceMaskedUseCase>(qualifier = null, parameters = null), get<SavedStateHandle>(qualifier = null, parameters = null)) } bind MviViewModel::class
  // The arguments are passed by position, so this get order must match the constructor's parameter
  // order. If two parameters are reordered in the class, the types here must be swapped too, or
  // compilation fails.
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeAuthViewModel(get<GetPinCodeUseCase>(qualifier = null, parameters = null), get<IsOnboardingRequiredUseCase>(qualifier = null, parameters = null), get<LogoutUseCase>(qualifier = null, parameters = null), get<SubscribeBiometricStatusUseCase>(qualifier = null, parameters = null)) } bind MviViewModel::class
  // SetBiometricEnabledUseCase is shared with PinCodeSettingsViewModel; both resolve it through
  // the same pin_code define call below.
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeBiometricViewModel(get<CheckBiometricAvailabilityUseCase>(qualifier = null, parameters = null), get<SetBiometricEnabledUseCase>(qualifier = null, parameters = null)) } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeConfirmViewModel(get<SavePinCodeAndCheckBiometricUseCase>(qualifier = null, parameters = null), get<SavedStateHandle>(qualifier = null, parameters = null)) } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeCreateViewModel() } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeErrorViewModel() } bind MviViewModel::class
  // SubscribeBiometricStatusUseCase is the same type PinCodeAuthViewModel requests, so the
  // biometric status that both screens observe comes from one definition.
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeSettingsViewModel(get<SubscribeBiometricStatusUseCase>(qualifier = null, parameters = null), get<DeletePinCodeUseCase>(qualifier = null, parameters = null), get<SetBiometricEnabledUseCase>(qualifier = null, parameters = null), get<UpdateBiometricStateUseCase>(qualifier = null, parameters = null)) } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeSetupViewModel() } bind MviViewModel::class
  viewModelModule.viewModel(qualifier = null) { _ -> PinCodeSuccessViewModel() } bind MviViewModel::class
  // Each define* function is an extension on Module called with this module as receiver. Their
  // position after the viewModel lines does not affect resolution, because get<T>() is evaluated
  // lazily. A type requested above that is registered neither here nor in another loaded module
  // fails only when that ViewModel is created, with Koin's no-definition error.
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetLocaleUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetPinCodeUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesOpenSessionUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesCheckPermissionUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesLogoutUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesIsAuthorizedUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesCheckPinCodeExistsUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetUriForFileUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesDeleteProductFromCartUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesSubscribeBalanceMaskedUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesUpdateAndSubscribeCartQuantitiesUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetSystemInfoUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesCheckDuplicateEmailUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetCommunicationLanguagesAndLocaleUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesFetchCodeRequirementUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesFetchProfileUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesChangeQuantityProductInCartUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesAddProductToCartUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesSubscribeCartQuantitiesAndGroupReceiverUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesFetchGroupReceiverUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesSetBalanceMaskedUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetDeliveriesUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesCheckBalanceVisibilityToggleUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesMessagingHandleNotificationTokenUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetCurrentLocationUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByLocaleUseCase()
  // DeletePinCodeUseCase, registered here, is the dependency PinCodeSettingsViewModel asks for.
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesDeletePinCodeUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesGetPhoneMaskByCountryIdUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesAnalyticsLogAnalyticsEventUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesStoreProfileUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesIsOnboardingRequiredUseCase()
  viewModelModule.defineRuCoralCc3DomainBaseUsecasesChangeProductFavoriteUseCase()
  // From here the calls cover the pin_code domain use cases, including the biometric and
  // code-checking types that the ViewModels above depend on.
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesSetBiometricEnabledUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesAddCodeAndUpdateProfileUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesCheckCodeAndUpdateProfileUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesResetCodePasswordUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesSavePinCodeAndCheckBiometricUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesVerifyCodeUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesUpdateBiometricStateUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesSubscribeBiometricStatusUseCase()
  viewModelModule.defineRuCoralCc3DomainPin_codeUsecasesCheckBiometricAvailabilityUseCase()
  // The last three calls take their names from presentation resources rather than use cases. Like
  // the others, they only add definitions to this module.
  viewModelModule.defineRuCoralCc3PresentationResourcesnotificationChannelName()
  viewModelModule.defineRuCoralCc3PresentationResourcesapplicationToken()
  viewModelModule.defineRuCoralCc3PresentationResourcesnotificationIcon()
}

/**
 * Delegates to the top-level property, so accessing SecurityModule.module also builds a new Module
 * each time.
 */
public val SecurityModule.module: Module
  get() = ru_garrorel_cc3_presentation_pin_code_SecurityModule
