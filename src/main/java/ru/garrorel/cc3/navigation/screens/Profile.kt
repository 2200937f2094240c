/*
 * Declares the profile section's navigation destinations as a tree of kotlinx.serialization route
 * types, each implementing Screen. Pages that need no input are objects, while pages that need
 * input are data classes whose properties become the encoded route arguments, often pinned with
 * SerialName so the encoded keys survive property renames. Nesting only groups related pages, and
 * every nested type is still its own Screen. Some argument screens keep keys built by
 * ResultKey.resultKeyOf from fixed strings in a companion object, so all code using that screen
 * shares one instance per key.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

// Profile screens: file storage, group receivers and the other profile pages.
@Serializable
object Profile : Screen {
    /**
     * Objects like this take no arguments, so every navigation to them encodes the same route.
     */
    @Serializable
    data object BonusAccount : Screen

    @Serializable
    data object BonusTransfer : Screen

    @Serializable
    data object TransferManage : Screen

    @Serializable
    data object TransferDetails : Screen

    /**
     * The keys "points" and "month" are the ones the add-recipient screen reads.
     */
    @Serializable
    data class TransferAddRecipient(
        val points: Int,
        val month: String,
    ) : Screen {
        companion object {
            /**
             * Created once, when the companion is first initialised, from the literal recipient,
             * so every reference gets the same instance.
             */
            val RESULT_KEY_RECIPIENT = ResultKey.resultKeyOf("recipient")
        }
    }

    @Serializable
    data object SubscriptionEmail : Screen

    /**
     * The key "orderId" is the one the order details screen reads.
     */
    @Serializable
    data class OrderDetails(val orderId: Long) : Screen

    /**
     * Statements is a destination of its own and also groups the history, consumer and distributor
     * switch, and success pages.
     */
    @Serializable
    data object Statements : Screen {
        @Serializable
        data object History : Screen

        @Serializable
        data object ToConsumer : Screen

        @Serializable
        data object ToDistributor : Screen

        /**
         * Both values are absent after a switch to consumer, so they may be null.
         */
        @Serializable
        data class Success(
            val month: Int? = null,
            val year: Int? = null,
        ) : Screen
    }

    @Serializable
    data object About : Screen

    /**
     * The serialized key is "wallet_id", not the property name, so renaming walletId keeps encoded
     * routes compatible.
     */
    @Serializable
    data class CodePasswordAccess(
        @SerialName("wallet_id") val walletId: String
    ) : Screen {

        /**
         * CreateCode carries no wallet id, unlike its parent and Success.
         */
        @Serializable
        data object CreateCode : Screen

        /**
         * The code itself is serialized into this route under "code_password".
         */
        @Serializable
        data class ConfirmCode(
            @SerialName("code_password") val code: String
        ) : Screen

        @Serializable
        data object Reset : Screen

        @Serializable
        data object Recovery : Screen

        @Serializable
        data object Auth : Screen

        @Serializable
        data object Error : Screen

        /**
         * Carries its own wallet id under the same wallet_id key as the parent route.
         */
        @Serializable
        data class Success(
            @SerialName("wallet_id") val walletId: String
        ) : Screen
    }

    /**
     * Mirrors CodePasswordAccess with its own ConfirmCode, Success, Error and CreateCode. By
     * default kotlinx.serialization names a class by its fully qualified name, so same-named
     * nested types in the two groups encode as different routes.
     */
    @Serializable
    data class CodePasswordSetting(
        @SerialName("wallet_id")
        val walletId: String
    ) : Screen {
        @Serializable
        data object Setup : Screen
        @Serializable
        data object Error : Screen
        @Serializable
        data class Success(
            @SerialName("wallet_id")
            val walletId: String
        ) : Screen
        @Serializable
        data class ConfirmCode(
            @SerialName("code_password")
            val code: String
        ) : Screen
        @Serializable
        data object CreateCode : Screen
    }

    @Serializable
    data object Contacts : Screen {
        /**
         * Inside Contacts, the bare name List means this object, so a collection List used in this
         * scope needs the name kotlin.collections.List.
         */
        @Serializable
        object List : Screen

        /**
         * The encoded key stays "contact_id" even if contactId is renamed, so existing encoded
         * routes still decode.
         */
        @Serializable
        data class Details(@SerialName("contact_id") val contactId: Long) : Screen

        /**
         * An encoded route without contact_id still decodes, leaving contactId null.
         */
        @Serializable
        data class Edit(@SerialName("contact_id") val contactId: Long? = null) : Screen

        @Serializable
        data object DeviceContacts : Screen

        /**
         * AddNote, Labels and Notes give contactId no default, unlike Edit, so decoding a route
         * without contact_id throws instead of producing null.
         */
        @Serializable
        data class AddNote(@SerialName("contact_id") val contactId: Long) : Screen

        @Serializable
        data class Labels(@SerialName("contact_id") val contactId: Long) : Screen

        @Serializable
        data class Notes(
            @SerialName("contact_id")
            val contactId: Long,
        ) : Screen
    }

    /**
     * Profile.Details is a separate route from Edit.Details further down, because their qualified
     * serial names differ.
     */
    @Serializable
    data object Details: Screen

    /**
     * Edit is a plain object rather than a data object, so its toString is the default class name
     * with a hash, not the bare name.
     */
    @Serializable
    object Edit : Screen {
        @Serializable
        data class Address(
            @SerialName("profile_address")
            val address: String,
        ) : Screen {
            /**
             * The two keys are built from different strings, address and reason, so they stay
             * distinct for this one screen.
             */
            companion object {
                val RESULT_KEY_ADDRESS = ResultKey.resultKeyOf("address")

                val RESULT_KEY_REASON = ResultKey.resultKeyOf("reason")
            }
        }

        /**
         * communicationLanguage may be null, so this screen can be opened with no language set.
         */
        @Serializable
        data class CommunicationLanguages(
            @SerialName("communication_language")
            val communicationLanguage: String?
        ) : Screen {
            companion object {
                /**
                 * The key string matches the argument's SerialName, communication_language, but
                 * the two are separate literals and can change independently.
                 */
                val RESULT_KEY_COMMUNICATION_LANGUAGE = ResultKey.resultKeyOf("communication_language")
            }
        }

        @Serializable
        data object EmailOrPhone : Screen

        @Serializable
        object Details : Screen

        @Serializable
        data object Preferences : Screen

        /**
         * The email is encoded under "profile_email", so the property can be renamed freely, but
         * changing that name breaks decoding of arguments encoded before.
         */
        @Serializable
        data class Email(
            @SerialName("profile_email") val email: String,
        ) : Screen {
            companion object {
                val RESULT_KEY_EMAIL = ResultKey.resultKeyOf("email")
            }
        }

        @Serializable
        data object EditEmailPhoneCode : Screen

        @Serializable
        data object BirthYear : Screen

        /**
         * The list is encoded as "languages", so keep that name when renaming the property.
         */
        @Serializable
        data class ConsultationLanguages(
            @SerialName("languages")
            val consultationLanguages: List<String>,
        ) : Screen {
            companion object {
                /**
                 * The key string consultation_languages differs from the argument's encoded name,
                 * languages.
                 */
                val RESULT_KEY_CONSULTATION_LANGUAGES = ResultKey.resultKeyOf("consultation_languages")
            }
        }

        @Serializable
        data object BodyLanguages : Screen
    }

    /**
     * type has no SerialName, so renaming it changes its encoded name.
     */
    @Serializable
    data class DisableTwoFactor(
        @SerialName("contact") val contact: String,
        val type: SendCodeType,
    ) : Screen

    /**
     * DisableTwoFactor above compiles only if SendCodeType has a serializer, because the plugin
     * needs one for every property. This verification page takes no arguments.
     */
    @Serializable
    object DisableTwoFactorVerification : Screen

    /**
     * MoveToCanada and MoveToUsa are separate argument-free objects, so each route identifies its
     * target by type alone.
     */
    @Serializable
    data object MoveToCanada : Screen

    @Serializable
    data object MoveToUsa : Screen

    @Serializable
    data object Information : Screen

    @Serializable
    data object Notifications : Screen

    @Serializable
    data object FileStorage : Screen {
        @Serializable
        data object Catalog : Screen

        /**
         * Property names become serialized field names by default, so renaming id, name or link
         * changes the encoded form of this screen.
         */
        @Serializable
        data class Viewer(val id: Long, val name: String, val link: String) : Screen {
            /**
             * This key sits beside Viewer's own id argument but is a separate value, not derived
             * from that property.
             */
            companion object {
                /**
                 * Key built from the string "file_id"; changing that string changes the key.
                 */
                val RESULT_FILE_ID = ResultKey.resultKeyOf("file_id")
            }
        }
    }

    @Serializable
    data object Offices : Screen

    @Serializable
    data object MyConsultants : Screen

    /**
     * Both a screen itself and the parent of its nested List and Edit screens.
     */
    @Serializable
    data object GroupReceivers : Screen {

        /**
         * List and Edit take no arguments, so nothing in these routes identifies a particular
         * receiver.
         */
        @Serializable
        data object List : Screen

        @Serializable
        data object Edit : Screen
    }

    @Serializable
    data object PrivacySecurity : Screen {

        @Serializable
        data object Setup : Screen
        @Serializable
        data object Settings : Screen
        /**
         * The entered PIN is carried in the serialized route under the key pin_code, so renaming
         * the property leaves the key unchanged, but editing SerialName changes it.
         */
        @Serializable
        data class ConfirmPin(@SerialName("pin_code") val code: String) : Screen
        /**
         * CreatePin has no arguments. Only ConfirmPin carries a PIN in its route.
         */
        @Serializable
        data object CreatePin : Screen
        @Serializable
        data object Biometric : Screen
        /**
         * Success and Error here are distinct from the same names in the code-password groups,
         * because their qualified serial names differ.
         */
        @Serializable
        data object Success : Screen
        @Serializable
        data object Error : Screen
        @Serializable
        data object Privacy : Screen
    }
}
