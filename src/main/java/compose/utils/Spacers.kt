/*
 * Supplies a fixed-width horizontal gap for Compose rows.
 */
package compose.utils

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HSpacer(width: Dp) = Spacer(Modifier.width(width))
