/*
 * Zero-argument action that either runs a Function0 conditionally or passes the inverse of a
 * stored boolean to a Function1, returning Unit in both cases.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.Unit;

public final class ToggleActionLambda implements Function0 {
      // 0: run callback when value is true, 1: when false, otherwise pass the negated value
      public final int mode;
      public final boolean value;
      public final Function callback;

      /**
       * Stores a Function0, which invoke casts back as such only in modes 0 and 1; any other mode
       * casts callback to Function1.
       */
      public ToggleActionLambda(boolean value, Function0 callback, int mode) {
         this.mode = mode;
         this.value = value;
         this.callback = callback;
      }

      /**
       * Always uses mode 2, the branch that negates and passes the value. Example: value false
       * makes invoke call callback with true.
       */
      public ToggleActionLambda(boolean value, Function1 callback) {
         this.mode = 2;
         this.callback = callback;
         this.value = value;
      }

      @Override
      public final Object invoke() {
         switch (this.mode) {
            case 0:
               if (this.value) {
                  ((Function0)this.callback).invoke();
               }
               break;
            case 1:
               if (!this.value) {
                  ((Function0)this.callback).invoke();
               }
               break;
            default:
               Boolean negated = !this.value;
               ((Function1)this.callback).invoke(negated);
         }

         return Unit.INSTANCE;
      }
   }
