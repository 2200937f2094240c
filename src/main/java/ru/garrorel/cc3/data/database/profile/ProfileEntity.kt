/*
 * Maps one stored user profile to a Room table. Each constructor parameter becomes a column named
 * by a companion constant. The primary key is the separate key field, not id. Because key defaults
 * to a fixed value, every profile built without an explicit key gets the same primary key, so the
 * table holds at most one such row.
 */
package ru.garrorel.cc3.data.database.profile

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.Position

/**
 * LocalDate, List<String>, Position and CodeRequirement are not types SQLite stores directly, so
 * Room can map these fields only through type converters supplied to the database.
 */
@Entity(tableName = ProfileEntity.TABLE_NAME)
data class ProfileEntity(
    @ColumnInfo(name = ID) val id: Long,
    @ColumnInfo(name = AVATAR) val avatar: String,
    @ColumnInfo(name = SURNAME) val surname: String,
    @ColumnInfo(name = NAME) val name: String,
    @ColumnInfo(name = PATRONYMIC) val patronymic: String,
    @ColumnInfo(name = BIRTHDAY) val birthday: LocalDate?,
    @ColumnInfo(name = EMAIL) val email: String,
    @ColumnInfo(name = PHONE_NUMBER) val phoneNumber: String,
    @ColumnInfo(name = TELEGRAM) val telegram: String,
    @ColumnInfo(name = WHATSAPP) val whatsapp: String,
    @ColumnInfo(name = VIBER) val viber: String,
    @ColumnInfo(name = COMMUNICATION_LANGUAGE) val communicationLanguage: String?,
    @ColumnInfo(name = CONSULTATION_LANGUAGES) val consultationLanguages: List<String>,
    @ColumnInfo(name = POSITION) val position: Position,
    @ColumnInfo(name = RANK) val rank: String,
    @ColumnInfo(name = IIN) val iin: String,
    @ColumnInfo(name = COUNTRY_ID) val countryId: String,
    @ColumnInfo(name = AREA) val area: String,
    @ColumnInfo(name = CITY) val city: String,
    @ColumnInfo(name = ADDRESS) val address: String,
    @ColumnInfo(name = ZIPCODE) val zipcode: String,
    @ColumnInfo(name = CURRENCY) val currency: String,
    @ColumnInfo(name = BONUSES) val bonuses: Double,
    @ColumnInfo(name = TRANSFER_POINTS) val transferPoints: Double,
    @ColumnInfo(name = CODE_REQUIREMENT)val codeRequirement: CodeRequirement,
    @PrimaryKey @ColumnInfo(name = KEY) val key: Long = CONSTANT_KEY,
) {
    // These strings are the actual table and column names, so queries can refer to them; changing
    // any value changes the schema Room builds from this entity.
    companion object {
        const val TABLE_NAME = "profile"
        const val ID = "id"
        const val AVATAR = "avatar"
        const val SURNAME = "surname"
        const val NAME = "name"
        const val PATRONYMIC = "patronymic"
        const val BIRTHDAY = "birthday"
        const val EMAIL = "email"
        const val PHONE_NUMBER = "phone_number"
        const val TELEGRAM = "telegram"
        const val WHATSAPP = "whatsapp"
        const val VIBER = "viber"
        const val COMMUNICATION_LANGUAGE = "communication_language"
        const val CONSULTATION_LANGUAGES = "consultation_languages"
        const val POSITION = "position"
        const val RANK = "rank"
        const val IIN = "iin"
        const val COUNTRY_ID = "country_id"
        const val AREA = "area"
        const val CITY = "city"
        const val ADDRESS = "address"
        const val ZIPCODE = "zipcode"
        const val CURRENCY = "currency"
        const val BONUSES = "bonuses"
        const val TRANSFER_POINTS = "transfer_points"
        const val CODE_REQUIREMENT = "code_requirement"
        const val KEY = "key"

        /**
         * Default for key. Since every profile created with the default uses 1, saving a second
         * such profile collides with the first on the primary key instead of adding a row.
         */
        const val CONSTANT_KEY = 1L
    }
}
