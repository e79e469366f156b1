/*
 * Adds no members; it is one more ICachedService subtype that can be invalidated by class.
 */
package com.drasavo.crm.shared.services.custom.cache;

public interface ICodeCacheMaintainerService extends ICachedService {
}
