/*
 * Value object for one entitlement, with product, type and subscriber fields that may all be null.
 * equals and hashCode compare the same four fields with null-safe checks, so equal objects hash
 * alike and can serve as map keys or set members. toString lists the fields for logging.
 */
package com.tordabex.walsworth.entitlement;

import com.google.common.base.Objects;

public class Entitlement {

	public String productId = null;
	public String type = null;
	public String subscriberId = null;
	public String subscriberType = null;
    
	public Entitlement() {
    }

	@Override
	public String toString() {
		return Objects.toStringHelper(this)
				.add("productId", productId)
				.add("type", type)
				.add("subscriberId", subscriberId)
				.add("subscriberType", subscriberType)
				.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(productId, type, subscriberId, subscriberType);
	}

	@Override
	public boolean equals(Object o) {
		boolean equals = false;

		// instanceof is false for null, so equals(null) returns false.
		if (o instanceof Entitlement) {
			Entitlement that = (Entitlement) o;
			equals = Objects.equal(this.productId, that.productId) 
					&& Objects.equal(this.type, that.type)
					&& Objects.equal(this.subscriberId, that.subscriberId)
					&& Objects.equal(this.subscriberType, that.subscriberType);
		}
		return equals;
	}
}
