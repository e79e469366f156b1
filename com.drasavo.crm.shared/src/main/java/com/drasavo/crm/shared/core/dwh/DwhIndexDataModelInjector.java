package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Data model parts of the dwh indexes.
 */
public class DwhIndexDataModelInjector {

  /**
   * Attribute of an entity: its own value of a dwh index, year to date.
   */
  public static class DwhIndexOwnYTDAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;

    private final Uid m_dwhIndexdUid;

    public DwhIndexOwnYTDAttribute(Uid dwhIndexdUid) {
      m_dwhIndexdUid = dwhIndexdUid;
    }

    public Uid getDwhIndexdUid() {
      return m_dwhIndexdUid;
    }

    /**
     * @return the year up to the current month
     */
    public DwhTimeRange getDwhTimeRange() {
      // A new range is returned on every call, always of kind YTD.
      return new DwhTimeRange(DwhTimeRange.Kind.YTD);
    }
  }
}
