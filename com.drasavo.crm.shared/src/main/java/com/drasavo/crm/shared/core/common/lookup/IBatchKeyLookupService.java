package com.drasavo.crm.shared.core.common.lookup;

import java.util.Collection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * A lookup service that resolves many keys in one call; it sets the result on each bean.
 */
public interface IBatchKeyLookupService extends IService {

  /**
   * Returns nothing; results come back through setLookupRow, and a bean left without a row yields
   * an empty array from createLookupRowArray.
   */
  void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookupBeans) throws ProcessingException;
}
