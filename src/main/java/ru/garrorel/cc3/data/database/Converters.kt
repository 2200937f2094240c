/*
 * Lets Room store Position, LocalDate and string lists as plain columns: Position as its name
 * text, dates as Long via the shared toMillis and toLocalDate extensions, and lists as
 * comma-joined text. Each pair of methods must stay the exact inverse of the other.
 */
package ru.garrorel.cc3.data.database

import androidx.room.TypeConverter
import java.time.LocalDate
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.domain.base.extensions.toMillis

class Converters {

    @TypeConverter
    fun toPosition(value: String): Position {
        return Position.valueOf(value)
    }

    @TypeConverter
    fun fromPosition(value: Position): String {
        return value.name
    }

    @TypeConverter
    fun toLocalDate(value: Long): LocalDate {
        return value.toLocalDate()
    }

    @TypeConverter
    fun fromLocalDate(date: LocalDate): Long {
        return date.toMillis()
    }

    @TypeConverter
    fun fromLanguages(value: List<String>): String {
        return value.joinToString(",")
    }

    @TypeConverter
    fun toLanguages(value: String): List<String> {
        return value.split(",")
    }
}
