/*
 * Converts RsNodeList to and from a JSON object in which node_list is required and new_node_id is
 * optional. a enforces a non-null node_list both during the loop and after it, but accepts
 * new_node_id whether it is absent or null, leaving it null in either case. e writes both keys,
 * node_list first, and passes a null id on to the string delegate.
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
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see RsNodeList
 */
public final class RsNodeListJsonAdapter extends l_2 {

	public final q_2.a_2 options = q_2.a_2.a(new String[]{"node_list", "new_node_id"});
	public final l_2<String> newNodeIdAdapter;
	public final l_2<List<RsNodeListNode>> nodeListAdapter;

	@Override
	public Object a(q_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		List<RsNodeListNode> nodeList = null;
		String newNodeId = null;
        reader.e();
		while (reader.r()) {
			switch (reader.I(options)) {
				case 0 -> {
					nodeList = nodeListAdapter.a(reader);
					if (nodeList == null) {
						// The two strings differ here, nodeList and node_list, whereas in the
						// other adapters the field name and the key coincide.
						throw b_2.l("nodeList", "node_list", reader);
					}
				}
				// There is no null check here, so an explicit null and an absent key both leave
				// newNodeId null.
				case 1 -> newNodeId = newNodeIdAdapter.a(reader);
				case -1 -> {
					reader.O();
					reader.P();
				}
			}
		}
        reader.m();
		if (nodeList == null) {
			throw b_2.f("nodeList", "node_list", reader);
		}
		return new RsNodeList(nodeList, newNodeId);
	}

	@Override
	public void e(u_2 writer, Object obj) {
		RsNodeList rsNodeList = (RsNodeList) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Objects.requireNonNull(rsNodeList, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
		writer.v("node_list");
		nodeListAdapter.e(writer, rsNodeList.nodeList);
		writer.v("new_node_id");
		newNodeIdAdapter.e(writer, rsNodeList.newNodeId);
		writer.o();
	}

	public RsNodeListJsonAdapter(x_2 moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		this.nodeListAdapter = moshi.c(Types.newParameterizedType(List.class, RsNodeListNode.class), EmptySet.INSTANCE, "nodeList");
		this.newNodeIdAdapter = moshi.c(String.class, EmptySet.INSTANCE, "newNodeId");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(" + "RsNodeList" + ')';
	}

}
