/*
 * Adds no members; it is a further ICachedService subtype that can be named when invalidating by
 * class.
 */
package com.drasavo.crm.shared.services.custom.cache;

public interface ICatalogDbCacheMaintainerService extends ICachedService {
}
