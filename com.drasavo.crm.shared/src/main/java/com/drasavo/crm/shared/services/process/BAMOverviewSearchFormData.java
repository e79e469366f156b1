/*
 * Holds overview search criteria as Scout form data: open and close date ranges, multi-select
 * status and process keys, a case number, a responsible id and a line text. Each getter returns
 * its inner-class holder through getFieldByClass, and values are read and set on that holder
 * rather than on this object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class BAMOverviewSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each range is split into separate From and To holders. Nothing here relates them, so a From
   * later than its To is kept as given.
   */
  public OpenDateFrom getOpenDateFrom() {
    return getFieldByClass(OpenDateFrom.class);
  }

  public OpenDateTo getOpenDateTo() {
    return getFieldByClass(OpenDateTo.class);
  }

  public CloseDateFrom getCloseDateFrom() {
    return getFieldByClass(CloseDateFrom.class);
  }

  public CloseDateTo getCloseDateTo() {
    return getFieldByClass(CloseDateTo.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public BamLine getBamLine() {
    return getFieldByClass(BamLine.class);
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public class OpenDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class OpenDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class CloseDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class CloseDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Long[] lets this criterion carry several selected keys at once, unlike the single Long of
   * Responsible; Process below follows the same pattern.
   */
  public class Status extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

  }

  public class CaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class BamLine extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class Process extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

  }
}
