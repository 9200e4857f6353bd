package fontscale

import math.FloatInterpolator

/**
 * Scale that uses static predefined values to convert from sp to dp.
 *
 * @property fromSpValues Array of SP values
 * @property toDpValues   Array of DP values
 */
class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : ScaleConverter {

    init {
        // Each sp value pairs with the dp value at the same index, so both arrays must be the same
        // length and hold at least one pair.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) { "Array lengths must match and be nonzero" }
    }

    /**
     * The arrays swap roles here, so dp values become the lookup axis and sp values the result.
     */
    override fun dpToSp(dpValue: Float): Float = FloatInterpolator.interpolate(dpValue, toDpValues, fromSpValues)

    override fun spToDp(spValue: Float): Float = FloatInterpolator.interpolate(spValue, fromSpValues, toDpValues)

    override fun equals(other: Any?) = when (other) {
        is FontScaleConverter -> this === other ||
                fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
        else -> false
    }

    /**
     * Built from content hashes so that it agrees with the content-based equals.
     */
    override fun hashCode() = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString() =
        "FontScaleConverter{fromSpValues=" + fromSpValues.contentToString() + ", toDpValues=" + toDpValues.contentToString() + "}"
}
