/*
 * Stand-in for the framework's callback that receives lookup rows fetched for a caller, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILookupCallFetcher {

  /**
   * Either rows or failed is set.
   */
  void dataFetched(LookupRow[] rows, ProcessingException failed);
}
