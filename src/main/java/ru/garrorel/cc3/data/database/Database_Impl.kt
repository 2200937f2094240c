/*
 * Implements the Room database declared by Database. It creates, drops and validates the
 * cart_quantities, profile and search_history tables, and hands out one lazily built DAO per
 * table. When Room opens the file, it uses the delegate from createOpenDelegate: a new file goes
 * through createAllTables, an existing one is checked by onValidateSchema against the expected
 * columns, and onOpen then starts change tracking. The same three table names appear in the SQL,
 * the validation maps, the invalidation tracker and clearAllTables, so all of these must change
 * together.
 */
package ru.garrorel.cc3.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ru.garrorel.cc3.data.database.cart.CartQuantitiesDao
import ru.garrorel.cc3.data.database.cart.CartQuantitiesDao_Impl
import ru.garrorel.cc3.data.database.profile.ProfileDao
import ru.garrorel.cc3.data.database.profile.ProfileDao_Impl
import ru.garrorel.cc3.data.database.search_history.SearchHistoryDao
import ru.garrorel.cc3.data.database.search_history.SearchHistoryDao_Impl

@Suppress("ktlint:standard:no-wildcard-imports", "ktlint:standard:class-naming")
class Database_Impl : Database() {
    /**
     * Built on the first call to cartQuantitiesDao and reused afterwards; the default lazy mode is
     * synchronized, so concurrent first calls still create only one instance, which receives this
     * database.
     */
    private val cartQuantitiesDaoLazy: Lazy<CartQuantitiesDao> =
        lazy {
            CartQuantitiesDao_Impl(this)
        }

    /**
     * Same one-time construction as the cart DAO, for profileDao.
     */
    private val profileDaoLazy: Lazy<ProfileDao> =
        lazy {
            ProfileDao_Impl(this)
        }

    /**
     * Same one-time construction as the cart DAO, for searchHistoryDao.
     */
    private val searchHistoryDaoLazy: Lazy<SearchHistoryDao> =
        lazy {
            SearchHistoryDao_Impl(this)
        }

