/*
 * Data of the processed files search form: a file name text and a processed-from and processed-to
 * date. Each value is held in a nested value field data class found by getFieldByClass. The
 * holders carry no filtering logic.
 */
package com.drasavo.crm.shared.core.interfaces;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class InterfacesProcessedFilesSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public FileName getFileName() {
    return getFieldByClass(FileName.class);
  }

  public static class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessedFrom getProcessedFrom() {
    return getFieldByClass(ProcessedFrom.class);
  }

  /**
   * From and To are two separate fields; nothing here checks that From comes before To.
   */
  public static class ProcessedFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessedTo getProcessedTo() {
    return getFieldByClass(ProcessedTo.class);
  }

  public static class ProcessedTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
