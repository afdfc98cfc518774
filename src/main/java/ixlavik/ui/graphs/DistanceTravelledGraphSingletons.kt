/*
 * Composable wrapper that forwards the fit list and modifier to DistanceTravelledGraph.
 */
package ixlavik.ui.graphs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DistanceTravelledGraphContent(fits: List<GraphFit>, modifier: Modifier) {
    DistanceTravelledGraph(fits, modifier)
}
