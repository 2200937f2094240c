/*
 * Gives access to a profile table whose queries only touch the row with key 1. Writes are
 * suspending calls. Reads are Flows that emit that row or one of its columns, and emit null when
 * no such row exists.
 */
package ru.garrorel.cc3.data.database.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.Position

@Dao
interface ProfileDao {

    /**
     * If the insert hits a conflict with an existing row, the new entity replaces that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: ProfileEntity)

    @Query("SELECT * FROM profile WHERE key=1")
    fun subscribe(): Flow<ProfileEntity?>

    @Query("SELECT id FROM profile WHERE key=1")
    fun subscribeId(): Flow<Long?>

    @Query("SELECT code_requirement FROM profile WHERE key=1")
    fun subscribeCodeRequirement(): Flow<CodeRequirement?>

    @Query("DELETE FROM profile")
    suspend fun delete()

    @Query("UPDATE profile SET avatar=:uri WHERE key=1")
    suspend fun updateAvatar(uri:String)

    @Query("UPDATE profile SET avatar='' WHERE key=1")
    suspend fun removeAvatar()

    @Query(" \n " +
           "       UPDATE profile SET position=:position \n" +
           "        WHERE key=1\n" +
           "        ")
    suspend fun updatePosition(position: Position)

    @Query(" \n " +
           "       UPDATE profile SET code_requirement=:codeRequirement \n" +
           "        WHERE key=1\n" +
           "        ")
    suspend fun updateCodeRequirement(codeRequirement: CodeRequirement)
}
