/*
 * Starts Koin when the process creates the application, before activities exist, and hands it the
 * application context and the configuration modules.
 */
package ru.garrorel.cc3

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.annotation.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.ksp.generated.getConfigurationModules

@KoinApplication
class App : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            val appContext = this@App as Context
            // Debug builds log only errors, and release builds log nothing.
            androidLogger(if (BuildConfig.DEBUG) Level.ERROR else Level.NONE)
            androidContext(appContext)
            modules(this@App.getConfigurationModules())
        }
    }
}
