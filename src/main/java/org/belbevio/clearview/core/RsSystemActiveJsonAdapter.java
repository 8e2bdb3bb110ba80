/*
 * Converts RsSystemActive to and from JSON under the keys name, user and count. Reading matches
 * each key by its position in options and passes it to the String or int delegate. It flags which
 * keys were seen and builds the value only when all three had non-null values. Writing emits the
 * same keys in order, with the count value written through IntLastField.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import outline.IntLastField;

import kotlin.jvm.internal.Intrinsics;

public final class RsSystemActiveJsonAdapter extends l_2 {
   public final q_2.a_2 options;
   public final l_2<String> stringAdapter;
   public final l_2<Integer> intAdapter;

   @Override
   public Object a(q_2 reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.e();
      String name = null;
      boolean nameSet = false;
      String user = null;
      boolean userSet = false;
      // count stays a boxed Integer until construction. It is unboxed only after countSet shows it
      // was read non-null.
      Integer count = null;
      boolean countSet = false;

      while (reader.r()) {
         // Cases 0 to 2 are name, user and count, in options order. Entries at -1 go to O and P
         // unstored, and a repeated key keeps its last value.
         switch(reader.I(this.options)) {
            case -1:
               reader.O();
               reader.P();
               break;
            case 0:
               String parsedName = this.stringAdapter.a(reader);
               if (parsedName == null) {
                  throw b_2.l(
                     "name", "name", reader
                  );
               }

               name = parsedName;
               nameSet = true;
               break;
            case 1:
               String parsedUser = this.stringAdapter.a(reader);
               if (parsedUser == null) {
                  throw b_2.l(
                     "user", "user", reader
                  );
               }

               user = parsedUser;
               userSet = true;
               break;
            case 2:
               Integer parsedCount = this.intAdapter.a(reader);
               if (parsedCount == null) {
                  throw b_2.l(
                     "count", "count", reader
                  );
               }

               count = parsedCount;
               countSet = true;
         }
      }

      reader.m();
      // m is called on the reader before these checks. Name is checked first, then user, then
      // count, so the first absent field in that order is the one reported.
      if (!nameSet) {
         throw b_2.f("name", "name", reader);
      } else if (!userSet) {
         throw b_2.f("user", "user", reader);
      } else if (!countSet) {
         throw b_2.f("count", "count", reader);
      } else {
         // All three flags are set here, so the strings are non-null and count unboxes to an int
         // without error.
         return new RsSystemActive(name, user, count);
      }
   }

   @Override
   public void e(u_2 writer, Object value) {
      RsSystemActive active = (RsSystemActive) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (active == null) {
         // A null value is rejected instead of written, and the message points callers to
         // nullSafe.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.v("name");
         this.stringAdapter.e(writer, active.name);
         writer.v("user");
         this.stringAdapter.e(writer, active.user);
         // The count key is written here, and the helper on the next line supplies its value.
         writer.v("count");
         // Helper writes the count value
         IntLastField.write(active.count, this.intAdapter, writer);
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(RsSystemActive)";
   }

   public RsSystemActiveJsonAdapter(x_2 moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of this array fixes the case numbers used in the read switch.
      this.options = q_2.a_2.a(new String[]{"name", "user", "count"});
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.c(String.class, noAnnotations, "name");
      // Integer.TYPE requests a delegate for primitive int, matching the constructor's int
      // parameter.
      this.intAdapter = moshi.c(Integer.TYPE, noAnnotations, "count");
   }
}
