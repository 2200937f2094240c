package ru.garrorel.cc3.presentation.base.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.common.Rank
import ru.garrorel.cc3.domain.base.entities.profile.OfficeType
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

const val CART_BADGE_MORE_TEXT = "99+"
const val CART_BADGE_THRESHOLD = 99

private fun roundDecimal(value: Double, pattern: String) =
	DecimalFormatSymbols.getInstance().apply {
		// Fixed separators keep the output the same in every locale. 1234567.891 with grouping
		// becomes "1 234 567.89".
		decimalSeparator = '.'
		groupingSeparator = ' '
	}.run {
		DecimalFormat(pattern, this).format(value)
	}

/**
 * Checks if this Double is an integer (i.e., has no fractional part).
 *
 * @return `true` if the number is an integer, `false` otherwise.
 */
private fun Double.isInteger() = this % 1 == 0.0

/**
 * Formats a numeric amount to a string with optional grouping.
 *
 * @param isGrouping Whether to include grouping separators (e.g., thousands separators).
 * @return A formatted string representing the amount.
 */
fun Double.formatAmount(isGrouping: Boolean) = when {
	// Whole numbers get a pattern without a fraction part. Other values keep at most two fraction
	// digits, rounded half-even by DecimalFormat's default.
	isInteger() && isGrouping -> "#,###"
	isInteger() && !isGrouping -> "#"
	!isInteger() && isGrouping -> "#,###.##"
	else -> "#.##"
}.let { roundDecimal(this, it) }

/**
 * Combines a formatted amount with the corresponding currency symbol for a [CoralPrice].
 */
fun CoralPrice.combine() = UiText(
	R.string.app_format_join_words,
	amount.formatAmount(true),
	currency.toCurrencySymbol()
)

/**
 * Shows a toast message to the user, using text resolved from a [UiText] resource.
 *
 * @param text The localized resource message to display.
 */
fun Context.showToast(text: UiText) = Toast.makeText(this, text.asString(this), Toast.LENGTH_SHORT).show()

/**
 * Clears the current list and adds all the elements from the given list.
 *
 * @param list The list of elements to add to this [MutableList].
 */
fun <T> MutableList<T>.clearAdd(list: List<T>) {
	clear()
	addAll(list)
}

/**
 * Applies rounded corners only to the top corners(top start and top end) of a rounded shape.
 */
fun RoundedCornerShape.onlyTop() = copy(
	bottomStart = CornerSize(0f), bottomEnd = CornerSize(0f)
)

/**
 * Formats a list of labels and their values into a human-readable string,
 * merging consecutive labels with equal values into ranges.
 *
 * @return A formatted string combining ranges and values.
 */
fun List<Pair<String, List<String>>>.format(): String {
	val builder = StringBuilder()
	
	// Throws NoSuchElementException on an empty list, so callers must pass at least one pair.
	var firstPair = this.first()
	var lastPair = firstPair
	
	for (pair in this.drop(1)) {
		// Only adjacent pairs are merged, compared by list equality. [Mon:[9-18], Tue:[9-18],
		// Wed:[10-17], Thu:[9-18]] gives "Mon - Tue: 9-18; Wed: 10-17; Thu: 9-18; ".
		if (pair.second == firstPair.second) {
			lastPair = pair
		} else {
			builder.appendFormatted(firstPair, lastPair)
			
			firstPair = pair
			lastPair = pair
		}
	}
	
	// Append the final segment
	builder.appendFormatted(firstPair, lastPair)
	
	return builder.toString()
}

/**
 * Helper function to append formatted range and values to StringBuilder.
 *
 * @param firstPair The first pair in the range.
 * @param lastPair The last pair in the range (used when ranges span multiple items).
 */
private fun StringBuilder.appendFormatted(
	firstPair: Pair<String, List<String>>,
	lastPair: Pair<String, List<String>>
) {
	// Segments whose values are empty are dropped entirely, with no label. Every written segment
	// ends with "; ", including the last.
	if (firstPair.second.isNotEmpty()) {
		// This is value equality, so a run whose first and last pairs are identical prints a
		// single label.
		if (firstPair == lastPair) {
			append(firstPair.first)
		} else {
			append(firstPair.first)
				.append(" - ")
				.append(lastPair.first)
		}
		
		append(": ")
			.append(firstPair.second.joinToString(", "))
			.append("; ")
	}
}

/**
 * Retrieves a list of [Parcelable] from a [Bundle] by key, handling differences in API level.
 *
 * @param key The key to retrieve the list from.
 * @return The list of [T], or null if not found.
 */
inline fun <reified T : Parcelable> Bundle.parcelableList(key: String): ArrayList<T>? =
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		// From API 33 the typed overload checks the element class.
		getParcelableArrayList(key, T::class.java)
	} else {
		// Before API 33 the untyped overload returns whatever list is stored under the key, and
		// the element type is not checked here.
		@Suppress("DEPRECATION")
		getParcelableArrayList(key)
	}

