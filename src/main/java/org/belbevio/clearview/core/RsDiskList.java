/*
 * Pairs an RqDiskList request with the RsDisk entries returned for it; equals, hashCode and
 * toString all use both fields, and RsDiskListJsonAdapter reads and writes it.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see RqDiskList
 */
@JsonClass(generateAdapter = true)
public final class RsDiskList {
	public final List<RsDisk> disks;
	public final RqDiskList request;

	public RsDiskList(RqDiskList request, List<RsDisk> disks) {
		this.request = request;
		this.disks = disks;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RsDiskList)) {
			return false;
		}
        RsDiskList rsDiskList = (RsDiskList) obj;
		if (!Intrinsics.areEqual(this.request, rsDiskList.request)) {
			return false;
		}
		return Intrinsics.areEqual(this.disks, rsDiskList.disks);
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, with request weighted by 31, so equal
		// instances hash alike.
		return this.disks.hashCode() + (this.request.hashCode() * 31);
	}

	@Override
	public String toString() {
		return new StringBuilder("RsDiskList(request=").append(this.request).append(", disks=").append(this.disks).append(')').toString();
	}
}
