/*
 * Transports one rule between form and service. Four plain properties (rule number, search XML,
 * plain SQL search text and a SeriesPattern) sit beside eighteen field-data holders reached
 * through getFieldByClass. The plain properties are ordinary fields with no value-set tracking, so
 * null simply means never set. Each nested holder is kept by the AbstractFormData base and
 * returned as the same instance on every lookup. The @Order values from 10 to 180 fix the sequence
 * of the nested fields. Most holders are Long; Name and Periodicity are String,
 * WithoutDuplicateEntries is Boolean and DueDate is Date.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.custom.SeriesPattern;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RuleFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(RuleFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Key of the rule; nothing here initializes it, so it stays null until a caller assigns it.
   */
  private Long m_ruleNr;
  /**
   * Search definition kept as XML text; it is stored and returned exactly as given, with no
   * parsing or validation in this class.
   */
  private String m_searchXML;
  /**
   * Plain SQL text of the search, kept alongside the XML form; the two are set independently and
   * nothing here keeps them in step.
   */
  private String m_searchPlainSQL;

  /**
   * The setter stores the caller's SeriesPattern reference as is, so later changes made through
   * that same reference are visible through getSeriesPattern.
   */
  private SeriesPattern m_seriesPattern;

  public Long getRuleNr() {
    return m_ruleNr;
  }

  public void setRuleNr(Long value) {
    m_ruleNr = value;
  }

  public String getSearchXML() {
    return m_searchXML;
  }

  public void setSearchXML(String searchXML) {
    this.m_searchXML = searchXML;
  }

  public String getSearchPlainSQL() {
    return m_searchPlainSQL;
  }

  public void setSearchPlainSQL(String searchPlainSQL) {
    this.m_searchPlainSQL = searchPlainSQL;
  }

  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  public void setSeriesPattern(SeriesPattern seriesPattern) {
    this.m_seriesPattern = seriesPattern;
  }

  /**
   * Each field getter looks up the nested holder by its class in the base form data, so repeated
   * calls return one instance and values written through it stay with this form data.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public RuleType getRuleType() {
    return getFieldByClass(RuleType.class);
  }

  public WithoutDuplicateEntries getWithoutDuplicateEntries() {
    return getFieldByClass(WithoutDuplicateEntries.class);
  }

  public DateType getDateType() {
    return getFieldByClass(DateType.class);
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public DaysAfterRun getDaysAfterRun() {
    return getFieldByClass(DaysAfterRun.class);
  }

  public ContactType getContactType() {
    return getFieldByClass(ContactType.class);
  }

  public ContactReason getContactReason() {
    return getFieldByClass(ContactReason.class);
  }

  public TaskType getTaskType() {
    return getFieldByClass(TaskType.class);
  }

  public ResponsibleType getResponsibleType() {
    return getFieldByClass(ResponsibleType.class);
  }

  public Mandate getMandate() {
    return getFieldByClass(Mandate.class);
  }

  /**
   * Inside this class the name Function resolves to the nested field class below, so the getter
   * returns that holder and not any library type of the same simple name.
   */
  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public Relation getRelation() {
    return getFieldByClass(Relation.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public RuleFinds getRuleFinds() {
    return getFieldByClass(RuleFinds.class);
  }

  public Periodicity getPeriodicity() {
    return getFieldByClass(Periodicity.class);
  }

  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Subject extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class RuleType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder, so its value can be true, false, or null when it was never set.
   */
  @Order(50.0)
  public class WithoutDuplicateEntries extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60.0)
  public class DateType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * DueDate is the only Date-typed holder in this form data; DateType and DaysAfterRun next to it
   * carry Long values.
   */
  @Order(70.0)
  public class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80.0)
  public class DaysAfterRun extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90.0)
  public class ContactType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(100.0)
  public class ContactReason extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110.0)
  public class TaskType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(120.0)
  public class ResponsibleType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(130.0)
  public class Mandate extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(140.0)
  public class Function extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(150.0)
  public class Relation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(160.0)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(170.0)
  public class RuleFinds extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Periodicity is held as a String, not a number, so any parsing of its text happens outside this
   * class.
   */
  @Order(180.0)
  public class Periodicity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
