package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * A service that says whether global texts of its type may be removed.
 */
public interface IGlobalTextCodeProcessService extends IService {

  /**
   * One answer covers all the given keys together. A varargs call may pass none.
   */
  boolean isRemovePossible(GlobalTextKey... textKeys) throws ProcessingException;
}
