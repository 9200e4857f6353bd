/*
 * Four moderation categories, each carrying a code string equal to its own constant name.
 */
package app.billing2;

public enum ModerationCategory {
   INAPPROPRIATE("INAPPROPRIATE"),
   IDENTITY_DISTORTION("IDENTITY_DISTORTION"),
   HARMFUL_OFFENSIVE("HARMFUL_OFFENSIVE"),
   OTHER("OTHER");

   public final String code;


   ModerationCategory(String code) {
      this.code = code;
   }
}
