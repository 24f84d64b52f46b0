package com.zalterex.retailer.enums.loan

/**
 * Where the customer app goes: a new phone set up from the QR at first boot, or a phone already
 * in use. Gson reads it by name (NEW_DEVICE / OLD_DEVICE); `value` is what intents carry and the
 * loan screen shows.
 */
enum class InstallationType(val value: String) {
    NEW_DEVICE("New Device"),
    OLD_DEVICE("Old Device");

    companion object {
        /** Accepts the value or the name; anything else throws IllegalArgumentException. */
        fun fromValue(value: String): InstallationType =
            entries.firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) }
                ?: throw IllegalArgumentException("Unknown installation type: $value")
    }
}
