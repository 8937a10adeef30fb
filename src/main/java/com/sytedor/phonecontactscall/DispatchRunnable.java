/*
 * Runnable that, when run, passes the stored QrAdData to the target's handle method; both switch
 * branches make the same call, so kind does not change the outcome.
 */
package com.sytedor.phonecontactscall;

public final class DispatchRunnable implements Runnable {
   public final ResultHandler target;
   public final QrAdData argument;
   public final int kind;

   public DispatchRunnable(ResultHandler target, QrAdData argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            target.handle(argument);
            return;
         default:
            target.handle(argument);
            return;
      }
   }
}
