/*
 * Stores an int and an l_2 callback; on invoke it boxes the int to Integer, passes it to the
 * callback and returns f0_2.a. Every switchCase value, including unknown ones, takes that same
 * path.
 */
package app.navigation;

import fj.a_2;
import fj.l_2;

import kotlin.f0_2;

/**
 * 把保存的整数传给回调
 */
public final class IntCallbackAction implements a_2 {
   public final int switchCase;
   public final l_2 callback;
   public final int value;

   public IntCallbackAction(int value, int switchCase, l_2 callback) {
      this.switchCase = switchCase;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch (this.switchCase) {
         case 0:
         default:
            Integer boxed = this.value;
            this.callback.invoke(boxed);
            return f0_2.a;
         case 1:
            boxed = this.value;
            this.callback.invoke(boxed);
            return f0_2.a;
      }
   }
}
