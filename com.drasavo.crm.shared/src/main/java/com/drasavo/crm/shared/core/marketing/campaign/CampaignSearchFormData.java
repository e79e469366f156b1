/*
 * Holds the campaign search criteria as typed field data entries. Each entry is a nested
 * AbstractValueFieldData subclass that its getter fetches by class with getFieldByClass. Name
 * filters by text, Responsible by UserKey and Status by a Uid, while the start and closing dates
 * each come as a From and To pair.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CampaignSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  /**
   * From and To are independent fields with no ordering rule between them here, so a range can be
   * left open at either end or given inverted bounds.
   */
  public static class StartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateFrom getStartDateFrom() {
    return getFieldByClass(StartDateFrom.class);
  }

  public static class StartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateTo getStartDateTo() {
    return getFieldByClass(StartDateTo.class);
  }

  /**
   * Same pattern as the start dates: two separate Date fields, each null until set.
   */
  public static class ClosingDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDateFrom getClosingDateFrom() {
    return getFieldByClass(ClosingDateFrom.class);
  }

  public static class ClosingDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDateTo getClosingDateTo() {
    return getFieldByClass(ClosingDateTo.class);
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
}
