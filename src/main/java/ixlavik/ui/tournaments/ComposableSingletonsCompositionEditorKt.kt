/*
 * Holds composable lambdas that capture no outside variables, each kept as one shared instance in
 * a singleton object, so callers can pass the same instance every time instead of building a new
 * lambda.
 */
package ixlavik.ui.tournaments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import eve.data.types.ShipType
import ixlavik.fits.FitHandle
import ixlavik.ui.Icons
import ixlavik.ui.fiteditor.DefaultSuggestedEveItemTypeIcon
import ixlavik.ui.shortName

/**
 * The declaration of elements in [CompositionEditor]'s methods which are always the same (no lambdas with free variables).
 */
internal object ComposableSingletonsCompositionEditorKt {
  val addIcon: @Composable () -> Unit = {
    Icons.Add()
  }

  val removeIcon: @Composable () -> Unit = {
    Icons.Remove()
  }

  /**
   * The String argument is ignored, so the row shows only the ship type's suggested icon followed
   * by its short name.
   */
  val shipTypeItem: @Composable RowScope.(ShipType, String) -> Unit = { shipType, _ ->
    DefaultSuggestedEveItemTypeIcon(shipType)
    Text(shipType.shortName())
  }

  /**
   * A null fit handle is shown as the text None, so the row still has a visible label when no fit
   * is chosen.
   */
  val fitHandleItem: @Composable RowScope.(FitHandle?, String) -> Unit = { fitHandle, _ ->
    Text(fitHandle?.name ?: "None")
  }

  val notesLabel: @Composable () -> Unit = {
    Text("Notes")
  }
}
