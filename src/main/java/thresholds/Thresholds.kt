/*
 * Exposes two fixed integer thresholds, 50 and 80, through read-only companion properties.
 */
package thresholds

class Thresholds {
    companion object {
        private val LOW_THRESHOLD: Int = 50

        private val HIGH_THRESHOLD: Int = 80

        val lowThreshold: Int get() {
            return LOW_THRESHOLD
        }

        val highThreshold: Int get() {
            return HIGH_THRESHOLD
        }
    }
}
