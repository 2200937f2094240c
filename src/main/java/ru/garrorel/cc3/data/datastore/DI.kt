/*
 * Koin's @Single provides one Preferences DataStore for the app, stored in the file named by
 * DATASTORE.
 */
package ru.garrorel.cc3.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.core.annotation.Single

@Single
fun datastore(
    context: Context
): DataStore<Preferences> {
    // produceFile runs lazily; a single instance matters because DataStore forbids two active
    // instances on one file.
    return PreferenceDataStoreFactory.create(
        produceFile = { context.preferencesDataStoreFile(DATASTORE) }
    )
}

private const val DATASTORE = "app_datastore"
