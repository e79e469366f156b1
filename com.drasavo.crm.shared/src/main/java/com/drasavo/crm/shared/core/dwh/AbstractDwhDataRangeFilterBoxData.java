package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Box of a search form choosing the data range of dwh values (a {@link DwhDataRangeCodeType} code)
 * and the items (users, teams, ...) it is limited to.
 */
public abstract class AbstractDwhDataRangeFilterBoxData extends AbstractFormFieldData {
  /**
   * Field data of the box; the values are read once by DwhDataRangeFilter when it is constructed.
   */
  private static final long serialVersionUID = 1L;

  public DataRange getDataRange() {
    return getFieldByClass(DataRange.class);
  }

  public Keys getKeys() {
    return getFieldByClass(Keys.class);
  }

  /**
   * Holds the Uid of one DwhDataRangeCodeType code, such as OwnCode.UID or TeamCode.UID.
   */
  public static class DataRange extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Keys extends AbstractValueFieldData<IDomainKey[]> {
    private static final long serialVersionUID = 1L;
  }
}
