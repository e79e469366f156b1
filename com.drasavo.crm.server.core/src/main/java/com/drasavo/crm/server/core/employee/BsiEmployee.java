/*
 * Maps one employee row of the BSI_EMPLOYEE table to an entity whose columns are exposed as
 * getter/setter pairs, each pair reading and writing one named property through the base class's
 * getPropertyImpl and setPropertyImpl. Primitive getters turn an unset property into false or 0,
 * so callers never unbox null. Private join accessors return null and ignore their argument; they
 * only describe relations to child, history, list, month, year, portfolio-week, resource and
 * person rows for queries. Loading the related person goes instead through getBsiPerson, which
 * fetches it by a key derived from the employee key.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.employee.month.BsiEmployeeMonth;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek;
import com.drasavo.crm.server.core.employee.resource.BsiResource;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * All employee variants share the single BSI_EMPLOYEE table. DTYPE holds an integer, and rows with
 * value 0 load as this base class, so a subclass mapped to the same table needs a different
 * discriminator value.
 */
@Table(name = "BSI_EMPLOYEE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmployee extends AbstractPersistenceEntityWithSingleKey<EmployeeKey> implements IBsiEmployee {
  private static final long serialVersionUID = 1L;

  /**
   * A new instance starts in the master partition, the same value the column metadata declares as
   * its default. A row saved without choosing a partition therefore still fills the non-null
   * PARTITION_UID column.
   */
  public BsiEmployee () {
    setPartitionUid (PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * The caller assigns the employee number, since no generator is declared here, unlike the
   * history entity. The same number serves as the join column for related tables and, through the
   * person join, is matched against PERSON_NR.
   */
  @Override
  @Id
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getKey () {
    // Each property is addressed by a string name, so a getter and its setter must use the
    // identical name or a written value is never read back.
    return (EmployeeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey (EmployeeKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * An unset property reads as false, so a fresh entity reports itself inactive until setActive is
   * called.
   */
  @Override
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive () {
    Boolean result = (Boolean) getPropertyImpl("active");
    return result != null ? result : false;
  }

  @Override
  public void setActive (boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name = "AHV_NO", length = 60)
  public String getAhvNo () {
    return (String) getPropertyImpl("ahvNo");
  }

  @Override
  public void setAhvNo (String ahvNo) {
    setPropertyImpl("ahvNo", ahvNo);
  }

  @Override
  @Column(name = "BANK_ACCOUNT_NO", length = 60)
  public String getBankAccountNo () {
    return (String) getPropertyImpl("bankAccountNo");
  }

  @Override
  public void setBankAccountNo (String bankAccountNo) {
    setPropertyImpl("bankAccountNo", bankAccountNo);
  }

  /**
   * Uid columns convert through named custom Hibernate types, and the type name on each column
   * must stay as declared for its values to map.
   */
  @Override
  @Column(name = "CATEGORY_UID", nullable = false)
  @Type(type = "Uid_87056")
  public Uid getCategoryUid () {
    return (Uid) getPropertyImpl("categoryUid");
  }

  @Override
  public void setCategoryUid (Uid categoryUid) {
    setPropertyImpl("categoryUid", categoryUid);
  }

  @Override
  @Column(name = "COURSE_BUDGET")
  public BigDecimal getCourseBudget () {
    return (BigDecimal) getPropertyImpl("courseBudget");
  }

  @Override
  public void setCourseBudget (BigDecimal courseBudget) {
    setPropertyImpl("courseBudget", courseBudget);
  }

  @Override
  @Column(name = "COURSE_DAYS")
  public BigDecimal getCourseDays () {
    return (BigDecimal) getPropertyImpl("courseDays");
  }

  @Override
  public void setCourseDays (BigDecimal courseDays) {
    setPropertyImpl("courseDays", courseDays);
  }

  /**
   * Stored as a DATE column, so any time of day on the Date is not kept when persisted.
   */
  @Override
  @Column(name = "EVT_BIRTH")
  @Temporal(TemporalType.DATE)
  public Date getEvtBirth () {
    return (Date) getPropertyImpl("evtBirth");
  }

  @Override
  public void setEvtBirth (Date evtBirth) {
    setPropertyImpl("evtBirth", evtBirth);
  }

  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  public Date getEvtEnd () {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd (Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart () {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart (Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Override
  @Column(name = "NET_PRICE_RATE")
  public BigDecimal getNetPriceRate () {
    return (BigDecimal) getPropertyImpl("netPriceRate");
  }

  @Override
  public void setNetPriceRate (BigDecimal netPriceRate) {
    setPropertyImpl("netPriceRate", netPriceRate);
  }

  @Override
  @Column(name = "OFFICE_COMPANY_NR", nullable = false)
  public CompanyKey getOfficeCompanyKey () {
    return (CompanyKey)  getPropertyImpl("officeCompanyKey");
  }

  @Override
  public void setOfficeCompanyKey (CompanyKey officeCompanyKey) {
    setPropertyImpl("officeCompanyKey", officeCompanyKey);
  }

  /**
   * MetaDefaultValue pairs the Java default with the SQL default for this column, matching what
   * the constructor sets.
   */
  @Override
  @Column(name = "PARTITION_UID", nullable = false)
  @Type(type = "Uid_71063")
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid () {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid (Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "PARTTIME", precision = 19, scale = 0)
  public Long getParttime () {
    return (Long) getPropertyImpl("parttime");
  }

  @Override
  public void setParttime (Long parttime) {
    setPropertyImpl("parttime", parttime);
  }

  @Override
  @Column(name = "SALARY_UID", nullable = false)
  @Type(type = "Uid_455834")
  public Uid getSalaryUid () {
    return (Uid) getPropertyImpl("salaryUid");
  }

  @Override
  public void setSalaryUid (Uid salaryUid) {
    setPropertyImpl("salaryUid", salaryUid);
  }

  /**
   * The text body is a large object fetched lazily and marked for full-text search, so reading it
   * may need a separate load after the entity itself.
   */
  @Override
  @Lob
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob () {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob (String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Column(name = "TOTAL_HOLIDAYS")
  public BigDecimal getTotalHolidays () {
    return (BigDecimal) getPropertyImpl("totalHolidays");
  }

  @Override
  public void setTotalHolidays (BigDecimal totalHolidays) {
    setPropertyImpl("totalHolidays", totalHolidays);
  }

  /**
   * Returns 0 when the property was never set, since the column is non-null and the primitive
   * return cannot carry null.
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId () {
    Long result = (Long) getPropertyImpl("versionId");
    return result != null ? result : 0L;
  }

  @Override
  public void setVersionId (long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Column(name = "WORK_PERMIT_UID", nullable = false)
  @Type(type = "Uid_455831")
  public Uid getWorkPermitUid () {
    return (Uid) getPropertyImpl("workPermitUid");
  }

  @Override
  public void setWorkPermitUid (Uid workPermitUid) {
    setPropertyImpl("workPermitUid", workPermitUid);
  }

  // join accessors only declare the mapping for queries; they hold no data
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiChild> getJoinChildren () {
    // Insertable and updatable are false, so this relation never writes EMPLOYEE_NR; that column
    // is set only through the children's own properties.
    return null;
  }

  /**
   * The setter exists only to give the property a writable pair for the mapping, and it discards
   * whatever is passed.
   */
  @SuppressWarnings("unused")
  private void setJoinChildren (List<BsiChild> joinChildren) {
    // nop
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiEmployeeHistory> getJoinEmployeeHistories () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployeeHistories (List<BsiEmployeeHistory> joinEmployeeHistories) {
    // nop
  }

  /**
   * Unlike the other one-to-many joins, employee list rows are matched on their ITEM_NR column
   * rather than on an EMPLOYEE_NR column.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiEmployeeList> getJoinEmployeeLists () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployeeLists (List<BsiEmployeeList> joinEmployeeLists) {
    // nop
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiEmployeeMonth> getJoinEmployeeMonths () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployeeMonths (List<BsiEmployeeMonth> joinEmployeeMonths) {
    // nop
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiEmployeeYear> getJoinEmployeeYears () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployeeYears (List<BsiEmployeeYear> joinEmployeeYears) {
    // nop
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiPortfolioEmployeeWeek> getJoinPortfolioEmployeeWeeks () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPortfolioEmployeeWeeks (List<BsiPortfolioEmployeeWeek> joinPortfolioEmployeeWeeks) {
    // nop
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private List<BsiResource> getJoinResources () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResources (List<BsiResource> joinResources) {
    // nop
  }

  /**
   * Not a mapped column. Returns null for an employee without a key; otherwise it loads the person
   * whose key comes from toPersonKey, consistent with the person join that pairs EMPLOYEE_NR with
   * PERSON_NR.
   */
  @Transient
  public BsiPerson getBsiPerson () {
    if (getKey () == null) {
      return null;
    }
    return JPA.get (BsiPerson.class, getKey ().toPersonKey ());
  }

  /**
   * A many-to-one view of the same person relation for queries, matching this row's EMPLOYEE_NR to
   * the person's PERSON_NR.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson () {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson (BsiPerson joinPerson) {
    // nop
  }
}
