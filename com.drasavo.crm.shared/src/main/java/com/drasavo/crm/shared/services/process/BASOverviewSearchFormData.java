/*
 * Holds the criteria of a second overview search shaped like the other overview search in this
 * package: a case number, a responsible id, open and close date ranges, multi-select status and
 * process keys, and a line text. Each getter fetches its inner-class holder through
 * getFieldByClass, and values are read and written on that holder.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class BASOverviewSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  /**
   * Each date range is two independent holders; nothing here checks that From is not after To.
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

  /**
   * BasLine holds free text as a String, while Status and Process take Long[] so that several keys
   * can be selected at once.
   */
  public BasLine getBasLine() {
    return getFieldByClass(BasLine.class);
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public class CaseNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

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

  public class Status extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

  }

  public class BasLine extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Process extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

  }

}
