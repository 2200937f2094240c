/*
 * Builds the Koin module for the webview screen. It registers WebviewViewModel as a view model
 * whose three constructor arguments are looked up in the running Koin graph, and also binds it
 * under MviViewModel. The define calls that follow add the shared use case, webview use case and
 * resource definitions. The getModule extension on WebviewModule returns this same module, so code
 * holding a WebviewModule can load it without naming the top-level function.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

public fun getRu_coral_cc3_presentation_webview_WebviewModule(): Module = module  {
	// The three get() calls take their types from the constructor's parameters and run only when
	// the view model is created, so definitions added further down are still found. Binding
	// MviViewModel lets the same instance also be fetched by that base type.
	viewModel<ru.garrorel.cc3.presentation.webview.WebviewViewModel>(qualifier = null) { _ -> ru.garrorel.cc3.presentation.webview.WebviewViewModel(get(), get(), get()) } bind MviViewModel::class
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
	defineRuCoralCc3DomainWebviewGetWebviewDataUseCase()
	defineRuCoralCc3DomainWebviewDownloadFromWebViewUseCase()
	defineRuCoralCc3PresentationResourcesnotificationChannelName()
	defineRuCoralCc3PresentationResourcesapplicationToken()
	defineRuCoralCc3PresentationResourcesnotificationIcon()
}
/**
 * Ignores its receiver and builds a fresh module on every call, because the module block runs each
 * time.
 */
public fun ru.garrorel.cc3.presentation.webview.WebviewModule.getModule(): Module = getRu_coral_cc3_presentation_webview_WebviewModule()