/**
 * Safely retrieves a [Parcelable] from a [Bundle] by key, handling differences in API level.
 *
 * @param key The key to retrieve the Parcelable from.
 * @return The Parcelable of type [T], or null if not found or incompatible.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		// From API 33 the typed overload returns null when the stored value is not a T.
		getParcelable(key, T::class.java)
	} else {
		// Suppress warning for pre-Tiramisu API usage
		@Suppress("DEPRECATION")
		getParcelable(key)
	}

/**
 * Maps an [OfficeType] to its display name.
 *
 * @return The UiText representation of the office type with the translated and localized name.
 */
fun OfficeType.toOfficeName(): UiText = UiText.Resource(
	when (this) {
		// This when is exhaustive, so adding an OfficeType constant fails compilation until it
		// gets a string here.
		OfficeType.COMPANY -> R.string.sales_offices_office_company_title
		OfficeType.DISTRIBUTOR -> R.string.sales_offices_office_distributor_title
		OfficeType.DISTRIBUTOR2 -> R.string.sales_offices_office_distributor2_title
	}
)

/**
 * Copies the provided text to the device's clipboard.
 *
 * @param text The string to be copied.
 */
fun Context.copyToClipboard(text: String) {
	val clipboard = getSystemService(ClipboardManager::class.java)
	// The clip label is null and only the plain text is put on the clipboard.
	val clip = ClipData.newPlainText(null, text)
	clipboard?.setPrimaryClip(clip)
}

/**
 * Converts an integer count to a string suitable for badge display in the cart UI.
 *
 * This utility function handles special cases for badge display:
 * - Counts greater than [CART_BADGE_THRESHOLD] show as [CART_BADGE_MORE_TEXT]
 * - Zero count shows as an empty string (no badge)
 * - Other counts show as their string representation
 *
 * Examples:
 * - `0` → `""` (no badge)
 * - `5` → `"5"`
 * - `99` → `"99"`
 * - `100` → `"99+"`
 * - `1500` → `"99+"`
 *
 * @receiver The integer count to convert
 * @return A string ready for badge display, or empty string if count is zero
 */
fun Int.toBadgeText(): String {
	return when {
		// The threshold check comes first, so anything above 99 becomes "99+". Negative counts
		// fall through and print as digits.
		this > CART_BADGE_THRESHOLD -> CART_BADGE_MORE_TEXT
		this == 0 -> ""
		else -> this.toString()
	}
}

/**
 * Extension function that returns the display name of a Rank.
 *
 * @return The UiText representation of the rank with the translated and localized name.
 */
fun Rank.getDisplayName() = UiText(
	when (this) {
		// This when is exhaustive, so every new Rank constant needs a string resource mapped here.
		Rank.CUSTOMER -> R.string.rank_customer
		Rank.PREMIUM_CUSTOMER -> R.string.rank_premium_customer
		Rank.JUNIOR_ASSISTANT -> R.string.rank_junior_assistant
		Rank.ASSISTANT -> R.string.rank_assistant
		Rank.DIRECTOR -> R.string.rank_director
		Rank.FIVE_STAR -> R.string.rank_five_star
		Rank.SILVER_DIRECTOR -> R.string.rank_silver_director
		Rank.GOLD_DIRECTOR -> R.string.rank_gold_director
		Rank.EMERALD_DIRECTOR -> R.string.rank_emerald_director
		Rank.DIAMOND_DIRECTOR -> R.string.rank_diamond_director
		Rank.DIAMOND_DIRECTOR_PLUS -> R.string.rank_diamond_director_plus
		Rank.EXECUTIVE -> R.string.rank_executive
		Rank.SILVER_EXECUTIVE -> R.string.rank_silver_executive
		Rank.DOUBLE_SILVER_EXECUTIVE -> R.string.rank_double_silver_executive
		Rank.GOLD_EXECUTIVE -> R.string.rank_gold_executive
		Rank.GOLD_EXECUTIVE_1 -> R.string.rank_gold_executive_1
		Rank.GOLD_EXECUTIVE_2 -> R.string.rank_gold_executive_2
		Rank.PLATINUM_EXECUTIVE -> R.string.rank_platinum_executive
		Rank.PLATINUM_EXECUTIVE_1 -> R.string.rank_platinum_executive_1
		Rank.PLATINUM_EXECUTIVE_2 -> R.string.rank_platinum_executive_2
		Rank.PLATINUM_EXECUTIVE_3 -> R.string.rank_platinum_executive_3
		Rank.STAR_EXECUTIVE -> R.string.rank_star_executive
	}
)
