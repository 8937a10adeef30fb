/*
 * Compares a slice of text with a fixed literal. When asked for a value it always throws
 * LiteralException carrying that literal, and copy returns the same instance.
 */
package com.sytedor.phonecontactscall;

import android.text.TextUtils;

public final class LiteralMatcher implements ValueSupplier, Matcher {
   public final int matchMode;
   public final String literal;

   public LiteralMatcher(String literal, int matchMode) {
      this.matchMode = matchMode;
      this.literal = literal;
   }

   @Override
   public boolean matches(CharSequence s, int begin, int end, MatchState status) {
      if (TextUtils.equals(s.subSequence(begin, end), this.literal)) {
         // On a match, the low two flag bits are kept, 4 is set, and false is returned; for
         // example, flags 9 becomes 1 | 4 = 5. A mismatch leaves flags alone and returns true.
         status.flags = status.flags & 3 | 4;
         return false;
      } else {
         return true;
      }
   }

   @Override
   public Object copy() {
      return this;
   }

   @Override
   public Object get() {
      switch (matchMode) {
         case 0:
            throw new LiteralException(this.literal);
         default:
            throw new LiteralException(this.literal);
      }
   }
}
