package ixlavik.ui.tournaments

import androidx.compose.runtime.Composable
import ixlavik.ui.Icons
import ixlavik.ui.widgets.KeyShortcutsTooltip

/**
 * The declaration of elements in [TournamentWindow]'s methods which are always the same (no lambdas with free variables).
 */
internal object ComposableSingletonsTournamentWindowKt {
  /**
   * COMPOSITION_KEY_SHORTCUTS_TOOLTIP_CONTENTS is a package-level value, so referencing it
   * captures nothing and this tooltip lambda can stay a shared singleton.
   */
  val keyShortcutsTooltip: @Composable () -> Unit = {
    KeyShortcutsTooltip(COMPOSITION_KEY_SHORTCUTS_TOOLTIP_CONTENTS)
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

  val crossFitEffectsIcon: @Composable () -> Unit = {
    Icons.ApplyCrossFitFriendlyEffects()
  }
}
