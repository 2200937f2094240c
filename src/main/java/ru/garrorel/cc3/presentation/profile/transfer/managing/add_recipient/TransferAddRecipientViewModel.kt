package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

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
            initialState = State()
            // The entered id is stored at once; a complete id is also looked up. flatMapConcat
            // runs lookups one after another, so a second lookup starts only after the first
            // flow completes.
            intent<Intent.ChangeTextMemberIdIntent> {
                flatMapConcat { intent ->
                    RecipientIntentHandler(this@TransferAddRecipientViewModel, getTransferRecipientUseCase)(intent)
                }
            }
            // A found recipient is dropped, so the member id can be entered again.
            intent<Intent.ClickButtonRemoveRecipientIntent> {
                RemoveRecipientStateFlow(this, this@TransferAddRecipientViewModel)
            }
            // The amount must lie between the minimum and the points available.
            intent<Intent.ChangeTextPointsIntent> {
                ChangeTextStateFlow(this, this@TransferAddRecipientViewModel)
            }
            // Confirm hands the recipient and points back to the caller, then closes the screen.
            intent<Intent.ClickButtonConfirmIntent> {
                val confirmFlow = this
                flow { ConfirmEffectTransform(confirmFlow, this@TransferAddRecipientViewModel)(this) }
            }
            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBackOnCloseEffectMapper) }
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
