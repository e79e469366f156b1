/*
 * Routes a table-data request to one of four abstract per-type queries, so a subclass only has to
 * supply those four queries. The dispatch compares the requested change type with each constant in
 * turn and passes the same filter on.
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public abstract class AbstractSicProcessService extends AbstractService
    implements ISicProcessService {

  @Override
  public Object[][] getSicTableData(SearchFilter filter, SicChangesTypeEnum desiredType)
      throws ProcessingException {
    // The call is made on desiredType, so a null type throws NullPointerException instead of
    // reaching the empty fallback.
    if (desiredType.equals(SicChangesTypeEnum.INCOMING_CHANGES))
      return getSicIncomingChangesTableData(filter);
    else if (desiredType.equals(SicChangesTypeEnum.SELECTED_CHANGES))
      return getSicSelectedChangesTableData(filter);
    else if (desiredType.equals(SicChangesTypeEnum.DISCARDED_CHANGES))
      return getSicDiscardedChangesTableData(filter);
    else if (desiredType.equals(SicChangesTypeEnum.EXCEPTION_CHANGES))
      return getSicExceptionChangesTableData(filter);

    // The enum has exactly four constants and each one is matched above, so this empty array is
    // returned only if another constant is added.
    return new Object[0][0];
  }

  public abstract Object[][] getSicIncomingChangesTableData(SearchFilter filter)
      throws ProcessingException;

  public abstract Object[][] getSicSelectedChangesTableData(SearchFilter filter)
      throws ProcessingException;

  public abstract Object[][] getSicDiscardedChangesTableData(SearchFilter filter)
      throws ProcessingException;

  public abstract Object[][] getSicExceptionChangesTableData(SearchFilter filter)
      throws ProcessingException;
}
