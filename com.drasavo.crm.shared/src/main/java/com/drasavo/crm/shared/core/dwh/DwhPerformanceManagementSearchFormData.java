/*
 * Search form data of dwh performance management: the chosen index Uids, the time ranges, a
 * display choice and the data range filter box. A DwhDataRangeFilter can be built from the filter
 * box, taking its data range Uid and keys. Each getter finds its field by class.
 */
package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class DwhPerformanceManagementSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class DwhIndexListBox extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public DwhIndexListBox getDwhIndexListBox() {
    return getFieldByClass(DwhIndexListBox.class);
  }

  public static class DwhTimeRangeListBox extends AbstractValueFieldData<DwhTimeRange[]> {
    private static final long serialVersionUID = 1L;
  }

  public DwhTimeRangeListBox getDwhTimeRangeListBox() {
    return getFieldByClass(DwhTimeRangeListBox.class);
  }

  public static class DisplayBox extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DisplayBox getDisplayBox() {
    return getFieldByClass(DisplayBox.class);
  }

  public DwhDataRangeFilterBox getDwhDataRangeFilterBox() {
    return getFieldByClass(DwhDataRangeFilterBox.class);
  }

  /**
   * A nested subclass, so this form has its own field class for
   * getFieldByClass(DwhDataRangeFilterBox.class) to find.
   */
  public static class DwhDataRangeFilterBox extends AbstractDwhDataRangeFilterBoxData {
    private static final long serialVersionUID = 1L;
  }

}
