/*
 * Issuing lookup call that adds a list of already used bonus category ids to the parameters passed
 * to IBonusProgramCategoryIssuingLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class BonusProgramCategoryIssuingLookupCall extends AbstractIssuingLookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Holds the caller's array itself, not a copy; null until set.
   */
  private String[] m_usedBonusCategoryIds;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IBonusProgramCategoryIssuingLookupService.class;
  }

  @BsiCaseBeanProperty
  public String[] getUsedBonusCategoryIds() {
    return m_usedBonusCategoryIds;
  }

  /**
   * Called with no arguments, the varargs setter stores an empty array; called with an explicit
   * null, it stores null.
   */
  @BsiCaseBeanProperty
  public void setUsedBonusCategoryIds(String... usedBonusCategoryIds) {
    m_usedBonusCategoryIds = usedBonusCategoryIds;
  }

}
