/*
 * Lookup call whose getDataByAll returns the rows of the service named by getConfiguredService,
 * after two guards that yield an empty array. getDataByAllInBackground hands that array, or the
 * ProcessingException, to a fetcher on the calling thread.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupCallFetcher;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReasonsForRefusalCompleteLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IReasonsForRefusalCompleteLookupCallLookupService.class;
  }

  /**
   * Liefert alle Daten des Lookups.
   * 
   * @return Die Daten des Lookups.
   */
  public LookupRow[] getDataByAll() throws ProcessingException {
    // Matches the inherited guard: with master required and getMaster() null, no service call is
    // made.
    if (getConfiguredMasterRequired() && getMaster() == null) {
      return new LookupRow[0];
    }
    // A null service also gives an empty array rather than an exception.
    if (getLookupService() == null) {
      return new LookupRow[0];
    }

    List<LookupRow> resultList = new ArrayList<LookupRow>();

    // Rows des Lookup-Services
    LookupRow[] dataByAll = getLookupService().getDataByAll(this);
    // Copying into a new list keeps the order of the service rows, e.g. A, B, C come back as A, B,
    // C in a new array.
    List<LookupRow> dataByAllList = new ArrayList<LookupRow>(Arrays.asList(dataByAll));
    // Zusammenführen der Liste.
    resultList.addAll(dataByAllList);
    // Ausgeben der Liste.
    return resultList.toArray(new LookupRow[resultList.size()]);
  }

  /**
   * Lädt die Daten und übergibt sie oder den Fehler an den Aufrufer.
   */
  public void getDataByAllInBackground(ILookupCallFetcher caller) {
    // getDataByAll runs on the calling thread; success reaches the fetcher as (rows, null), a
    // ProcessingException as (null, e), and any other exception propagates to the caller.
    ILookupService svc = getLookupService();
    if (svc != null && Proxy.isProxyClass(svc.getClass())) {
      try {
        LookupRow[] rows = getDataByAll();
        caller.dataFetched(rows, null);
      }
      catch (ProcessingException e) {
        caller.dataFetched(null, e);
      }
    }
    else {
      try {
        caller.dataFetched(getDataByAll(), null);
      }
      catch (ProcessingException e) {
        caller.dataFetched(null, e);
      }
    }
  }
}
