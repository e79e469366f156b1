/*
 * Ticket lookup service that can also resolve a batch of keys in a single call.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Collection;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ITicketLookupService extends ILookupService {
  /**
   * Returns nothing, so any outcome reaches the caller only through the beans it passed in.
   */
  void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException;
}
