/*
 * Holds the node entries and an optional new node id, mapped from the JSON keys node_list and
 * new_node_id by the @Json names on the constructor and copy parameters. nodeList must not be
 * null, while newNodeId may be, and equals, hashCode and toString all allow for that.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsNodeList {
	public final String newNodeId;
	public final List<RsNodeListNode> nodeList;

	public RsNodeList(@Json(name = "node_list") List<RsNodeListNode> nodeList,
                      @Json(name = "new_node_id") String newNodeId) {
		Intrinsics.checkNotNullParameter(nodeList, "nodeList");
		this.nodeList = nodeList;
		this.newNodeId = newNodeId;
	}

	/**
	 * Builds a fresh instance from the arguments and ignores this object's fields, so callers must
	 * pass both values, including any one they leave unchanged.
	 */
	public final RsNodeList copy(@Json(name = "node_list") List<RsNodeListNode> nodeList,
                                 @Json(name = "new_node_id") String newNodeId) {
		Intrinsics.checkNotNullParameter(nodeList, "nodeList");
		return new RsNodeList(nodeList, newNodeId);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RsNodeList)) {
			return false;
		}
        RsNodeList rsNodeList = (RsNodeList) obj;
		if (!Intrinsics.areEqual(this.nodeList, rsNodeList.nodeList)) {
			return false;
		}
		return Intrinsics.areEqual(this.newNodeId, rsNodeList.newNodeId);
	}

	@Override
	public int hashCode() {
		// A null newNodeId contributes 0, so a list with no id hashes to 31 times the list's hash.
		int hashCode = this.nodeList.hashCode() * 31;
		String str = this.newNodeId;
		return hashCode + (str == null ? 0 : str.hashCode());
	}

	@Override
	public String toString() {
		return new StringBuilder("RsNodeList(nodeList=").append(this.nodeList).append(", newNodeId=").append(this.newNodeId).append(')').toString();
	}
}
