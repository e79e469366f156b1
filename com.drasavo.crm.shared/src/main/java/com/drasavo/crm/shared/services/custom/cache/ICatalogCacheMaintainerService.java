/*
 * Adds no members; it gives invalidateCache by class a distinct ICachedService subtype to target.
 */
package com.drasavo.crm.shared.services.custom.cache;

public interface ICatalogCacheMaintainerService extends ICachedService {
}
