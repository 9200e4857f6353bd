/*
 * Static entries for a string resource by id and an sp value, passed to one helper.
 */
package resources

import androidx.compose.runtime.Composer

/** stringResource(id) and Int.sp. */
object ComposeResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = t6.b_2.O(id, composer)

    @JvmStatic
    fun sp(value: Int): Long = t6.b_2.x(value)
}
