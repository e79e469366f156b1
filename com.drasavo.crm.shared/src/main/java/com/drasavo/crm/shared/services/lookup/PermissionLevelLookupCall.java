/*
 * Builds a fixed local list of permission levels keyed by integers: 0 for None, 10 and 20 for the
 * two own-code levels, and 100 for All. In hierarchic mode, the default, all four rows are
 * offered; with hierarchic off, only 0 and 100 remain. Rows are recreated on each
 * execCreateLookupRows call, so their texts come from Texts at that moment, and LocalLookupCall
 * filters this list for key, text and all queries.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.util.ArrayList;
import java.util.List;

public class PermissionLevelLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PermissionLevelLookupCall.class);

  private static final long serialVersionUID = 1L;

  private boolean m_hierarchic;

  /**
   * Hierarchic is on by default, so a fresh call lists all four levels until setHierarchic(false)
   * is called.
   */
  public PermissionLevelLookupCall() {
    m_hierarchic = true;
  }

  public boolean isHierarchic() {
    return m_hierarchic;
  }

  public void setHierarchic(boolean hierarchic) {
    m_hierarchic = hierarchic;
  }

  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> ret = new ArrayList<>();
    LookupRow row = new LookupRow(Integer.valueOf(0), Texts.get("None"));
    ret.add(row);
    // Only the intermediate levels depend on the mode; None and All are always present.
    if (isHierarchic()) {
      row = new LookupRow(Integer.valueOf(10), Texts.get("OwnCode"));
      ret.add(row);
      row = new LookupRow(Integer.valueOf(20), Texts.get("OwnOECode"));
      ret.add(row);
    }
    // Added last so the rows stay in ascending key order in both modes, for example 0, 10, 20, 100
    // or 0, 100.
    row = new LookupRow(Integer.valueOf(100), Texts.get("All"));
    ret.add(row);
    return ret;
  }
}
