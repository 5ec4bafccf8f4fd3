/*
 * Fires its stored trigger only when Trigger.isArmed reports that trigger as armed; otherwise
 * execute does nothing.
 */
package app.game;

public final class ConditionalAction implements Action {
   private Trigger gate;

   ConditionalAction(Trigger gate) {
      this.gate = gate;
   }

   public final void execute() {
      if (Trigger.isArmed(this.gate)) {
         this.gate.fire();
      }
   }
}
