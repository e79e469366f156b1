package com.drasavo.crm.shared.services.custom.consolidation;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service that merges person records flagged as duplicates; the varargs consolidatePersons takes
 * the duplicate entry ids to merge in one call.
 */
public interface IPersonConsolidationService extends IService {

  /**
   * method starts the consolidation by loading all duplicate entries.
   */
  void startConsolidation() throws ProcessingException;

  /**
   * consolidate the given duplicateEntries
   * 
   * @param duplicateEntries
   * @throws ProcessingException
   */
  void consolidatePersons(Long... duplicateEntries) throws ProcessingException;

}
