/*
 * Drives the second step of referral registration, where the user sets a password and toggles the
 * rules, policy and marketing checkboxes before submitting. Inside setup, each Intent is routed to
 * a handler that returns a new State, emits an Effect for navigation or focus, or both. The
 * lose-focus handler and buildRegistrationData read currentState when they run, so they see
 * whatever earlier intents have already applied. Profile data from the previous step arrives
 * through SavedStateHandle under the companion's keys and is joined with the typed password. The
 * shared passwordValidator backs both the on-blur error and checkFieldsValidation.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.RegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.Validator
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class RegistrationReferralStep2ViewModel(
  handle: SavedStateHandle,
  internal val registerUseCase: RegisterUseCase
) : MviViewModel<Intent, Effect, State>() {

  init {
    setup {
      // Starting State comes from its default constructor, and the handle is not read at startup.
      initialState = State()
      intent<Intent.ClickBackAppBarIntent> {
        // The pair keeps the state unchanged and lists one effect builder, so this click only
        // emits NavigateBackEffect; the other pure-navigation intents below use the same shape.
        map { { state: State -> state } to listOf({ _: State -> Effect.NavigateBackEffect }) }
      }
      intent<Intent.ClickTextRulesIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.NavigateToRulesEffect }) }
      }
      intent<Intent.ClickTextPolicyIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.NavigateToPolicyEffect }) }
      }
      // isNextButtonEnable is computed from the updated state, so the new checkbox value counts.
      intent<Intent.ChangeCheckedRulesIntent> {
        map { state(ToggleRulesChecked(this@RegistrationReferralStep2ViewModel)) }
      }
      intent<Intent.ChangeCheckedPolicyIntent> {
        map { state(TogglePolicyChecked(this@RegistrationReferralStep2ViewModel)) }
      }
      intent<Intent.ChangeCheckedMarketingIntent> {
        map { state(ToggleMarketingChecked(this@RegistrationReferralStep2ViewModel)) }
      }
      intent<Intent.LoseFocusPasswordIntent> {
        // Validates the current text when the intent arrives; only the error changes,
        // isNextButtonEnable is left to the edit handlers.
        map { currentState.passwordTextFieldData.text }
          .validateWith(passwordValidator)
          // errors holds the validators the password failed
          .map { state(SetPasswordError(UiText(R.string.registration_step3_password_error))) }
      }
      // Each edit clears the error, so the error shows again only after an explicit validation.
      intent<Intent.ChangeTextPasswordIntent> {
        // Unlike the toggles, this handler passes the intent itself, so the new text comes from
        // the event and not from currentState.
        map { intent -> state(ApplyPasswordText(intent, this@RegistrationReferralStep2ViewModel)) }
      }
      intent<Intent.ClickButtonShowPasswordIntent> {
        map { state(TogglePasswordVisible) }
      }
      intent<Intent.ClickKeyboardDoneIntent> {
        map { effect(ToClearFocusEffect) }
      }
      intent<Intent.ClickOutsideTextFieldIntent> {
        map { effect(ToSecondClearFocusEffect) }
      }
      intent<Intent.ClickButtonSupportIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.NavigateToSupportEffect }) }
      }
      // transformLatest cancels a registration still in flight when a new click arrives, so only
      // the latest attempt emits its result. 409 (HTTP Conflict) means the user already exists and
      // opens the duplicate sheet.
      intent<Intent.ClickButtonNextIntent> {
        transformLatest { ClickNextTransform(this@RegistrationReferralStep2ViewModel, handle)(this, it) }
      }
      intent<Intent.ClickButtonRestoreAccessIntent> {
        map { effect(ToNavigateToPasswordRecoveryEffect) }
      }
      intent<Intent.ClickButtonMakeChangesIntent> {
        // The payload is built when the click is handled, so it carries the password typed at that
        // moment; a missing handle argument throws here.
        map { effect(ToNavigateToMakeChangeEffect(buildRegistrationData(handle))) }
      }
      intent<Intent.DismissBottomSheetIntent> {
        map { state(ResetEmailTaken) }
      }
      intent<Intent.ClickActionCloseIntent> {
        map { { state: State -> state } to listOf({ _: State -> Effect.NavigateOutOfRegistrationEffect }) }
      }
    }
  }

  /**
   * Returns true only when the password passes passwordValidator and both the rules and policy
   * boxes are checked; marketing is not required. For example, "Abcd1234" with both boxes ticked
   * gives true, but "abcd1234" fails because it has no uppercase letter.
   */
  internal fun checkFieldsValidation(state: State): Boolean {
    val isPasswordValid = passwordValidator.validate(state.passwordTextFieldData.text)
    return isPasswordValid && state.isRulesChecked && state.isPolicyChecked
  }

  /**
   * The payload is assembled positionally, so the argument order must match RegistrationData's
   * constructor. Each requireNotNull throws IllegalArgumentException when a key is absent or null.
   * Birthday is read as Number, so a stored Int or Long both become Long. The password comes from
   * currentState, not from the handle.
   */
  internal fun buildRegistrationData(handle: SavedStateHandle): RegistrationData {
    return RegistrationData(
      requireNotNull(handle.get<String>(ARGUMENT_SURNAME)),
      requireNotNull(handle.get<String>(ARGUMENT_NAME)),
      requireNotNull(handle.get<String>(ARGUMENT_PATRONYMIC)),
      requireNotNull(handle.get<String>(ARGUMENT_EMAIL)),
      requireNotNull(handle.get<String>(ARGUMENT_PHONE_NUMBER)),
      requireNotNull(handle.get<Number>(ARGUMENT_BIRTHDAY)).toLong(),
      requireNotNull(handle.get<String>(ARGUMENT_GENDER)),
      requireNotNull(handle.get<String>(ARGUMENT_COUNTRY_ID)),
      requireNotNull(handle.get<String>(ARGUMENT_CITY)),
      requireNotNull(handle.get<String>(ARGUMENT_CONSULTANT_ID)),
      requireNotNull(handle.get<String>(ARGUMENT_REGISTERED_PHONE)),
      requireNotNull(handle.get<Boolean>(ARGUMENT_AUTOFIT)),
      true,
      currentState.passwordTextFieldData.text,
    )
  }

  companion object {

    /**
     * Held in the companion, so all instances share one validator. isLowerCase, isUpperCase and
     * isDigit are Unicode checks, so non-Latin letters and digits also count.
     */
    private val passwordValidator: ComplexValidator = validator {
      +MinLengthValidator(6)
      // requires at least one lowercase letter, one uppercase letter and one digit
      +object : Validator {
        override fun validate(value: String): Boolean =
          value.any { it.isLowerCase() } && value.any { it.isUpperCase() } && value.any { it.isDigit() }
      }
    }

    /**
     * These are the keys under which the previous screen must place its arguments;
     * buildRegistrationData expects Strings for all of them except birthday, which is a number,
     * and autofit, which is a Boolean.
     */
    const val ARGUMENT_SURNAME = "surname"
    const val ARGUMENT_NAME = "name"
    const val ARGUMENT_PATRONYMIC = "patronymic"
    const val ARGUMENT_BIRTHDAY = "birthday"
    const val ARGUMENT_GENDER = "gender"
    const val ARGUMENT_EMAIL = "email"
    const val ARGUMENT_PHONE_NUMBER = "phone_number"
    const val ARGUMENT_COUNTRY_ID = "country_id"
    const val ARGUMENT_CITY = "city"
    const val ARGUMENT_CONSULTANT_ID = "consultant_id"
    const val ARGUMENT_REGISTERED_PHONE = "registered_phone"
    const val ARGUMENT_AUTOFIT = "autofit"

  }
}
