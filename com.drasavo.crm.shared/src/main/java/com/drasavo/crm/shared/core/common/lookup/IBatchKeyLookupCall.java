/*
 * Marks a lookup call that resolves its keys in batches through the batch key lookup service type
 * it names.
 */
package com.drasavo.crm.shared.core.common.lookup;

public interface IBatchKeyLookupCall {

  Class<? extends IBatchKeyLookupService> getConfiguredService();
}
