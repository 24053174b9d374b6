/*
 * One-shot load result: true after success, false after final failure.
 */
package app.ads

interface BooleanCallback {
    fun onResult(value: Boolean = true)
}
