/*
 * Search form data for imported emails. It holds text criteria for cc, from, to, subject and
 * account, date-time and size ranges as From/To pairs, and multi-value Uid fields for language,
 * status and type. Each getter fetches its field by class via getFieldByClass and returns the one
 * instance this form data holds; an unset field has a null value.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Cc getCc() {
    return getFieldByClass(Cc.class);
  }

  public static class Cc extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DateTimeFrom getDateTimeFrom() {
    return getFieldByClass(DateTimeFrom.class);
  }

  /**
   * Lower bound of a range paired with DateTimeTo; nothing here checks that the From value is not
   * after the To value.
   */
  public static class DateTimeFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateTimeTo getDateTimeTo() {
    return getFieldByClass(DateTimeTo.class);
  }

  public static class DateTimeTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EmailAccount getEmailAccount() {
    return getFieldByClass(EmailAccount.class);
  }

  public static class EmailAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public From getFrom() {
    return getFieldByClass(From.class);
  }

  public static class From extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  /**
   * An array of Uids, or null when unset.
   */
  public static class Language extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public SizeInKbFrom getSizeInKbFrom() {
    return getFieldByClass(SizeInKbFrom.class);
  }

  /**
   * Pairs with SizeInKbTo; nothing here checks that From does not exceed To, and nothing rejects
   * negative values.
   */
  public static class SizeInKbFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public SizeInKbTo getSizeInKbTo() {
    return getFieldByClass(SizeInKbTo.class);
  }

  public static class SizeInKbTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * Its value is an array, so more than one status can be given at once.
   */
  public static class Status extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public To getTo() {
    return getFieldByClass(To.class);
  }

  public static class To extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * An array of Uids. This Type is a separate class from EmailRuleOperationFormData.Type even
   * though both have the same simple name.
   */
  public static class Type extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
