/*
 * Drives the last step of new-user registration, where the user sets a password and ticks the
 * consent boxes. Each intent in the setup block is mapped to a state reducer or a one-off effect.
 * The next-button click checks the form first, then builds RegistrationData from the navigation
 * arguments in the SavedStateHandle plus the password held in state. It passes that data to the
 * register use case and turns the result into navigation, event logging, failure handling and
 * loading indication. Make-changes navigation rebuilds the same data, so both need every argument
 * present.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.RegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.Validator
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator
import ru.garrorel.cc3.presentation.resources.R

/**
 * The handle is a plain constructor parameter, not a stored property. It is reached only through
 * the setup lambdas that capture it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class RegistrationNewStep3ViewModel(
    handle: SavedStateHandle,
    internal val registerUseCase: RegisterUseCase,
    internal val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * Shared by the focus-loss check and checkFieldsValidation, so the inline error and the
         * submit gate apply the same rules. For example, "abc12" is below six characters, and "abc
         * 123" has seven characters but contains a space, which fails the second check.
         */
        private val passwordValidator: ComplexValidator = validator {
            +MinLengthValidator(6)
            +object : Validator {
                // An empty string passes this check because none returns true on no characters;
                // the length check is what rejects it.
                override fun validate(data: String): Boolean = data.none { it.isWhitespace() }
            }
        }
        /**
         * These keys must match the ones the earlier steps put into the SavedStateHandle, because
         * getRegistrationData requires every one of them to be present.
         */
        internal const val ARGUMENT_SURNAME = "surname"
        internal const val ARGUMENT_NAME = "name"
        internal const val ARGUMENT_PATRONYMIC = "patronymic"
        /**
         * The birthday is read as a Number and converted with toLong, so both an Int and a Long
         * stored under this key are accepted.
         */
        internal const val ARGUMENT_BIRTHDAY = "birthday"
        internal const val ARGUMENT_GENDER = "gender"
        internal const val ARGUMENT_EMAIL = "email"
        internal const val ARGUMENT_PHONE_NUMBER = "phone_number"
        internal const val ARGUMENT_COUNTRY_ID = "country_id"
        internal const val ARGUMENT_CITY = "city"
        internal const val ARGUMENT_CONSULTANT_ID = "consultant_id"
        internal const val ARGUMENT_REGISTERED_PHONE = "registered_phone"
        internal const val ARGUMENT_AUTOFIT = "autofit"
    }

    init {
        setup {
            initialState = State()
            intent<Intent.ChangeTextPasswordIntent> {
                // The reducer receives both the intent and the view model, so the new text comes
                // from the intent, not from current state.
                map { intent -> state(ChangePasswordTextReducer(intent, this@RegistrationNewStep3ViewModel)) }
            }
            // Errors are computed only when the field loses focus, never while typing, and the
            // next edit clears them again.
            intent<Intent.LoseFocusPasswordIntent> {
                // The text is read from currentState at the moment focus is lost, so it reflects
                // the last ChangeTextPasswordIntent already reduced.
                map { currentState.passwordTextFieldData.text }
                    .validateWith(passwordValidator)
                    .map { state(PasswordErrorReducer(UiText(R.string.registration_step3_password_error))) }
            }
            intent<Intent.ClickButtonShowPasswordIntent> {
                map { state(TogglePasswordVisibilityReducer) }
            }
            intent<Intent.ClickKeyboardDoneIntent> {
                map { effect(ClearFocusReducer) }
            }
            intent<Intent.ClickOutsideTextFieldIntent> {
                map { effect(ClearFocusOtherReducer) }
            }
            intent<Intent.ChangeCheckedRulesIntent> {
                map { state(ToggleRulesCheckedReducer(this@RegistrationNewStep3ViewModel)) }
            }
            intent<Intent.ChangeCheckedMarketingIntent> {
                map { state(ToggleMarketingCheckedReducer(this@RegistrationNewStep3ViewModel)) }
            }
            intent<Intent.ChangeCheckedPolicyIntent> {
                map { state(UpdatePolicyCheckedAction(this@RegistrationNewStep3ViewModel)) }
            }
            intent<Intent.ClickTextRulesIntent> {
                map { effect(NavigateToRulesAction) }
            }
            intent<Intent.ClickTextPolicyIntent> {
                map { effect(NavigateToPolicyAction) }
            }
            intent<Intent.ClickButtonNextIntent> {
                // flatMapLatest cancels a registration flow that is still running when another
                // click arrives. A second tap therefore restarts the request instead of queuing a
                // second one.
                flatMapLatest {
                    // An invalid form emits nothing, so the click changes nothing and loading is
                    // never set.
                    if (!checkFieldsValidation(currentState)) return@flatMapLatest emptyFlow()

                    // The data is built once and reused, so the request and the success navigation
                    // carry the same instance, including the password read from state at this
                    // point.
                    val data = getRegistrationData(handle)

                    // Flow.catch only sees upstream failures. It therefore handles errors from the
                    // use case, the success mapping and the event logger, but not from the
                    // operators placed after it.
                    registerUseCase(data)
                        .map {
                            // snapshot groups the cover reset and the success navigation into one
                            // emission, so both apply together.
                            snapshot {
                                state { copy(coverState = null) }
                                effect(NavigateToSuccessAction(data))
                            }
                        }
                        .flatMapThrough(SignUpEventLogger(this@RegistrationNewStep3ViewModel))
                        .catch { SignUpFailureHandler(this@RegistrationNewStep3ViewModel)(this, it) }
                        .handleUnauthorizedError(RestartAppHandler(this@RegistrationNewStep3ViewModel))
                        // A duplicate registration (409) opens the dialog; other failures show
                        // the error cover with a retry.
                        .indicateLoading(IndicateLoadingHandler(this@RegistrationNewStep3ViewModel))
                }
            }
            intent<Intent.DismissBottomSheetIntent> {
                // Closing the sheet only resets the related state and emits no navigation.
                map { state(ResetEmailTakenAction) }
            }
            intent<Intent.ClickButtonMakeChangesIntent> {
                // The data is rebuilt from the handle and the current password at click time. It
                // throws if any argument is missing, just as submission does.
                map { effect(NavigateToMakeChangeAction(getRegistrationData(handle))) }
            }
            intent<Intent.ClickButtonRestoreAccessIntent> {
                map { effect(NavigateToPasswordRecoveryAction) }
            }
            intent<Intent.ClickButtonSupportIntent> {
                map { effect(NavigateToSupportAction) }
            }
            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBackAction) }
            }
            intent<Intent.ClickActionCloseIntent> {
                map { effect(NavigateOutOfRegistrationReducer) }
            }
        }
    }

    /**
     * The marketing checkbox is not part of this gate. For example, a valid password with rules
     * checked but policy unchecked returns false.
     */
    internal fun checkFieldsValidation(state: State): Boolean {
        val isPasswordValid = passwordValidator.validate(state.passwordTextFieldData.text)
        return isPasswordValid && state.isRulesChecked && state.isPolicyChecked
    }

    /**
     * The password comes from the current state rather than the handle, and privacy is always sent
     * as true.
     */
    internal fun getRegistrationData(handle: SavedStateHandle): RegistrationData = with(handle) {
        // Each requireNotNull throws IllegalArgumentException when its key is absent or holds
        // null. Building stops at the first missing field.
        RegistrationData(
            surname = requireNotNull(get<String>(ARGUMENT_SURNAME)),
            name = requireNotNull(get<String>(ARGUMENT_NAME)),
            patronymic = requireNotNull(get<String>(ARGUMENT_PATRONYMIC)),
            email = requireNotNull(get<String>(ARGUMENT_EMAIL)),
            phone = requireNotNull(get<String>(ARGUMENT_PHONE_NUMBER)),
            birthday = requireNotNull(get<Number>(ARGUMENT_BIRTHDAY)).toLong(),
            gender = requireNotNull(get<String>(ARGUMENT_GENDER)),
            countryId = requireNotNull(get<String>(ARGUMENT_COUNTRY_ID)),
            city = requireNotNull(get<String>(ARGUMENT_CITY)),
            consultantId = requireNotNull(get<String>(ARGUMENT_CONSULTANT_ID)),
            registeredPhone = requireNotNull(get<String>(ARGUMENT_REGISTERED_PHONE)),
            autofit = requireNotNull(get<Boolean>(ARGUMENT_AUTOFIT)),
            privacy = true,
            password = currentState.passwordTextFieldData.text,
        )
    }
}
