/*
 * Composable wrapper that forwards the fit list and modifier to CapacitorLevelGraph.
 */
package ixlavik.ui.graphs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CapacitorLevelGraphContent(fits: List<GraphFit>, modifier: Modifier) {
    CapacitorLevelGraph(fits, modifier)
}
