/*
 * Replays a DailyVolumeChart call, as a two-argument composable function, with the header, row,
 * modifier, float and flags captured at construction.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.kotlin.builtins.AppHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class ExportPreviewLambda implements Function2 {
      public final List header;
      public final List row;
      public final Modifier theme;
      public final float parameter;
      public final int parameter5;

      public ExportPreviewLambda(List header, List row, Modifier theme, float parameter, int parameter5) {
         this.header = header;
         this.row = row;
         this.theme = theme;
         this.parameter = parameter;
         this.parameter5 = parameter5;
      }

      @Override
      public final Object invoke(Object composerObject, Object changed) {
         Composer composer = (Composer) composerObject;
         // The changed argument is ignored. The low bit is set on the captured flags before
         // updateChangedFlags normalises them for the new call; for example, captured 6 becomes 7
         // before the update.
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.parameter5 | 1);
         AppHelpers.DailyVolumeChart(this.header, this.row, this.theme, this.parameter, composer, updateChangedFlags);
         return Unit.INSTANCE;
      }
   }
