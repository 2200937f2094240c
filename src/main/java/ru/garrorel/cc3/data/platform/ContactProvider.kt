/*
 * Builds the list of device contacts that have a phone number. It walks the contacts table sorted
 * by display name. For each row it makes further content-resolver queries for that contact's first
 * phone number and, when one is found, first email address. Every cursor is closed by use, and
 * missing values become empty strings rather than nulls.
 */
package ru.garrorel.cc3.data.platform

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact

@Single
class ContactProvider(
    private val context: Context
) {
    /**
     * This issues one phone query for each listed contact and one email query for each contact
     * kept, so n contacts cost at most 1 + 2n queries. A null cursor from the resolver yields an
     * empty list.
     */
    fun getDeviceContacts(): List<DeviceContact> {
        val contacts = mutableListOf<DeviceContact>()
        val cursor: Cursor = context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            CONTACTS_PROJECTION,
            CONTACTS_SELECTION,
            null,
            CONTACTS_SORT_ORDER,
        ) ?: return emptyList()
        cursor.use { cur ->
            while (cur.moveToNext()) {
                val contactId = cur.getLong(
                    cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                )
                val phoneNumber = getPhoneNumber(contactId)
                // A contact whose phone lookup comes back empty is skipped despite the
                // HAS_PHONE_NUMBER selection, and its email is never queried.
                if (phoneNumber.isNotEmpty()) {
                    val email = getEmail(contactId)
                    val fullName: String = cur.getString(
                        cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    ) ?: ""
                    // The display name is split at the first space only. A three-word name gives
                    // the first word as name and the remaining two words, still space-joined, as
                    // surname. A single word leaves the surname empty.
                    val name = fullName.split(" ", limit = 2)
                    val firstName = name.getOrNull(0) ?: ""
                    val lastName = name.getOrNull(1) ?: ""
                    val imageUrl =
                        cur.getString(cur.getColumnIndexOrThrow(
                            ContactsContract.Contacts.PHOTO_URI
                        )) ?: ""
                    contacts.add(
                        DeviceContact(
                            id = contactId,
                            avatar = imageUrl,
                            name = firstName,
                            surname = lastName,
                            phone = phoneNumber,
                            email = email,
                        )
                    )
                }
            }
        }
        return contacts
    }

    private fun getPhoneNumber(contactId: Long): String {
        return queryContactField(
            uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            selectionArgs = arrayOf("$contactId"),
            columnName = ContactsContract.CommonDataKinds.Phone.NUMBER,
        )
    }

    private fun getEmail(contactId: Long): String {
        return queryContactField(
            uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            projection = arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
            selectionArgs = arrayOf("$contactId"),
            columnName = ContactsContract.CommonDataKinds.Email.ADDRESS,
        )
    }

    /**
     * Returns the named column from the first matching row only, so a contact with several numbers
     * or addresses contributes whichever row the provider returns first. No match or a null cell
     * gives an empty string.
     */
    private fun queryContactField(
        uri: Uri,
        projection: Array<String>,
        selectionArgs: Array<String>,
        columnName: String
    ): String {
        val cursor = context.contentResolver.query(
            uri,
            projection,
            SELECTION,
            selectionArgs,
            null,
        ) ?: return ""
        return cursor.use { cur ->
            if (cur.moveToFirst()) {
                cur.getString(
                    cur.getColumnIndexOrThrow(columnName)
                ) ?: ""
            } else ""
        }
    }

    private companion object {

        /**
         * Phone.CONTACT_ID names the shared contact_id column of the data table, so this one
         * selection serves both the phone and the email lookups.
         */
        private const val SELECTION = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?"

        private const val CONTACTS_SELECTION = "${ContactsContract.Contacts.HAS_PHONE_NUMBER} = 1"
        private const val CONTACTS_SORT_ORDER = "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
        /**
         * Only id, display name and photo URI are read here, and the photo URI string becomes the
         * contact's avatar.
         */
        private val CONTACTS_PROJECTION = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI,
        )
    }
}
