/*
 * Carries the values of a case overview form as a serializable data object. Three plain bean
 * properties (person, company and a form state string) sit beside six value field data objects
 * that the getters reach through getFieldByClass. The bean properties are read and written
 * directly through their annotated accessors. Each field object holds one typed value: a filter
 * text, two boolean switches, a date range and an array of CaseOverviewElement.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.CaseOverviewElement;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CaseOverviewFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * These are plain bean fields, not field data objects, so they start as null and change only
   * through their accessors.
   */
  private Long m_personNr;
  private String m_formStateXml;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  /**
   * Each getter returns the instance of the matching inner class that this form data holds, so
   * callers read or set the value on that object rather than on this class.
   */
  public Filter getFilter() {
    return getFieldByClass(Filter.class);
  }

  public ExpandAll getExpandAll() {
    return getFieldByClass(ExpandAll.class);
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public ShowInactives getShowInactives() {
    return getFieldByClass(ShowInactives.class);
  }

  public CaseOverview getCaseOverview() {
    return getFieldByClass(CaseOverview.class);
  }

  public class Filter extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ExpandAll extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ShowInactives extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is an array, so callers must tell an empty array apart from null.
   */
  public class CaseOverview extends AbstractValueFieldData<CaseOverviewElement[]> {

    private static final long serialVersionUID = 1L;
  }
}
