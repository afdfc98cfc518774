/*
 * Supplies the icons for the composition list's file import, clipboard, copy, sharing, reordering,
 * editing, duplication and deletion actions as composable lambdas. Each wraps a single Icons call
 * and captures no state, so one stored instance per icon can be passed to the list on every use.
 */
package ixlavik.ui.tournaments

import androidx.compose.runtime.Composable
import ixlavik.ui.Icons

/**
 * The declaration of elements in [CompositionList]'s methods which are always the same (no lambdas with free variables).
 */
internal object ComposableSingletonsCompositionListKt {
  val importFromFileIcon: @Composable () -> Unit = {
    Icons.ImportFromFile()
  }

  val pasteIcon: @Composable () -> Unit = {
    Icons.Paste()
  }

  val copyIcon: @Composable () -> Unit = {
    Icons.Copy()
  }

  val copyWithOptionsIcon: @Composable () -> Unit = {
    Icons.CopyWithOptions()
  }

  val shareIcon: @Composable () -> Unit = {
    Icons.Share()
  }

  val moveUpIcon: @Composable () -> Unit = {
    Icons.MoveUp()
  }

  val moveDownIcon: @Composable () -> Unit = {
    Icons.MoveDown()
  }

  val editIcon: @Composable () -> Unit = {
    Icons.Edit()
  }

  val duplicateIcon: @Composable () -> Unit = {
    Icons.Duplicate()
  }

  val deleteIcon: @Composable () -> Unit = {
    Icons.Delete()
  }
}
