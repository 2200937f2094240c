/*
 * Implements ProfileDao on Room's SQLite statement API, turning each DAO method into prepared SQL
 * run on a connection from the given database. Writes run through performSuspending inside a
 * transaction. Reads are wrapped in createFlow keyed on the profile table, so each query runs
 * again after that table changes. Insert binds entity fields to columns by position, while reads
 * look columns up by name. One shared Converters instance handles dates, language lists and
 * Position, and two private helpers map CodeRequirement to and from its constant name. Every
 * statement is closed in a finally block.
 */
package ru.garrorel.cc3.data.database.profile

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.data.database.Converters
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.Position

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ProfileDao_Impl(
  __db: RoomDatabase,
) : ProfileDao {
  private val __db: RoomDatabase

  /**
   * The insert adapter and every query share this instance. Values written with fromLocalDate,
   * fromLanguages and fromPosition are read back with toLocalDate, toLanguages and toPosition, so
   * each pair has to agree on the stored form.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>
  init {
    this.__db = __db
    // The adapter is built once per DAO instance and reused by every insert call.
    this.__insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
      // The 26 column names and 26 placeholders correspond one to one, so placeholder n receives
      // the value bound at index n in bind. Adding a column means changing both lists and bind
      // together. OR REPLACE removes a conflicting row before inserting this one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `profile` (`id`,`avatar`,`surname`,`name`,`patronymic`,`birthday`,`email`,`phone_number`,`telegram`,`whatsapp`,`viber`,`communication_language`,`consultation_languages`,`position`,`rank`,`iin`,`country_id`,`area`,`city`,`address`,`zipcode`,`currency`,`bonuses`,`transfer_points`,`code_requirement`,`key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices are 1-based as in SQLite. For example, index 6 is birthday, the sixth column
      // listed above, and index 26 is key, the last one.
      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.avatar)
        statement.bindText(3, entity.surname)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.patronymic)
        // A null birthday, or a null result from the converter, is stored as SQL NULL; any other
        // date is stored as the Long from fromLocalDate.
        val _tmpBirthday: LocalDate? = entity.birthday
        val _tmp: Long? = _tmpBirthday?.let { __converters.fromLocalDate(it) }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        statement.bindText(7, entity.email)
        statement.bindText(8, entity.phoneNumber)
        statement.bindText(9, entity.telegram)
        statement.bindText(10, entity.whatsapp)
        statement.bindText(11, entity.viber)
        // Communication language is the only text field bound with a NULL branch; every other text
        // field is bound directly with bindText.
        val _tmpCommunicationLanguage: String? = entity.communicationLanguage
        if (_tmpCommunicationLanguage == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCommunicationLanguage)
        }
        // The whole language list is stored as one text value, which toLanguages turns back into a
        // list on read.
        val _tmpConsultationLanguages: String = __converters.fromLanguages(entity.consultationLanguages)
        statement.bindText(13, _tmpConsultationLanguages)
        val _tmpPosition: String = __converters.fromPosition(entity.position)
        statement.bindText(14, _tmpPosition)
        statement.bindText(15, entity.rank)
        statement.bindText(16, entity.iin)
        statement.bindText(17, entity.countryId)
        statement.bindText(18, entity.area)
        statement.bindText(19, entity.city)
        statement.bindText(20, entity.address)
        statement.bindText(21, entity.zipcode)
        statement.bindText(22, entity.currency)
        statement.bindDouble(23, entity.bonuses)
        statement.bindDouble(24, entity.transferPoints)
        // CodeRequirement is stored as its constant name, so SETUP becomes the text SETUP, which
        // __CodeRequirement_stringToEnum reverses.
        statement.bindText(25, __CodeRequirement_enumToString(entity.codeRequirement))
        // Key is taken from the entity, so only an entity whose key is 1 is seen by the WHERE
        // key=1 queries and updates in this class.
        statement.bindLong(26, entity.key)
      }
    }
  }

  /**
   * Runs the insert as a write (read-only false) inside a transaction.
   */
  public override suspend fun insert(user: ProfileEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileEntity.insert(_connection, user)
  }

  public override fun subscribe(): Flow<ProfileEntity?> {
    val _sql: String = "SELECT * FROM profile WHERE key=1"
    // Listing the profile table makes the Flow run this block again and emit a fresh result after
    // writes to profile, including writes to rows other than key 1. The false argument means the
    // read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf(
        "profile"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so their order in SELECT * does not matter; a missing column
        // makes getColumnIndexOrThrow throw.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPatronymic: Int = getColumnIndexOrThrow(_stmt, "patronymic")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfTelegram: Int = getColumnIndexOrThrow(_stmt, "telegram")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfViber: Int = getColumnIndexOrThrow(_stmt, "viber")
        val _columnIndexOfCommunicationLanguage: Int = getColumnIndexOrThrow(_stmt, "communication_language")
        val _columnIndexOfConsultationLanguages: Int = getColumnIndexOrThrow(_stmt, "consultation_languages")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
        val _columnIndexOfIin: Int = getColumnIndexOrThrow(_stmt, "iin")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "country_id")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfZipcode: Int = getColumnIndexOrThrow(_stmt, "zipcode")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfBonuses: Int = getColumnIndexOrThrow(_stmt, "bonuses")
        val _columnIndexOfTransferPoints: Int = getColumnIndexOrThrow(_stmt, "transfer_points")
        val _columnIndexOfCodeRequirement: Int = getColumnIndexOrThrow(_stmt, "code_requirement")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _result: ProfileEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvatar: String
          _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          val _tmpSurname: String
          _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPatronymic: String
          _tmpPatronymic = _stmt.getText(_columnIndexOfPatronymic)
          val _tmpBirthday: LocalDate?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfBirthday)
          }
          if (_tmp == null) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = __converters.toLocalDate(_tmp)
          }
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpTelegram: String
          _tmpTelegram = _stmt.getText(_columnIndexOfTelegram)
          val _tmpWhatsapp: String
          _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          val _tmpViber: String
          _tmpViber = _stmt.getText(_columnIndexOfViber)
          val _tmpCommunicationLanguage: String?
          if (_stmt.isNull(_columnIndexOfCommunicationLanguage)) {
            _tmpCommunicationLanguage = null
          } else {
            _tmpCommunicationLanguage = _stmt.getText(_columnIndexOfCommunicationLanguage)
          }
          val _tmpConsultationLanguages: List<String>
          val _tmpConsultationLanguagesText: String
          _tmpConsultationLanguagesText = _stmt.getText(_columnIndexOfConsultationLanguages)
          _tmpConsultationLanguages = __converters.toLanguages(_tmpConsultationLanguagesText)
          val _tmpPosition: Position
          val _tmpPositionText: String
          _tmpPositionText = _stmt.getText(_columnIndexOfPosition)
          _tmpPosition = __converters.toPosition(_tmpPositionText)
          val _tmpRank: String
          _tmpRank = _stmt.getText(_columnIndexOfRank)
          val _tmpIin: String
          _tmpIin = _stmt.getText(_columnIndexOfIin)
          val _tmpCountryId: String
          _tmpCountryId = _stmt.getText(_columnIndexOfCountryId)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpZipcode: String
          _tmpZipcode = _stmt.getText(_columnIndexOfZipcode)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpBonuses: Double
          _tmpBonuses = _stmt.getDouble(_columnIndexOfBonuses)
          val _tmpTransferPoints: Double
          _tmpTransferPoints = _stmt.getDouble(_columnIndexOfTransferPoints)
          val _tmpCodeRequirement: CodeRequirement
          // Any text other than NONE, SETUP or AUTH makes __CodeRequirement_stringToEnum throw,
          // which fails the Flow instead of giving null.
          _tmpCodeRequirement = __CodeRequirement_stringToEnum(_stmt.getText(_columnIndexOfCodeRequirement))
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfKey)
          _result = ProfileEntity(_tmpId,_tmpAvatar,_tmpSurname,_tmpName,_tmpPatronymic,_tmpBirthday,_tmpEmail,_tmpPhoneNumber,_tmpTelegram,_tmpWhatsapp,_tmpViber,_tmpCommunicationLanguage,_tmpConsultationLanguages,_tmpPosition,_tmpRank,_tmpIin,_tmpCountryId,_tmpArea,_tmpCity,_tmpAddress,_tmpZipcode,_tmpCurrency,_tmpBonuses,_tmpTransferPoints,_tmpCodeRequirement,_tmpKey)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close()
      }
    })
  }

  /**
   * Reads only the id column of the key=1 row, at index 0. It emits null both when that row is
   * missing and when id is NULL.
   */
  public override fun subscribeId(): Flow<Long?> {
    val _sql: String = "SELECT id FROM profile WHERE key=1"
    return createFlow(__db, false, arrayOf(
        "profile"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Follows the same single-column pattern as subscribeId. A missing row and a NULL value both
   * give null, while unknown text still throws in the enum helper.
   */
  public override fun subscribeCodeRequirement(): Flow<CodeRequirement?> {
    val _sql: String = "SELECT code_requirement FROM profile WHERE key=1"
    return createFlow(__db, false, arrayOf(
        "profile"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: CodeRequirement?
        if (_stmt.step()) {
          val _tmp: CodeRequirement?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = __CodeRequirement_stringToEnum(_stmt.getText(0))
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Removes every profile row, not only key 1, so afterwards each subscribing Flow emits null.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM profile"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the key=1 row. When no such row exists, the update affects nothing and does not
   * fail.
   */
  public override suspend fun updateAvatar(uri: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE profile SET avatar=? WHERE key=1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, uri)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes an empty string rather than NULL into the avatar of the key=1 row.
   */
  public override suspend fun removeAvatar(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE profile SET avatar='' WHERE key=1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Position goes through the same fromPosition converter used by insert, so subscribe decodes it
   * with toPosition. The spaces and newlines in the SQL do not affect SQLite.
   */
  public override suspend fun updatePosition(position: Position): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = " \n        UPDATE profile SET position=? \n        WHERE key=1\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      val _tmp: String = __converters.fromPosition(position)
      _stmt.bindText(_argIndex, _tmp)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the enum name, so updateCodeRequirement(AUTH) writes AUTH, and subscribeCodeRequirement
   * then emits AUTH.
   */
  public override suspend fun updateCodeRequirement(codeRequirement: CodeRequirement): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = " \n        UPDATE profile SET code_requirement=? \n        WHERE key=1\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, __CodeRequirement_enumToString(codeRequirement))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when must cover every constant, so a new CodeRequirement constant stops compilation here
   * until it gets a string. The matching text must also be added to
   * __CodeRequirement_stringToEnum.
   */
  private fun __CodeRequirement_enumToString(_value: CodeRequirement): String = when (_value) {
    CodeRequirement.NONE -> "NONE"
    CodeRequirement.SETUP -> "SETUP"
    CodeRequirement.AUTH -> "AUTH"
  }

  /**
   * Matching is exact and case-sensitive: NONE maps to NONE, but none throws
   * IllegalArgumentException carrying the offending value.
   */
  private fun __CodeRequirement_stringToEnum(_value: String): CodeRequirement = when (_value) {
    "NONE" -> CodeRequirement.NONE
    "SETUP" -> CodeRequirement.SETUP
    "AUTH" -> CodeRequirement.AUTH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because this class creates its Converters directly rather than
     * receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
