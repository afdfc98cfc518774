/*
 * Row and label composables for the damage graph: the target row casts its source and hands its
 * cells to DamageTargetRowInfoCells, while both labels show fixed text.
 */
package ixlavik.ui.graphs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import compose.widgets.GridScope

// A source row without any info cells.
@Composable
fun GridScope.GridRowScope.EmptyGraphSourceRow(unusedSource: GraphSource, index: Int) {
}

@Composable
fun GridScope.GridRowScope.DamageTargetRow(source: GraphSource, firstInfoColumnIndex: Int) {
    // The cast throws unless the source is a DamageTarget, so callers must pass only such sources
    // here.
    DamageTargetRowInfoCells(this, source as DamageTarget, firstInfoColumnIndex)
}

@Composable
fun SignatureRadiusLabel() {
    Text("Signature Radius")
}

@Composable
fun MaxVelocityLabel() {
    Text("Max. Velocity")
}
