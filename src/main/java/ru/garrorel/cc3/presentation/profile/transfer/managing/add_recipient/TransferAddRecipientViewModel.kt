package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onSessionExpired
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class TransferAddRecipientViewModel(
    handle: SavedStateHandle,
    getTransferRecipientUseCase: GetTransferRecipientUseCase
) :
    MviViewModel<Intent, Effect, State>() {

    /**
     * Result handed back to the caller; its parcel layout is id, name, avatar, then points.
     */
    data class OutputResult(
        val id: String,
        val name: String,
        val avatar: String,
        val points: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match the read order in createFromParcel, or fields come back
         * shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(avatar)
            parcel.writeInt(points)
        }

        /**
         * Android finds a parcelable's creator through a static field named CREATOR, which this
         * named companion provides.
         */
        companion object CREATOR : Parcelable.Creator<OutputResult> {
            /**
             * The non-null assertions hold because writeToParcel only writes non-null strings;
             * avatar is made non-null before construction.
             */
            override fun createFromParcel(parcel: Parcel): OutputResult {
                return OutputResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OutputResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val ARGUMENT_MONTH = "month"
        const val ARGUMENT_POINTS = "points"
        const val CODE_TRANSFER_IS_NOT_POSSIBLE = 406
        const val CODE_RECIPIENT_NOT_FOUND = 404
        const val CODE_REQUEST_VALIDATION = 400
        const val TRANSFER_MINIMUM_POINTS = 50
        const val MEMBER_ID_MAX_LENGTH = 7
    }

    /**
     * Both arguments are required; a missing key throws IllegalArgumentException. Points are read
     * as any Number and narrowed with toInt.
     */
    internal val _points = requireNotNull(handle.get<Number>(ARGUMENT_POINTS)).toInt()
    internal val _month = requireNotNull(handle.get<String>(ARGUMENT_MONTH))

    init {
        setup {
            setInitialState(State())
            intent<Intent.LookupRecipient> {
                // flatMapConcat runs lookups one after another, so a second lookup starts only
                // after the first flow completes.
                flatMapConcat { intent ->
                    getTransferRecipientUseCase(intent.id)
                        .map { recipient -> state(RecipientLoadedState(this@TransferAddRecipientViewModel, recipient)) }
                        .onSessionExpired(RestartAppEffectSupplier(this@TransferAddRecipientViewModel))
                        .indicateLoading(LoadingIndicatorHandler(this@TransferAddRecipientViewModel))
                }
            }
            intent<Intent.IncompleteRecipientId> {
                // A partial id drops the previously found recipient, so Next cannot act on a stale
                // match.
                map { state { state -> state.copy(recipient = null, isNextButtonVisible = false) } }
            }
            intent<Intent.InvalidRecipientId> {
                map {
                    state { state ->
                        state.copy(
                            error = UiText(R.string.transfer_add_recipient_error_request_validation),
                            isErrorVisible = true
                        )
                    }
                }
            }
            intent<Intent.AddRecipient> {
                // The threshold is inclusive: 49 points only shows the hint, while 50 returns the
                // result.
                transform { intent ->
                    if (intent.points < TRANSFER_MINIMUM_POINTS) {
                        emit(state { state ->
                            state.copy(info = UiText(R.string.transfer_add_recipient_substring_field_points, _points))
                        })
                    } else {
                        emit(effect {
                            Effect.ReturnResult(
                                OutputResult(
                                    intent.recipient.id,
                                    intent.recipient.name,
                                    intent.recipient.avatar.orEmpty(),
                                    intent.points
                                )
                            )
                        })
                    }
                }
            }
            intent<Intent.CorrectRecipientId> {
                // Clears only the error; the loaded recipient and the Next button state stay as
                // they are.
                map { state { state -> state.copy(error = null, isErrorVisible = false) } }
            }
        }
    }

    // Shortens the recipient's name to "Surname N."
    internal fun Recipient.toObject(): State.TransferRecipientViewObject {
        // For example, surname "Ab" and name "Cd" give "Ab C.".
        val resultName = "$surname ${name.firstOrNull()}."
        // Points in the view object always start at 0.
        return State.TransferRecipientViewObject(id.toString(), resultName, avatar, 0)
    }
}
