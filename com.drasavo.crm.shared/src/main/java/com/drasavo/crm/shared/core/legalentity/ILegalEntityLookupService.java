/*
 * Lookup service for legal entities that, beside the standard lookup methods, takes a whole
 * collection of BatchKeyLookupBean in one call.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import java.util.Collection;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ILegalEntityLookupService extends ILookupService {
  void processBatchKeyLookup(Collection<BatchKeyLookupBean> keyLookupBeans) throws ProcessingException;
}
