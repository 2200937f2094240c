/*
 * Drives the privacy and security screen as an MVI view model: setup wires each intent type to a
 * flow that calls a use case and maps its results into reducers over State. The flags travel as
 * the domain Privacy on the use-case side and as State.PrivacyViewObject in state, converted by
 * toViewObject and toObject. Each switch update reads currentState.privacy when its intent
 * arrives, sends the changed copy to UpdatePrivacyUseCase, and writes the new flags only after the
 * use case emits. Loading and error covers come from the indicator objects passed to
 * indicateLoading.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Privacy
import ru.garrorel.cc3.domain.base.usecases.GetPinCodeUseCase
import ru.garrorel.cc3.domain.profile.privacy.GetPrivacyUseCase
import ru.garrorel.cc3.domain.profile.privacy.UpdatePrivacyUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class PrivacyViewModel(internal val updatePrivacyUseCase: UpdatePrivacyUseCase,
                                internal val getPrivacyUseCase: GetPrivacyUseCase,
                                internal val getPinCodeUseCase: GetPinCodeUseCase) : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            initialState = State()
            // Runs once on start and again on every FirstBindIntent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                doFetchProfile()
            }
            intent<Intent.ChangeCheckedEmailIntent> {
                doUpdateEmail()
            }
            intent<Intent.ChangeCheckedPhoneIntent> {
                doUpdatePhone()
            }
            intent<Intent.ChangeCheckedMessengersIntent> {
                doUpdateMessengers()
            }
            intent<Intent.ChangeCheckedPurchasesIntent> {
                doUpdatePurchases()
            }
            intent<Intent.ChangeCheckedDenyRegistrationIntent> {
                doUpdateRegistrationPhone()
            }
            // getPinCodeUseCase is called anew on each click, and flatMapLatest cancels the
            // previous click's flow if it is still running.
            intent<Intent.ClickButtonPinCodeIntent> {
                // A saved PIN code opens its settings, otherwise the PIN code setup.
                flatMapLatest { PrivacyEffectFlow(getPinCodeUseCase(), this@PrivacyViewModel) }
            }
            intent<Intent.ClickBackAppBarIntent> {
                // Back only emits NavigateBackEffect and leaves the state unchanged.
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }
        }
    }

    /**
     * Arguments are positional, so their order must follow the PrivacyViewObject constructor;
     * toObject is the reverse mapping and uses the same field order.
     */
    fun toViewObject(privacy: Privacy): State.PrivacyViewObject {
        return State.PrivacyViewObject(
                privacy.hideEmail,
                privacy.hidePhone,
                privacy.hideMessengers,
                privacy.hidePurchases,
                privacy.denyRegistrationByPhone
        )
    }

    /**
     * Builds the domain Privacy sent to UpdatePrivacyUseCase, again by position and in the same
     * field order as toViewObject.
     */
    fun toObject(viewObject: State.PrivacyViewObject): Privacy {
        return Privacy(
                viewObject.hideEmail,
                viewObject.hidePhone,
                viewObject.hideMessengers,
                viewObject.hidePurchases,
                viewObject.denyRegistrationByPhone
        )
    }

    /**
     * Each FirstBindIntent restarts the fetch, flatMapLatest cancels one still in progress, and
     * every Privacy the use case emits replaces state.privacy through SetPrivacyState.
     */
    private fun Flow<Unit>.doFetchProfile() =
        flatMapLatest {
            getPrivacyUseCase()
                    .map { state(SetPrivacyState(this@PrivacyViewModel, it)) }
                    .indicateLoading(ProfileLoadingIndicator(this@PrivacyViewModel))
        }

    /**
     * Sends the current flags with hideEmail set to the intent's value: with all flags false and
     * isActive true, the use case gets Privacy(true, false, false, false, false). The snapshot is
     * taken when the intent arrives, and SetEmailChecked writes that snapshot back rather than
     * reading state at reduce time.
     */
    private fun Flow<Intent.ChangeCheckedEmailIntent>.doUpdateEmail() =
        flatMapLatest { intent ->
            val privacy = currentState.privacy
            updatePrivacyUseCase(toObject(privacy.copy(hideEmail = intent.isActive)))
                    .map { state(SetEmailChecked(privacy, intent)) }
                    .indicateLoading(EmailLoadingIndicator(this@PrivacyViewModel, intent))
        }

    /**
     * Same pattern for hidePhone; a newer phone intent cancels this update through flatMapLatest
     * before its reducer runs.
     */
    private fun Flow<Intent.ChangeCheckedPhoneIntent>.doUpdatePhone() =
        flatMapLatest { intent ->
            val privacy = currentState.privacy
            updatePrivacyUseCase(toObject(privacy.copy(hidePhone = intent.isActive)))
                    .map { state(SetPhoneChecked(privacy, intent)) }
                    .indicateLoading(PhoneIndicateLoading(this@PrivacyViewModel, intent))
        }

    private fun Flow<Intent.ChangeCheckedMessengersIntent>.doUpdateMessengers() =
        flatMapLatest { intent ->
            val privacy = currentState.privacy
            updatePrivacyUseCase(toObject(privacy.copy(hideMessengers = intent.isActive)))
                    .map { state(MessengersPrivacyUpdate(privacy, intent)) }
                    .indicateLoading(MessengersIndicateLoading(this@PrivacyViewModel, intent))
        }

    private fun Flow<Intent.ChangeCheckedPurchasesIntent>.doUpdatePurchases() =
        flatMapLatest { intent ->
            val privacy = currentState.privacy
            updatePrivacyUseCase(toObject(privacy.copy(hidePurchases = intent.isActive)))
                    .map { state(PurchasesPrivacyUpdate(privacy, intent)) }
                    .indicateLoading(PurchasesIndicateLoading(this@PrivacyViewModel, intent))
        }

    /**
     * Maps the deny-registration switch to denyRegistrationByPhone, the last positional field in
     * both conversions.
     */
    private fun Flow<Intent.ChangeCheckedDenyRegistrationIntent>.doUpdateRegistrationPhone() =
        flatMapLatest { intent ->
            val privacy = currentState.privacy
            updatePrivacyUseCase(toObject(privacy.copy(denyRegistrationByPhone = intent.isActive)))
                    .map { state(DenyRegistrationPrivacyUpdate(privacy, intent)) }
                    .indicateLoading(DenyRegistrationIndicateLoading(this@PrivacyViewModel, intent))
        }
}
