package com.calrano.keeper.activity

/**
 * Where the boost screen was opened from, sent as the "from" extra; 0 is the default.
 */
enum class FromType(val value: Int) {
    Notify(1)
}
