/*
 * Builds the rows of a damage-reason lookup for one case: if the reason stored for that case is
 * inactive, it is put ahead of the rows the lookup service returns. getDataByAll reads
 * REASON_DAMAGE for the case set by setWorkflowNr, then that code's description and ACTIVE flag
 * from ORS_UC, then appends the service rows. getDataByAllInBackground reports the same result, or
 * its ProcessingException, to a fetcher.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.services.lookup.ILookupCallFetcher;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReasonOfDamageLookupCall extends LookupCall {

  public void setWorkflowNr(Long m_WorkflowNr) {
    this.m_WorkflowNr = m_WorkflowNr;
  }

  public Long getWorkflowNr() {
    return m_WorkflowNr;
  }

  private static final long serialVersionUID = 1L;

  /**
   * Bound as :caseNr; when null, CASE_NR=:caseNr matches no row and no extra row is added.
   */
  private Long m_WorkflowNr;

  public Class<? extends ILookupService> getConfiguredService() {
    return IReasonOfDamageLookupCallLookupService.class;
  }

  /**
   * Liefert alle Daten des Lookups, ergänzt um den inaktiven Schadensgrund des Falls.
   * 
   * @return Die Daten des Lookups.
   */
  public LookupRow[] getDataByAll() throws ProcessingException {
    // Checked before any SQL runs, so a missing required master also suppresses the inactive
    // reason.
    if (getConfiguredMasterRequired() && getMaster() == null) {
      return new LookupRow[0];
    }
    // Without a service the result is empty, again before the queries, so the case's reason is not
    // returned on its own.
    if (getLookupService() == null) {
      return new LookupRow[0];
    }

    List<LookupRow> resultList = new ArrayList<LookupRow>();
    // Schadensgrund des Falls
    String sql;
    // Stays null when the case has no row or no reason, which skips the second query.
    LongHolder reasonOfDamage = new LongHolder();
    sql = ""
        + " SELECT  REASON_DAMAGE " //$NON-NLS-1$
        + " FROM    ORS.ORS_INSURANCE_WF " //$NON-NLS-1$
        + " WHERE   CASE_NR=:caseNr " //$NON-NLS-1$
        + " INTO :reasonOfDamage "; //$NON-NLS-1$
    SQL.selectInto(sql, new Object[]{
        new NVPair("caseNr", getWorkflowNr()),
        new NVPair("reasonOfDamage", reasonOfDamage)});

    StringHolder reasonOfDamageDesc = new StringHolder();
    LongHolder isActive = new LongHolder();
    if (reasonOfDamage.getValue() != null) {
      sql = ""
          + " SELECT  ORS_UTIL.GET_USER_CODE(U.UC_UID, :languageUid), U.ACTIVE"
          + " FROM    ORS_UC U"
          + " WHERE   U.UC_UID =:key "
          + " INTO :reasonOfDamageDesc, :isActive "; //$NON-NLS-1$
      // The key bind is the LongHolder itself, whose value is matched against U.UC_UID; if ORS_UC
      // has no such row both holders stay null and nothing is added.
      SQL.selectInto(sql, new Object[]{
          new NVPair("key", reasonOfDamage),
          new NVPair("reasonOfDamageDesc", reasonOfDamageDesc),
          new NVPair("isActive", isActive)});
      // Nur ein inaktiver Schadensgrund fehlt in den Rows des Lookup-Services
      if (isActive.getValue() != null && isActive.getValue() == 0L) {
        // The null check must come first, since == 0L unboxes the Long; example: ACTIVE 0 adds
        // (code, description) as the first row, while ACTIVE 1 or null adds none.
        resultList.add(new LookupRow(reasonOfDamage.getValue(), reasonOfDamageDesc.getValue()));
      }
    }

    // Alle anderen Rows
    LookupRow[] dataByAll = getLookupService().getDataByAll(this);
    // Example: an inactive code X and service rows A and B give X, A, B; a null array from the
    // service would make Arrays.asList throw.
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
    // Both branches fetch on the calling thread before returning: the fetcher gets the rows and a
    // null error, or null rows and the ProcessingException; other exceptions reach the caller.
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
