/*
 * Gives Koin a single ContentResolver taken from the injected Context.
 */
package ru.garrorel.cc3.data.platform

import android.content.ContentResolver
import android.content.Context
import org.koin.core.annotation.Single

@Single
fun contentResolver(context: Context): ContentResolver {
    return context.contentResolver
}
