/*
 * Singleton screen descriptor for picking a top-up amount, under the TopUp name in the CARD
 * category.
 */
package unnamed;

public final class SelectTopUpAmountScreen extends ScreenInfo {
   public static final SelectTopUpAmountScreen INSTANCE = new SelectTopUpAmountScreen();

   public SelectTopUpAmountScreen() {
      super("TopUp", "PhysicalCardSelectTopUpAmountClass", ScreenCategory.CARD);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SelectTopUpAmountScreen)) {
         return false;
      } else {
         SelectTopUpAmountScreen that = (SelectTopUpAmountScreen)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1698866047;
   }

   @Override
   public String toString() {
      return "SelectTopUpAmountScreen";
   }
}
