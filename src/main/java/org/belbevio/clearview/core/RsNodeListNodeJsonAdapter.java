/*
 * Converts RsNodeListNode to and from JSON under the keys account_id, node_id, node_title,
 * value_cpu, value_memory, value_swap, value_load and value_network. The constructor builds the
 * key table and gets one String delegate and one double delegate from the moshi argument. Reading
 * matches each key by its position in that table and hands it to the right delegate. It builds the
 * node only when all eight keys were seen with non-null values. Writing emits the same eight keys
 * in the same order through the same two delegates.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class RsNodeListNodeJsonAdapter extends l_2 {
   public final q_2.a_2 options;
   public final l_2<String> stringAdapter;
   public final l_2<Double> floatAdapter;

   @Override
   public Object a(q_2 reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.e();
      String accountId = null;
      String nodeId = null;
      String nodeTitle = null;
      // The doubles start at 0.0 only so that they are definitely assigned. The Set flags, not
      // these values, record whether a key was seen, so an explicit 0.0 in the input counts as
      // present.
      double valueCpu = 0.0;
      double valueMemory = 0.0;
      double valueSwap = 0.0;
      double valueLoad = 0.0;
      double valueNetwork = 0.0;
      boolean accountIdSet = false;
      boolean nodeIdSet = false;
      boolean nodeTitleSet = false;
      boolean valueCpuSet = false;
      boolean valueMemorySet = false;
      boolean valueSwapSet = false;
      boolean valueLoadSet = false;
      boolean valueNetworkSet = false;

      while (reader.r()) {
         // Case numbers are the positions of the names in options: 0 is account_id and 7 is
         // value_network. Reordering that array means renumbering these cases.
         switch(reader.I(this.options)) {
            case -1:
               // Index -1 matches no known key. Such entries are handed to O and P and nothing is
               // stored, so extra keys do not fail the read.
               reader.O();
               reader.P();
               break;
            case 0:
               String parsedAccountId = this.stringAdapter.a(reader);
               // A key that is present with a null value throws at once. The error names both the
               // field and its JSON key. If a key appears twice, the later value overwrites the
               // earlier one.
               if (parsedAccountId == null) {
                  throw b_2.l(
                     "accountId", "account_id", reader
                  );
               }

               accountId = parsedAccountId;
               accountIdSet = true;
               break;
            case 1:
               String parsedNodeId = this.stringAdapter.a(reader);
               if (parsedNodeId == null) {
                  throw b_2.l(
                     "nodeId", "node_id", reader
                  );
               }

               nodeId = parsedNodeId;
               nodeIdSet = true;
               break;
            case 2:
               String parsedNodeTitle = this.stringAdapter.a(reader);
               if (parsedNodeTitle == null) {
                  throw b_2.l(
                     "nodeTitle", "node_title", reader
                  );
               }

               nodeTitle = parsedNodeTitle;
               nodeTitleSet = true;
               break;
            case 3:
               // The value is unboxed only after the null check. A JSON null therefore raises the
               // b_2.l error rather than a NullPointerException.
               Double parsedValueCpu = this.floatAdapter.a(reader);
               if (parsedValueCpu == null) {
                  throw b_2.l(
                     "value_cpu", "value_cpu", reader
                  );
               }

               valueCpu = parsedValueCpu.doubleValue();
               valueCpuSet = true;
               break;
            case 4:
               Double parsedValueMemory = this.floatAdapter.a(reader);
               if (parsedValueMemory == null) {
                  throw b_2.l(
                     "value_memory", "value_memory", reader
                  );
               }

               valueMemory = parsedValueMemory.doubleValue();
               valueMemorySet = true;
               break;
            case 5:
               Double parsedValueSwap = this.floatAdapter.a(reader);
               if (parsedValueSwap == null) {
                  throw b_2.l(
                     "value_swap", "value_swap", reader
                  );
               }

               valueSwap = parsedValueSwap.doubleValue();
               valueSwapSet = true;
               break;
            case 6:
               Double parsedValueLoad = this.floatAdapter.a(reader);
               if (parsedValueLoad == null) {
                  throw b_2.l(
                     "value_load", "value_load", reader
                  );
               }

               valueLoad = parsedValueLoad.doubleValue();
               valueLoadSet = true;
               break;
            case 7:
               Double parsedValueNetwork = this.floatAdapter.a(reader);
               if (parsedValueNetwork == null) {
                  throw b_2.l(
                     "value_network", "value_network", reader
                  );
               }

               valueNetwork = parsedValueNetwork.doubleValue();
               valueNetworkSet = true;
         }
      }

      reader.m();
      // m is called on the reader before any of these checks. Missing keys are reported in
      // declaration order, so with both node_id and value_swap absent, the error names nodeId.
      if (!accountIdSet) {
         throw b_2.f("accountId", "account_id", reader);
      } else if (!nodeIdSet) {
         throw b_2.f("nodeId", "node_id", reader);
      } else if (!nodeTitleSet) {
         throw b_2.f("nodeTitle", "node_title", reader);
      } else if (!valueCpuSet) {
         throw b_2.f("value_cpu", "value_cpu", reader);
      } else if (!valueMemorySet) {
         throw b_2.f("value_memory", "value_memory", reader);
      } else if (!valueSwapSet) {
         throw b_2.f("value_swap", "value_swap", reader);
      } else if (!valueLoadSet) {
         throw b_2.f("value_load", "value_load", reader);
      } else if (!valueNetworkSet) {
         throw b_2.f("value_network", "value_network", reader);
      } else {
         // This line is reached only when all eight flags are set. The three strings are then
         // non-null and pass the constructor's checks.
         return new RsNodeListNode(accountId, nodeId, nodeTitle, valueCpu, valueMemory, valueSwap, valueLoad, valueNetwork);
      }
   }

   @Override
   public void e(u_2 writer, Object value) {
      RsNodeListNode node = (RsNodeListNode) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is rejected instead of written. The message points callers to nullSafe for
      // nullable output.
      if (node == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Keys are written in the same order as options, each followed by its value through the
         // matching delegate. The primitive doubles are boxed when passed in.
         writer.e();
         writer.v("account_id");
         this.stringAdapter.e(writer, node.accountId);
         writer.v("node_id");
         this.stringAdapter.e(writer, node.nodeId);
         writer.v("node_title");
         this.stringAdapter.e(writer, node.nodeTitle);
         writer.v("value_cpu");
         this.floatAdapter.e(writer, node.valueCpu);
         writer.v("value_memory");
         this.floatAdapter.e(writer, node.valueMemory);
         writer.v("value_swap");
         this.floatAdapter.e(writer, node.valueSwap);
         writer.v("value_load");
         this.floatAdapter.e(writer, node.valueLoad);
         writer.v("value_network");
         this.floatAdapter.e(writer, node.valueNetwork);
         writer.o();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(RsNodeListNode)";
   }

   public RsNodeListNodeJsonAdapter(x_2 moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of this array fixes the case numbers used in the read switch.
      this.options = q_2.a_2.a(new String[]{"account_id", "node_id", "node_title", "value_cpu", "value_memory", "value_swap", "value_load", "value_network"});
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.c(String.class, noAnnotations, "accountId");
      // One double delegate serves all five readings. "value_cpu" is only the property name passed
      // along with the request.
      this.floatAdapter = moshi.c(Double.TYPE, noAnnotations, "value_cpu");
   }
}
