/*
 * Holds string fields, each set by calling StringCipher.encrypt, in a top-level set and eight
 * nested interfaces, seven of which hold an inner interface of their own. decode passes a stored
 * value back through StringCipher.decrypt. All fields are implicitly public, static and final, and
 * no other state exists. Because each value comes from a method call rather than a literal, none
 * is a compile-time constant, so reading one runs the initializer of the interface that declares
 * it.
 */
package unnamed;

public interface StringConstants {
   /**
    * As a static interface method it is called as StringConstants.decode and is not inherited by
    * implementing classes; it passes text unchanged to StringCipher.decrypt, so results and
    * exceptions for any input come from there.
    */
   static String decode(String text) {
      return StringCipher.decrypt(text);
   }

   /**
    * Slot1 to Slot3 are set in textual order when StringConstants is initialized; if encrypt
    * throws, initialization fails with ExceptionInInitializerError and later uses of the interface
    * fail too.
    */
   String Slot1 = StringCipher.encrypt("");
   String Slot2 = StringCipher.encrypt("");
   String Slot3 = StringCipher.encrypt("");

   /**
    * Nested interfaces are implicitly static and initialized separately, so reading GroupA.Slot1
    * does not initialize StringConstants or GroupAInner. Inside this body GroupA.Slot1 hides the
    * outer Slot1.
    */
   interface GroupA {
      String Slot1 = StringCipher.encrypt("");

      /**
       * GroupAInner does not extend GroupA; its Slot1 is a separate field hiding GroupA.Slot1
       * here, so callers need the full path to reach the intended value.
       */
      interface GroupAInner {
         String Slot1 = StringCipher.encrypt("");
         String Slot2 = StringCipher.encrypt("");
      }
   }

   interface GroupB {
      String Slot1 = StringCipher.encrypt("");

      interface GroupBInner {
         String Slot1 = StringCipher.encrypt("");
         String Slot2 = StringCipher.encrypt("");
         String Slot3 = StringCipher.encrypt("");
      }
   }

   interface GroupC {
      String Slot1 = StringCipher.encrypt("");

      interface GroupCInner {
         String Slot1 = StringCipher.encrypt("");
         String Slot2 = StringCipher.encrypt("");
         String Slot3 = StringCipher.encrypt("");
      }
   }

   interface GroupD {
      String Slot1 = StringCipher.encrypt("");

      interface GroupDInner {
         String Slot1 = StringCipher.encrypt("");
         String Slot2 = StringCipher.encrypt("");
         String Slot3 = StringCipher.encrypt("");
         String Slot4 = StringCipher.encrypt("");
         String Slot5 = StringCipher.encrypt("");
         String Slot6 = StringCipher.encrypt("");
         String Slot7 = StringCipher.encrypt("");
         String Slot8 = StringCipher.encrypt("");
      }
   }

   interface GroupE {
      String Slot1 = StringCipher.encrypt("");

      interface GroupEInner {
         String Slot1 = StringCipher.encrypt("");
      }
   }

   interface GroupF {
      String Slot1 = StringCipher.encrypt("");

      /**
       * Largest group: reading any one of its 54 fields initializes the whole interface, running
       * all 54 encrypt calls in order.
       */
      interface GroupFInner {
         String Slot1 = StringCipher.encrypt("");
         String Slot2 = StringCipher.encrypt("");
         String Slot3 = StringCipher.encrypt("");
         String Slot4 = StringCipher.encrypt("");
         String Slot5 = StringCipher.encrypt("");
         String Slot6 = StringCipher.encrypt("");
         String Slot7 = StringCipher.encrypt("");
         String Slot8 = StringCipher.encrypt("");
         String Slot9 = StringCipher.encrypt("");
         String Slot10 = StringCipher.encrypt("");
         String Slot11 = StringCipher.encrypt("");
         String Slot12 = StringCipher.encrypt("");
         String Slot13 = StringCipher.encrypt("");
         String Slot14 = StringCipher.encrypt("");
         String Slot15 = StringCipher.encrypt("");
         String Slot16 = StringCipher.encrypt("");
         String Slot17 = StringCipher.encrypt("");
         String Slot18 = StringCipher.encrypt("");
         String Slot19 = StringCipher.encrypt("");
         String Slot20 = StringCipher.encrypt("");
         String Slot21 = StringCipher.encrypt("");
         String Slot22 = StringCipher.encrypt("");
         String Slot23 = StringCipher.encrypt("");
         String Slot24 = StringCipher.encrypt("");
         String Slot25 = StringCipher.encrypt("");
         String Slot26 = StringCipher.encrypt("");
         String Slot27 = StringCipher.encrypt("");
         String Slot28 = StringCipher.encrypt("");
         String Slot29 = StringCipher.encrypt("");
         String Slot30 = StringCipher.encrypt("");
         String Slot31 = StringCipher.encrypt("");
         String Slot32 = StringCipher.encrypt("");
         String Slot33 = StringCipher.encrypt("");
         String Slot34 = StringCipher.encrypt("");
         String Slot35 = StringCipher.encrypt("");
         String Slot36 = StringCipher.encrypt("");
         String Slot37 = StringCipher.encrypt("");
         String Slot38 = StringCipher.encrypt("");
         String Slot39 = StringCipher.encrypt("");
         String Slot40 = StringCipher.encrypt("");
         String Slot41 = StringCipher.encrypt("");
         String Slot42 = StringCipher.encrypt("");
         String Slot43 = StringCipher.encrypt("");
         String Slot44 = StringCipher.encrypt("");
         String Slot45 = StringCipher.encrypt("");
         String Slot46 = StringCipher.encrypt("");
         String Slot47 = StringCipher.encrypt("");
         String Slot48 = StringCipher.encrypt("");
         String Slot49 = StringCipher.encrypt("");
         String Slot50 = StringCipher.encrypt("");
         String Slot51 = StringCipher.encrypt("");
         String Slot52 = StringCipher.encrypt("");
         String Slot53 = StringCipher.encrypt("");
         String Slot54 = StringCipher.encrypt("");
      }
   }

   interface GroupG {
      String Slot1 = StringCipher.encrypt("");

      interface GroupGInner {
         String Slot1 = StringCipher.encrypt("");
         String Slot2 = StringCipher.encrypt("");
         String Slot3 = StringCipher.encrypt("");
         String Slot4 = StringCipher.encrypt("");
      }
   }

   /**
    * GroupH alone has no inner interface; its three fields sit directly on it.
    */
   interface GroupH {
      String Slot1 = StringCipher.encrypt("");
      String Slot2 = StringCipher.encrypt("");
      String Slot3 = StringCipher.encrypt("");
   }
}
