/*
 * Colour lightening and in-place list reordering; a move past either end leaves the list
 * unchanged.
 */
package ixlavik.utils

import androidx.compose.ui.graphics.*

fun Color.lighter(fraction: Float) = lerp(this, Color.White, fraction)

fun <T> MutableList<T>.move(item: T, by: Int) {
    val index = indexOf(item) + by
    if (index in indices) add(index, removeAt(index - by))
}
