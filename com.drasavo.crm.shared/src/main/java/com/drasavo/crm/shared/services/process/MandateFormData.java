/*
 * Carries mandate data: three Long-valued field holders for company, person and mandate, plus a
 * holder whose value is a Long array. Three plain properties whose names start with "old" sit
 * beside these fields. The plain properties are read and written only through their own accessors,
 * apart from the field values, so both sets of numbers can travel together in one object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MandateFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(MandateFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * Each of the three stays null until set. None of them is a field, so getFieldByClass never
   * reaches them.
   */
  private Long m_oldCompanyNr;
  private Long m_oldPersonNr;
  private Long m_oldTypeUid;

  public Long getOldCompanyNr() {
    return m_oldCompanyNr;
  }

  public void setOldCompanyNr(Long value) {
    m_oldCompanyNr = value;
  }

  public Long getOldPersonNr() {
    return m_oldPersonNr;
  }

  public void setOldPersonNr(Long value) {
    m_oldPersonNr = value;
  }

  public Long getOldTypeUid() {
    return m_oldTypeUid;
  }

  public void setOldTypeUid(Long value) {
    m_oldTypeUid = value;
  }

  public Company getCompany() {
    return (Company) getFieldByClass(Company.class);
  }

  public Person getPerson() {
    return (Person) getFieldByClass(Person.class);
  }

  public Mandate getMandate() {
    return (Mandate) getFieldByClass(Mandate.class);
  }

  public MandateList getMandateList() {
    return (MandateList) getFieldByClass(MandateList.class);
  }

  /**
   * Order values 10 to 40 set the field sequence: Company, Person, Mandate, MandateList.
   */
  @Order(10)
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Mandate extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a whole Long[] as one value, so an empty array and null are distinct values.
   */
  @Order(40)
  public class MandateList extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

}
