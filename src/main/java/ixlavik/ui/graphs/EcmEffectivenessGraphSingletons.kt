/*
 * Row and label composables for the ECM graph: the target row casts its source and delegates its
 * cells to EcmTargetRowInfoCells.
 */
package ixlavik.ui.graphs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import compose.widgets.GridScope

// A source row without any info cells.
@Composable
fun GridScope.GridRowScope.EmptyEcmRow(unusedSource: GraphSource, index: Int) {
}

@Composable
fun GridScope.GridRowScope.EcmTargetRow(source: GraphSource, firstInfoColumnIndex: Int) {
    // The cast throws unless the source is an EcmTarget.
    EcmTargetRowInfoCells(this, source as EcmTarget, firstInfoColumnIndex)
}

@Composable
fun SensorStrengthLabel() {
    Text("Sensor Strength")
}
