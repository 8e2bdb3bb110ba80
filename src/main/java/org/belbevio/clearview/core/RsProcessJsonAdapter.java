/*
 * Converts RsProcess to and from JSON under the keys name, user, cpu, count, memory and io_total.
 * The constructor gets String, float, int and long delegates from the moshi argument. Reading
 * matches each key by its position in options, sets a flag per key, and constructs the process
 * only after all six were seen with non-null values. Writing emits the six keys in the same order.
 * Part of it goes through helper calls that write a value together with the following key name.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import outline.LongField;

import kotlin.jvm.internal.Intrinsics;

public final class RsProcessJsonAdapter extends l_2 {
   public final q_2.a_2 options;
   public final l_2<String> stringAdapter;
   public final l_2<Float> floatAdapter;
   public final l_2<Integer> intAdapter;
   public final l_2<Long> longAdapter;

   @Override
   public Object a(q_2 reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.e();
      String name = null;
      boolean nameSet = false;
      String user = null;
      boolean userSet = false;
      // The numeric fields are held boxed and start as null. The Set flags record presence, and
      // unboxing happens only in the final constructor call.
      Float cpu = null;
      boolean cpuSet = false;
      boolean countSet = false;
      Integer count = null;
      boolean memorySet = false;
      Long memory = null;
      boolean ioTotalSet = false;
      Long ioTotal = null;

      while (reader.r()) {
         // Cases 0 to 5 follow the options order: name, user, cpu, count, memory, io_total. A
         // repeated key keeps its last value.
         switch(reader.I(this.options)) {
            case -1:
               // Keys outside options give -1. They are passed to O and P without being stored, so
               // unknown keys do not fail the read.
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
               Float parsedCpu = this.floatAdapter.a(reader);
               // A JSON null for cpu fails here with the property and key names, instead of later
               // as an unboxing error.
               if (parsedCpu == null) {
                  throw b_2.l(
                     "cpu", "cpu", reader
                  );
               }

               cpu = parsedCpu;
               cpuSet = true;
               break;
            case 3:
               Integer parsedCount = this.intAdapter.a(reader);
               if (parsedCount == null) {
                  throw b_2.l(
                     "count", "count", reader
                  );
               }

               count = parsedCount;
               countSet = true;
               break;
            case 4:
               Long parsedMemory = this.longAdapter.a(reader);
               if (parsedMemory == null) {
                  throw b_2.l(
                     "memory", "memory", reader
                  );
               }

               memory = parsedMemory;
               memorySet = true;
               break;
            case 5:
               Long parsedIoTotal = this.longAdapter.a(reader);
               if (parsedIoTotal == null) {
                  throw b_2.l(
                     "io_total", "io_total", reader
                  );
               }

               ioTotal = parsedIoTotal;
               ioTotalSet = true;
         }
      }

      reader.m();
      // m is called before these checks. They run in field order, so an input lacking both user
      // and memory reports user.
      if (!nameSet) {
         throw b_2.f("name", "name", reader);
      } else if (!userSet) {
         throw b_2.f("user", "user", reader);
      } else if (!cpuSet) {
         throw b_2.f("cpu", "cpu", reader);
      } else if (!countSet) {
         throw b_2.f("count", "count", reader);
      } else if (!memorySet) {
         throw b_2.f("memory", "memory", reader);
      } else if (!ioTotalSet) {
         throw b_2.f("io_total", "io_total", reader);
      } else {
         // Every flag is set at this point, so cpu, count, memory and ioTotal are non-null and
         // unbox without error into float, int and long.
         return new RsProcess(name, user, cpu, count, memory, ioTotal);
      }
   }

   @Override
   public void e(u_2 writer, Object value) {
      RsProcess process = (RsProcess) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is rejected rather than written. The message points callers to nullSafe.
      if (process == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.v("name");
         this.stringAdapter.e(writer, process.name);
         writer.v("user");
         this.stringAdapter.e(writer, process.user);
         writer.v("cpu");
         this.floatAdapter.e(writer, process.cpu);
         writer.v("count");
         // Each helper writes the value, then the name of the next property
         outline.IntField.write(process.count, this.intAdapter, writer, "memory");
         // After this call the io_total key has already been written. The next line therefore
         // supplies only its value before o is called.
         LongField.write(process.memory, this.longAdapter, writer, "io_total");
         this.longAdapter.e(writer, process.ioTotal);
         writer.o();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(RsProcess)";
   }

   public RsProcessJsonAdapter(x_2 moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of this array sets the case numbers in the read switch.
      this.options = q_2.a_2.a(new String[]{"name", "user", "cpu", "count", "memory", "io_total"});
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.c(String.class, noAnnotations, "name");
      // Float.TYPE, Integer.TYPE and Long.TYPE request delegates for the primitive types, matching
      // the constructor's float, int and long parameters.
      this.floatAdapter = moshi.c(Float.TYPE, noAnnotations, "cpu");
      this.intAdapter = moshi.c(Integer.TYPE, noAnnotations, "count");
      this.longAdapter = moshi.c(Long.TYPE, noAnnotations, "memory");
   }
}