    /**
     * Returns the delegate Room calls while opening the file. Its first argument, 1, matches
     * Database.VERSION. Its first hash string is the same value createAllTables writes into
     * room_master_table, which Room compares on later opens to detect a changed schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate =
            object : RoomOpenDelegate(1, "b9ef3742103aacd4b032b28b6145051a", "fc040b753a54d16b4e4bf2a4111d49c7") {
                // Runs for a file with no schema yet; IF NOT EXISTS keeps a repeated run from
                // failing on tables that are already present.
                override fun createAllTables(connection: SQLiteConnection) {
                    // The composite primary key allows one row per (member_id, product_id) pair,
                    // so a second insert for the same pair conflicts instead of adding a row.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `cart_quantities` (`member_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`member_id`, `product_id`))",
                    )
                    // The primary key is the key column, not id. Only birthday and
                    // communication_language may hold NULL, and bonuses and transfer_points are
                    // stored as REAL.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `surname` TEXT NOT NULL, `name` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `birthday` INTEGER, `email` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `telegram` TEXT NOT NULL, `whatsapp` TEXT NOT NULL, `viber` TEXT NOT NULL, `communication_language` TEXT, `consultation_languages` TEXT NOT NULL, `position` TEXT NOT NULL, `rank` TEXT NOT NULL, `iin` TEXT NOT NULL, `country_id` TEXT NOT NULL, `area` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `currency` TEXT NOT NULL, `bonuses` REAL NOT NULL, `transfer_points` REAL NOT NULL, `code_requirement` TEXT NOT NULL, `key` INTEGER NOT NULL, PRIMARY KEY(`key`))",
                    )
                    // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so a
                    // deleted entry's _id is never given to a new entry.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `search_history` (`text` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                    )
                    // Bookkeeping table that Room reads on open to compare the stored identity
                    // hash with the delegate's hash.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    )
                    // INSERT OR REPLACE keeps this a single row, overwriting the hash when the
                    // tables are recreated instead of failing on the existing id.
                    connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9ef3742103aacd4b032b28b6145051a')",
                    )
                }

                // Drops only the three entity tables and leaves room_master_table in place, so
                // createAllTables can rebuild the schema afterwards.
                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `cart_quantities`")
                    connection.execSQL("DROP TABLE IF EXISTS `profile`")
                    connection.execSQL("DROP TABLE IF EXISTS `search_history`")
                }

                // No extra setup is needed when the file is first created.
                override fun onCreate(connection: SQLiteConnection) {}

                // Starts change tracking on every open, so queries that observe these tables are
                // notified after writes.
                override fun onOpen(connection: SQLiteConnection) {
                    internalInitInvalidationTracker(connection)
                }

                // Clears any full-text-search sync triggers before migrations run.
                override fun onPreMigrate(connection: SQLiteConnection) {
                    dropFtsSyncTriggers(connection)
                }

                // Nothing needs restoring after a migration.
                override fun onPostMigrate(connection: SQLiteConnection) {}

                // Compares each table's live structure, read from the open connection, with the
                // structure expected here. The first mismatch returns an invalid result whose
                // message shows the expected and found tables, and later tables are then not
                // checked.
                override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                    val _columnsCartQuantities = mutableMapOf<String, TableInfo.Column>()
                    // The Column arguments are name, SQL type, not-null flag, position in the
                    // primary key (0 means not in the key), default value and origin. Here
                    // member_id at 1 and product_id at 2 mirror the PRIMARY KEY(member_id,
                    // product_id) order.
                    _columnsCartQuantities.put("member_id", TableInfo.Column("member_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCartQuantities.put("product_id", TableInfo.Column("product_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCartQuantities.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // No foreign keys or indices are declared for this table, so empty sets are
                    // expected.
                    val _foreignKeysCartQuantities = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesCartQuantities = mutableSetOf<TableInfo.Index>()
                    val _infoCartQuantities =
                        TableInfo("cart_quantities", _columnsCartQuantities, _foreignKeysCartQuantities, _indicesCartQuantities)
                    // read queries SQLite for the table's actual columns, foreign keys and
                    // indices, giving the structure to compare against.
                    val _existingCartQuantities = read(connection, "cart_quantities")
                    // Any difference in columns, types, nullability or key positions returns here,
                    // so the profile and search_history tables are left unchecked.
                    if (!_infoCartQuantities.equals(_existingCartQuantities)) {
                        return ValidationResult(
                            false,
                            "cart_quantities(ru.garrorel.cc3.data.database.cart.CartQuantityEntity).\n" +
                                " Expected:\n" + _infoCartQuantities + "\n" +
                                " Found:\n" + _existingCartQuantities,
                        )
                    }
                    // Each not-null flag below must match the CREATE statement; for example,
                    // birthday gets false because its column allows NULL.
                    val _columnsProfile = mutableMapOf<String, TableInfo.Column>()
                    _columnsProfile.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("surname", TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("patronymic", TableInfo.Column("patronymic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("birthday", TableInfo.Column("birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("telegram", TableInfo.Column("telegram", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("whatsapp", TableInfo.Column("whatsapp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("viber", TableInfo.Column("viber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put(
                        "communication_language",
                        TableInfo.Column("communication_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    )
                    _columnsProfile.put(
                        "consultation_languages",
                        TableInfo.Column("consultation_languages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    )
                    _columnsProfile.put("position", TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("rank", TableInfo.Column("rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("iin", TableInfo.Column("iin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("country_id", TableInfo.Column("country_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("area", TableInfo.Column("area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("zipcode", TableInfo.Column("zipcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put("bonuses", TableInfo.Column("bonuses", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfile.put(
                        "transfer_points",
                        TableInfo.Column("transfer_points", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    )
                    _columnsProfile.put(
                        "code_requirement",
                        TableInfo.Column("code_requirement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    )
                    // key is the sole primary key column at position 1, while id is an ordinary
                    // column at position 0.
                    _columnsProfile.put("key", TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysProfile = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesProfile = mutableSetOf<TableInfo.Index>()
                    val _infoProfile = TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
                    val _existingProfile = read(connection, "profile")
                    if (!_infoProfile.equals(_existingProfile)) {
                        return ValidationResult(
                            false,
                            "profile(ru.garrorel.cc3.data.database.profile.ProfileEntity).\n" + " Expected:\n" + _infoProfile + "\n" + " Found:\n" +
                                _existingProfile,
                        )
                    }
                    // Here _id carries key position 1, matching its INTEGER PRIMARY KEY
                    // AUTOINCREMENT declaration.
                    val _columnsSearchHistory = mutableMapOf<String, TableInfo.Column>()
                    _columnsSearchHistory.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSearchHistory.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSearchHistory = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSearchHistory = mutableSetOf<TableInfo.Index>()
                    val _infoSearchHistory =
                        TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                    val _existingSearchHistory = read(connection, "search_history")
                    if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                        return ValidationResult(
                            false,
                            "search_history(ru.garrorel.cc3.data.database.search_history.SearchHistoryEntity).\n" +
                                " Expected:\n" + _infoSearchHistory + "\n" +
                                " Found:\n" + _existingSearchHistory,
                        )
                    }
                    // Reached only after all three tables have matched.
                    return ValidationResult(true, null)
                }
            }
        return _openDelegate
    }

    /**
     * There are no full-text shadow tables or views, so both maps stay empty; the trailing names
     * list the tables whose changes are reported.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_quantities", "profile", "search_history")
    }

    /**
     * Deletes every row from the three tables but keeps the tables themselves; false tells Room
     * that no foreign keys need handling around the delete.
     */
    public override fun clearAllTables() {
        super.performClear(false, "cart_quantities", "profile", "search_history")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs, so Room can check
     * that those converters were supplied when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(CartQuantitiesDao::class, CartQuantitiesDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so this returns an empty set.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto migrations exist for this schema, so the returned list is empty.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Returns the same DAO instance on every call through the lazy field; the two accessors below
     * work the same way.
     */
    override fun cartQuantitiesDao(): CartQuantitiesDao = cartQuantitiesDaoLazy.value

    override fun profileDao(): ProfileDao = profileDaoLazy.value

    override fun searchHistoryDao(): SearchHistoryDao = searchHistoryDaoLazy.value
}
