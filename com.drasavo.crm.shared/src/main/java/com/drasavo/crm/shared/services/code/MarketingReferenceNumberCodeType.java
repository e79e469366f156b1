/*
 * Loads marketing reference numbers from the ORS_MARKETING_REFERENCE_NO table each time the codes
 * are loaded. The query has no filter, so every row becomes a code.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class MarketingReferenceNumberCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(MarketingReferenceNumberCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 730500L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ReferenceNo");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // Ten columns are selected: REFERENCE_NR at index 0, REFERENCE_NO at index 1 and again at
    // index 9, with NULL in between. Column positions matter to the sort and the row conversion
    // below.
    String sql =
        "SELECT "
            + " MRN.REFERENCE_NR,"
            + "         MRN.REFERENCE_NO,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         NULL,"
            + "         MRN.REFERENCE_NO"
            + " FROM"
            + "    ORS_MARKETING_REFERENCE_NO MRN ";
    Object[][] data = SERVICES.getService(ISqlService.class).select(sql);
    // Sorts on index 0, the REFERENCE_NR column, so the list follows that column rather than
    // REFERENCE_NO.
    sortData(data, 0);
    return createCodeRowArray(data, 10);
  }
}
