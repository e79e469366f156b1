/*
 * Maps one row of BSI_EMPLOYEE_YEAR, identified by employee number and year, to a persistent
 * entity. Its yearly holiday, overtime, course and performance-review figures are held as named
 * properties, read and written through getPropertyImpl and setPropertyImpl. The composite key is
 * the single source for EMPLOYEE_NR and YEAR: getEmployeeKey and getYear derive from it, and their
 * own column mappings are read-only. The related employee and person records are loaded on demand
 * through JPA.get, while separate join mappings let queries navigate to them. The static find
 * builds a query from optional filters and runs it through CoreBinds and JPA.
 */
package com.drasavo.crm.server.core.employee.year;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;

/**
 * Single-table inheritance with an integer DTYPE discriminator: rows of this exact type carry
 * DTYPE 0, so any subclass sharing the table needs a value of its own.
 */
@Table(name = "BSI_EMPLOYEE_YEAR")
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"employeeKey", "year"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity()
public class BsiEmployeeYear extends AbstractPersistenceEntityWithCompositeKey<com.drasavo.crm.shared.core.employee.year.EmployeeYearKey> implements com.drasavo.crm.server.core.employee.year.IBsiEmployeeYear {
  private static final long serialVersionUID = 1L;

  // Both key columns are declared here, and this is the only mapping that inserts or updates
  // EMPLOYEE_NR and YEAR.
  @Override
  @Id()
  @Columns(columns = {@javax.persistence.Column(name = "EMPLOYEE_NR", nullable = false),
      @javax.persistence.Column(name = "YEAR", nullable = false, precision = 19, scale = 0)})
  public com.drasavo.crm.shared.core.employee.year.EmployeeYearKey getCompositeKey() {
    return (com.drasavo.crm.shared.core.employee.year.EmployeeYearKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(com.drasavo.crm.shared.core.employee.year.EmployeeYearKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @javax.persistence.Column(name = "EMPLOYEE_NR", nullable = false, insertable = false, updatable = false)
  public com.drasavo.crm.shared.core.employee.EmployeeKey getEmployeeKey() {
    // Returns null while no composite key is set, for example on a new entity before
    // setCompositeKey is called; getYear behaves the same way.
    return (getCompositeKey() != null ? getCompositeKey().getEmployeeKey() : null);
  }

  // read-only: the value is part of the composite key
  private void setEmployeeKey(com.drasavo.crm.shared.core.employee.EmployeeKey employeeKey) {
  }

  @Override
  @javax.persistence.Column(name = "YEAR", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public java.lang.Long getYear() {
    return (getCompositeKey() != null ? getCompositeKey().getYear() : null);
  }

  // read-only: the value is part of the composite key
  private void setYear(java.lang.Long year) {
  }

  @Override
  @javax.persistence.Column(name = "COURSE_BUDGET", nullable = true)
  public java.math.BigDecimal getCourseBudget() {
    return (java.math.BigDecimal)getPropertyImpl("courseBudget");
  }

  @Override
  public void setCourseBudget(java.math.BigDecimal courseBudget) {
    setPropertyImpl("courseBudget", courseBudget);
  }

  @Override
  @javax.persistence.Column(name = "COURSE_DAYS", nullable = true)
  public java.math.BigDecimal getCourseDays() {
    return (java.math.BigDecimal)getPropertyImpl("courseDays");
  }

  @Override
  public void setCourseDays(java.math.BigDecimal courseDays) {
    setPropertyImpl("courseDays", courseDays);
  }

  @Override
  @javax.persistence.Column(name = "EVT_PERFORMANCE_REVIEW", nullable = true)
  @javax.persistence.Temporal(TemporalType.DATE)
  public java.util.Date getEvtPerformanceReview() {
    return (java.util.Date)getPropertyImpl("evtPerformanceReview");
  }

  @Override
  public void setEvtPerformanceReview(java.util.Date evtPerformanceReview) {
    setPropertyImpl("evtPerformanceReview", evtPerformanceReview);
  }

  @Override
  @javax.persistence.Column(name = "HOLIDAYS_CARRYOVER", nullable = true)
  public java.math.BigDecimal getHolidaysCarryover() {
    return (java.math.BigDecimal)getPropertyImpl("holidaysCarryover");
  }

  @Override
  public void setHolidaysCarryover(java.math.BigDecimal holidaysCarryover) {
    setPropertyImpl("holidaysCarryover", holidaysCarryover);
  }

  @Override
  @javax.persistence.Column(name = "HOLIDAYS_CORRECTION", nullable = true)
  public java.math.BigDecimal getHolidaysCorrection() {
    return (java.math.BigDecimal)getPropertyImpl("holidaysCorrection");
  }

  @Override
  public void setHolidaysCorrection(java.math.BigDecimal holidaysCorrection) {
    setPropertyImpl("holidaysCorrection", holidaysCorrection);
  }

  @Override
  @javax.persistence.Column(name = "HOLIDAYS_REGULAR", nullable = true)
  public java.math.BigDecimal getHolidaysRegular() {
    return (java.math.BigDecimal)getPropertyImpl("holidaysRegular");
  }

  @Override
  public void setHolidaysRegular(java.math.BigDecimal holidaysRegular) {
    setPropertyImpl("holidaysRegular", holidaysRegular);
  }

  @Override
  @javax.persistence.Column(name = "HOLIDAYS", nullable = true)
  public java.math.BigDecimal getHolidays() {
    return (java.math.BigDecimal)getPropertyImpl("holidays");
  }

  @Override
  public void setHolidays(java.math.BigDecimal holidays) {
    setPropertyImpl("holidays", holidays);
  }

  @Override
  @javax.persistence.Column(name = "OVERTIME", nullable = true)
  public java.math.BigDecimal getOvertime() {
    return (java.math.BigDecimal)getPropertyImpl("overtime");
  }

  @Override
  public void setOvertime(java.math.BigDecimal overtime) {
    setPropertyImpl("overtime", overtime);
  }

  // The text is fetched lazily rather than with the rest of the row, and ColumnContent marks it as
  // full-text search content.
  @Override
  @javax.persistence.Column(name = "TEXT_LOB", nullable = true, length = 2000000000)
  @javax.persistence.Lob()
  @javax.persistence.Basic(fetch = FetchType.LAZY)
  @com.drasavo.crm.db.annotation.ColumnContent(contentType = com.drasavo.crm.db.annotation.ColumnContentType.FULL_TEXT_SEARCH)
  public java.lang.String getTextLob() {
    return (java.lang.String)getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(java.lang.String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than failing to unbox null, because the return type is a
    // primitive long.
    java.lang.Long value = (java.lang.Long)getPropertyImpl("versionId");
    return (value != null ? value.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // This is not a mapped property: each call looks the employee up through JPA.get with this row's
  // employee key, and it returns null when no key is set.
  @javax.persistence.Transient()
  public com.drasavo.crm.server.core.employee.BsiEmployee getBsiEmployee() {
    if (getEmployeeKey() == null) {
      return null;
    }
    return JPA.get(com.drasavo.crm.server.core.employee.BsiEmployee.class, getEmployeeKey());
  }

  // join mapping only, used in queries
  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.employee.BsiEmployee getJoinEmployee() {
    // Only the annotations matter here. Insertable and updatable are false because EMPLOYEE_NR is
    // already written through the composite key.
    return null;
  }

  private void setJoinEmployee(com.drasavo.crm.server.core.employee.BsiEmployee joinEmployee) {
  }

  @javax.persistence.Transient()
  public com.drasavo.crm.server.core.person.BsiPerson getBsiPerson() {
    if (getEmployeeKey() == null) {
      return null;
    }
    // The employee key is converted to a person key, so the employee number also identifies the
    // person; the joinPerson mapping below pairs EMPLOYEE_NR with PERSON_NR in the same way.
    return JPA.get(com.drasavo.crm.server.core.person.BsiPerson.class, getEmployeeKey().toPersonKey());
  }

  // join mapping only, used in queries
  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinPerson() {
    // As with getJoinEmployee, only the annotations matter. A ForeignKey named none keeps
    // Hibernate from generating a database foreign-key constraint for this join.
    return null;
  }

  private void setJoinPerson(com.drasavo.crm.server.core.person.BsiPerson joinPerson) {
  }

  /**
   * Returns an empty list if no filter is set.
   */
  public static java.util.List<com.drasavo.crm.server.core.employee.year.BsiEmployeeYear> find(com.drasavo.crm.shared.core.employee.EmployeeKey employeeKeyFilter, java.lang.Long yearFilter) {
    // Each binds.setX call stores a filter value as a query parameter and returns the reference
    // that QL.eq places in the where clause.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiEmployeeYear").toContribution();
    if (employeeKeyFilter != null) {
      contrib.where(QL.eq("employeeKey", binds.setEmployeeKey(employeeKeyFilter)));
    }
    // A year of 0 counts as no filter, the same as null, so find(key, 0L) returns every year of
    // that employee.
    if (yearFilter != null && yearFilter != 0) {
      contrib.where(QL.eq("year", binds.setLong(yearFilter)));
    }
    // With neither filter set, for example find(null, null) or find(null, 0L), the method returns
    // an empty list instead of querying the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    // The collected parameters are applied to the SQL92 query before list() runs it and returns
    // the rows as BsiEmployeeYear entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(com.drasavo.crm.server.core.employee.year.BsiEmployeeYear.class, contrib.toString())).list();
  }
}
