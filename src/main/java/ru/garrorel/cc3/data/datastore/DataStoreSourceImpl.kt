/*
 * Stores app settings in a Preferences DataStore, each under its own typed key from the companion
 * object. Setters and clears write through dataStore.update, and one-shot values are read through
 * dataStore.get. Observed settings use dataStore.subscribe plus a map that supplies a default when
 * the key is absent. The group receiver is kept as JSON and quick actions as an Int bitmask, and
 * their get variants reuse the subscribe flows limited to one emission.
 */
package ru.garrorel.cc3.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.datastore.entities.GroupReceiverDataStoreEntity
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

/**
 * Koin keeps a single instance, with the DataStore and Json supplied from its graph.
 */
@Single
class DataStoreSourceImpl(
	private val dataStore: DataStore<Preferences>,
	private val json: Json,
) : DataStoreSource {

	/**
	 * The key strings are the stored identifiers, so renaming one makes previously saved values
	 * unreachable.
	 */
	companion object {
		private val AUTH_SESSION_TOKEN = stringPreferencesKey("auth_session_token")
		private val AUTH_NOTIFICATION_TOKEN = stringPreferencesKey("auth_notification_token")
		private val AUTH_DEVICE_UUID = stringPreferencesKey("auth_device_uuid")
		private val AUTH_LOGIN = stringPreferencesKey("auth_login")
		private val AUTH_PASSWORD = stringPreferencesKey("auth_password")

		private val REGION_DELIVERY_ID = stringPreferencesKey("region_delivery_id")

		private val MAIN_QUICK_ACTIONS = intPreferencesKey("main_quick_actions")
		private val MAIN_BALANCE_MASKED = booleanPreferencesKey("main_balance_masked")

		private val GROUP_RECEIVERS_SELECTED_RECEIVER = stringPreferencesKey("group_receivers_selected_receiver")

		private val ONBOARDING_VERSION_SHOWN = intPreferencesKey("onboarding_version_shown")

		private val PIN_CODE = stringPreferencesKey("pin_code")
		private val PIN_CODE_BIOMETRIC_ENABLED = booleanPreferencesKey("pin_code_biometric_enabled")
	}

	override fun setSessionToken(token: String) = dataStore.update {
		it[AUTH_SESSION_TOKEN] = token
	}

	/**
	 * An absent key reads as an empty string, so callers cannot tell an unset token from an empty
	 * one.
	 */
	override fun getSessionToken() = dataStore.get { it[AUTH_SESSION_TOKEN] ?: "" }

	/**
	 * Removing the key makes later reads fall back to the empty string.
	 */
	override fun clearSessionToken() = dataStore.update {
		it.remove(AUTH_SESSION_TOKEN)
	}

	override fun setNotificationToken(token: String) = dataStore.update {
		it[AUTH_NOTIFICATION_TOKEN] = token
	}

	override fun getNotificationToken() = dataStore.get { it[AUTH_NOTIFICATION_TOKEN] ?: "" }

	override fun setUuid(uuid: String) = dataStore.update {
		it[AUTH_DEVICE_UUID] = uuid
	}

	override fun getUuid() = dataStore.get { it[AUTH_DEVICE_UUID] ?: "" }

	/**
	 * Both values are written in one update block, so login and password change together.
	 */
	override fun setCredentials(login: String, password: String) = dataStore.update {
		it[AUTH_LOGIN] = login
		it[AUTH_PASSWORD] = password
	}

	override fun clearCredentials() = dataStore.update {
		it.remove(AUTH_LOGIN)
		it.remove(AUTH_PASSWORD)
	}

	override fun getCredentials() = dataStore.get { (it[AUTH_LOGIN] ?: "") to (it[AUTH_PASSWORD] ?: "") }

	override fun setDeliveryId(deliveryId: DeliveryId) = dataStore.update {
		it[REGION_DELIVERY_ID] = deliveryId.name
	}

	/**
	 * With no stored value this yields DeliveryId.GERMANY; a stored name matching no constant
	 * makes valueOf throw IllegalArgumentException.
	 */
	override fun getDeliveryId() = dataStore.get { it[REGION_DELIVERY_ID]?.let(DeliveryId::valueOf) ?: DeliveryId.GERMANY }

	override fun setOnboardingVersion(version: Int) = dataStore.update {
		it[ONBOARDING_VERSION_SHOWN] = version
	}

	/**
	 * Reads 0 until a version has been recorded.
	 */
	override fun getOnboardingVersion() = dataStore.get {
		it[ONBOARDING_VERSION_SHOWN] ?: 0
	}

	/**
	 * Null removes the key instead of storing JSON, so subscribers then emit null.
	 */
	override fun setGroupReceiver(receiver: GroupReceiver?) = dataStore.update {
		if (receiver == null) {
			it.remove(GROUP_RECEIVERS_SELECTED_RECEIVER)
		} else {
			val entity = receiver.map()
			it[GROUP_RECEIVERS_SELECTED_RECEIVER] = json.encodeToString(entity)
		}
	}

	/**
	 * Each emission is decoded into GroupReceiverDataStoreEntity and mapped back to GroupReceiver.
	 */
	override fun subscribeGroupReceiver() = dataStore.subscribe { preferences ->
		preferences[GROUP_RECEIVERS_SELECTED_RECEIVER]
	}.map { stored ->
		stored?.let { json.decodeFromString<GroupReceiverDataStoreEntity>(it).map() }
	}

	/**
	 * Emits only the first value, then completes.
	 */
	override fun getGroupReceiver() = subscribeGroupReceiver().take(1)

	/**
	 * With masks 1 and 4 the fold gives 5; duplicates add nothing, and an empty list stores 0.
	 */
	override fun setQuickActions(actions: List<QuickActionType>) = dataStore.update {
		// Selected actions are stored as a single bitmask of their masks
		val shownFlags = actions.map(QuickActionType::mask).fold(0, Int::or)

		it[MAIN_QUICK_ACTIONS] = shownFlags
	}

	/**
	 * An absent key yields every entry, while a stored 0 yields an empty list; otherwise an entry
	 * is kept when its mask shares a bit with the stored value.
	 */
	override fun subscribeQuickActionsSettings() = dataStore.subscribe { preferences ->
		preferences[MAIN_QUICK_ACTIONS]
	}.map { stored ->
		stored?.let { shownFlags ->
			QuickActionType.entries.filter { shownFlags.and(it.mask) != 0 }
		} ?: QuickActionType.entries
	}

	override fun getQuickActionsSettings() = subscribeQuickActionsSettings().take( 1)

	override fun setBalanceMasked(isBalanceMasked: Boolean) = dataStore.update {
		it[MAIN_BALANCE_MASKED] = isBalanceMasked
	}

	/**
	 * Unset means the balance is shown unmasked.
	 */
	override fun subscribeBalanceMasked() = dataStore.subscribe { preferences ->
		preferences[MAIN_BALANCE_MASKED]
	}.map { it ?: false }

	override fun getPinCode(): Flow<String> = dataStore.get { it[PIN_CODE] ?: "" }

	override fun setPinCode(code: String) = dataStore.update {
		it[PIN_CODE] = code
	}

	/**
	 * After removal getPinCode reads an empty string.
	 */
	override fun deletePinCode() = dataStore.update { it.remove(PIN_CODE) }

	override fun setBiometricEnabled(isEnabled: Boolean) = dataStore.update {
		it[PIN_CODE_BIOMETRIC_ENABLED] = isEnabled
	}

	/**
	 * Unset reads as false.
	 */
	override fun subscribeBiometricEnabled(): Flow<Boolean> = dataStore.subscribe { preferences ->
		preferences[PIN_CODE_BIOMETRIC_ENABLED]
	}.map { it ?: false }
}
