/*
 * Converts RsProcessList to and from JSON as an object with request and processes keys. The
 * constructor gets a delegate for RqProcessList and one for List<RsProcess> from the moshi
 * argument. Reading fills each field through its delegate and builds the list only when both keys
 * appeared with non-null values. Writing emits request, then processes, through the same
 * delegates.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Types;
import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RsProcessListJsonAdapter extends l_2 {
   public final q_2.a_2 options;
   public final l_2<RqProcessList> requestAdapter;
   public final l_2<List<RsProcess>> processesAdapter;

   @Override
   public Object a(q_2 reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.e();
      RqProcessList request = null;
      boolean requestSet = false;
      List<RsProcess> processes = null;
      boolean processesSet = false;

      while (reader.r()) {
         // Case 0 is request and case 1 is processes, the order in options. Unknown keys give -1
         // and go to O and P unstored. A repeated key keeps its last value.
         switch(reader.I(this.options)) {
            case -1:
               reader.O();
               reader.P();
               break;
            case 0:
               RqProcessList parsedRequest = this.requestAdapter.a(reader);
               if (parsedRequest == null) {
                  throw b_2.l(
                     "request", "request", reader
                  );
               }

               request = parsedRequest;
               requestSet = true;
               break;
            case 1:
               List<RsProcess> parsedProcesses = this.processesAdapter.a(reader);
               // An explicit null throws here, and a missing key throws after the loop. The
               // constructed list therefore never holds a null field.
               if (parsedProcesses == null) {
                  throw b_2.l(
                     "processes", "processes", reader
                  );
               }

               processes = parsedProcesses;
               processesSet = true;
         }
      }

      reader.m();
      // request is checked first, so an empty object reports request as missing.
      if (!requestSet) {
         throw b_2.f("request", "request", reader);
      } else if (!processesSet) {
         throw b_2.f("processes", "processes", reader);
      } else {
         return new RsProcessList(request, processes);
      }
   }

   @Override
   public void e(u_2 writer, Object value) {
      RsProcessList list = (RsProcessList) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is rejected rather than written, and the message points to nullSafe.
      if (list == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.e();
         writer.v("request");
         this.requestAdapter.e(writer, list.request);
         writer.v("processes");
         this.processesAdapter.e(writer, list.processes);
         writer.o();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(RsProcessList)";
   }

   public RsProcessListJsonAdapter(x_2 moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = q_2.a_2.a(new String[]{"request", "processes"});
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.requestAdapter = moshi.c(RqProcessList.class, noAnnotations, "request");
      // Types.newParameterizedType builds the List<RsProcess> type so the delegate gets the
      // element type, which the raw List.class alone does not carry.
      this.processesAdapter = moshi.c(Types.newParameterizedType(List.class, RsProcess.class), noAnnotations, "processes");
   }
}
