/*
 * Maps the BSI_EMPLOYEE table as a Scout persistence entity keyed by EMPLOYEE_NR, holding the
 * contract, salary, course and payment data of an employee. The key is not generated here; through
 * the person join it shares its value with the person record. It is also the column through which
 * the child, portfolio week, history, list, month, year and resource entities point back to an
 * employee. Getters carry the column mappings, code values are held as Uid through named Hibernate
 * types, and each setter pairs with the getter of the same property.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.employee.month.IBsiEmployeeMonth;
import com.drasavo.crm.server.core.employee.portfolio.IBsiPortfolioEmployeeWeek;
import com.drasavo.crm.server.core.employee.resource.IBsiResource;
import com.drasavo.crm.server.core.employee.year.IBsiEmployeeYear;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * Every one-to-many join runs from EMPLOYEE_NR to a column of the other table: EMPLOYEE_NR for
 * most of them, and ITEM_NR for the employee list entity. The single many-to-one join targets
 * PERSON_NR, so an employee number equals the number of its person. Rows of this base type carry 0
 * in the integer DTYPE discriminator of the shared single table.
 */
@Table(name = "BSI_EMPLOYEE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false)
}, oneToMany = { 
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiChild.class, toColumn = "EMPLOYEE_NR", property = "joinChildren"), 
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiPortfolioEmployeeWeek.class, toColumn = "EMPLOYEE_NR", property = "joinPortfolioEmployeeWeeks"),
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployeeHistory.class, toColumn = "EMPLOYEE_NR", property = "joinEmployeeHistories"),
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployeeList.class, toColumn = "ITEM_NR", property = "joinEmployeeLists"), 
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployeeMonth.class, toColumn = "EMPLOYEE_NR", property = "joinEmployeeMonths"), 
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployeeYear.class, toColumn = "EMPLOYEE_NR", property = "joinEmployeeYears"), 
    @MetaOneToMany(fromColumn = "EMPLOYEE_NR", toEntity = IBsiResource.class, toColumn = "EMPLOYEE_NR", property = "joinResources") })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmployee extends IPersistenceEntity<EmployeeKey> {

  // Unlike the child and history keys, this key has no generator annotation, so it has to be
  // assigned before the entity is persisted. By the person join, it is the number of a person.
  @Id
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getKey();

  public void setKey(EmployeeKey key);

  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // The column is mandatory and declares a default on both sides: 1 in SQL and the
  // MasterPartitionCode UID constant in Java. A change to one default needs the matching change to
  // the other.
  @Column(name = "PARTITION_UID", nullable = false)
  @Type(type = "Uid_71063")
  @MetaDefaultValue(
          sql = "1", 
          java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
  public Uid getPartitionUid();

  public void setPartitionUid(Uid partitionUid);

  @Column(name = "TOTAL_HOLIDAYS")
  public BigDecimal getTotalHolidays();

  public void setTotalHolidays(BigDecimal totalHolidays);

  // A nullable Long held as a whole number of up to 19 digits; unlike the primitive fields, null
  // means that no value is stored.
  @Column(name = "PARTTIME", precision = 19, scale = 0)
  public Long getParttime();

  public void setParttime(Long parttime);

  @Column(name = "COURSE_DAYS")
  public BigDecimal getCourseDays();

  public void setCourseDays(BigDecimal courseDays);

  @Column(name = "COURSE_BUDGET")
  public BigDecimal getCourseBudget();

  public void setCourseBudget(BigDecimal courseBudget);

  // Both contract dates use TemporalType.DATE, so only the calendar date is kept; the history
  // entity stores its start and end with time of day.
  @Column(name = "EVT_START")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtStart();

  public void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtEnd();

  public void setEvtEnd(Date evtEnd);

  @Column(name = "NET_PRICE_RATE")
  public BigDecimal getNetPriceRate();

  public void setNetPriceRate(BigDecimal netPriceRate);

  // WORK_PERMIT_UID, SALARY_UID and CATEGORY_UID are mandatory codes, and each is read and written
  // through its own named Hibernate Uid type. SALARY_UID uses the same type as the salary column
  // of the history entity.
  @Column(name = "WORK_PERMIT_UID", nullable = false)
  @Type(type = "Uid_455831")
  public Uid getWorkPermitUid();

  public void setWorkPermitUid(Uid workPermitUid);

  @Column(name = "AHV_NO", length = 60)
  public String getAhvNo();
  public void setAhvNo(String ahvNo);
  
  @Column(name = "SALARY_UID", nullable = false)
  @Type(type = "Uid_455834")
  public Uid getSalaryUid();
  public void setSalaryUid(Uid salaryUid);
  
  @Column(name = "BANK_ACCOUNT_NO", length = 60)
  public String getBankAccountNo();
  public void setBankAccountNo(String bankAccountNo);
  
  // Only the date part of the birth date is stored.
  @Column(name = "EVT_BIRTH")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtBirth();
  public void setEvtBirth(Date evtBirth);
  
  // Large text marked for lazy fetching, so reading an employee need not load it until getTextLob
  // is called. ColumnContent tags it for full-text search, and the length only sizes the column.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob();
  public void setTextLob(String textLob);
  
  @Column(name = "CATEGORY_UID", nullable = false)
  @Type(type = "Uid_87056")
  public Uid getCategoryUid();
  public void setCategoryUid(Uid categoryUid);
  
  // Stored as a one-digit number column. Because the field is a primitive boolean, a new employee
  // stays inactive until setActive(true) is called.
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive();
  public void setActive(boolean isActive);
  
  // Mandatory company key; persisting an employee without one violates the non-null column.
  @Column(name = "OFFICE_COMPANY_NR", nullable = false)
  public CompanyKey getOfficeCompanyKey();  
  public void setOfficeCompanyKey(CompanyKey officeCompanyKey); 
}
