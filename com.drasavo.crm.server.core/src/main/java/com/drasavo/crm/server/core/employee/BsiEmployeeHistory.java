/*
 * Maps one row of BSI_EMPLOYEE_HISTORY to an entity that stores each column as a named property of
 * the base class. Each row holds a start and end time, part-time value, salary, trainee flag and
 * text for one employee. Keys come from a sequence generator on insert, while EMPLOYEE_NR ties
 * each row to its employee and is indexed. getBsiEmployee and getBsiPerson load the related
 * entities by key on demand, and the private join accessors only describe those relations for
 * queries.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeHistoryKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index on EMPLOYEE_NR serves lookups of all history rows belonging to one employee, since
 * many rows can point at the same employee.
 */
@Table(name = "BSI_EMPLOYEE_HISTORY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_EMPLOYEE_HISTORYX1", columnNames = "EMPLOYEE_NR")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmployeeHistory extends AbstractPersistenceEntityWithSingleKey<EmployeeHistoryKey> 
implements IBsiEmployeeHistory {
  private static final long serialVersionUID = 1L;

  // Keys are drawn from the BSI_SEQ sequence by the domain key generator, starting at 1000000000
  // and stepping by 1, so the first value drawn is 1000000000 and the next 1000000001. The key is
  // therefore not set by hand before persisting.
  @Override
  @Id
  @Column(name = "EMPLOYEE_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmployeeHistoryKey getKey () {
    return (EmployeeHistoryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey (EmployeeHistoryKey key) {
    setPropertyImpl("key", key);
  }

  // The column is non-null, so a history row cannot be saved without an owning employee.
  @Override
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getEmployeeKey () {
    return (EmployeeKey) getPropertyImpl("employeeKey");
  }

  @Override
  public void setEmployeeKey (EmployeeKey employeeKey) {
    setPropertyImpl("employeeKey", employeeKey);
  }

  // Unlike the employee's start and end dates, these are TIMESTAMP columns, so the time of day is
  // kept.
  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd () {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd (Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart () {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart (Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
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

  // Uses the same custom Uid type as the employee's salary column.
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

  // An unset trainee flag reads as false.
  @Override
  @Column(name = "IS_TRAINEE", nullable = false, precision = 1, scale = 0)
  public boolean isTrainee () {
    Boolean result = (Boolean) getPropertyImpl("trainee");
    return result != null ? result : false;
  }

  @Override
  public void setTrainee (boolean trainee) {
    setPropertyImpl("trainee", trainee);
  }

  // A missing version reads as 0.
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

  // Loads the owning employee by the stored employee key, and returns null when no key is set.
  @Transient
  public BsiEmployee getBsiEmployee () {
    if (getEmployeeKey () == null) {
      return null;
    }
    return JPA.get (BsiEmployee.class, getEmployeeKey ());
  }

  // join accessors only declare the mapping for queries; they hold no data
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinEmployee () {
    // A read-only many-to-one from the history row to its employee, written neither on insert nor
    // on update, so only the employeeKey property sets EMPLOYEE_NR.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployee (BsiEmployee joinEmployee) {
    // nop
  }

  // The person lookup converts the employee key with toPersonKey, matching the join below that
  // pairs EMPLOYEE_NR with PERSON_NR.
  @Transient
  public BsiPerson getBsiPerson () {
    if (getEmployeeKey () == null) {
      return null;
    }
    return JPA.get (BsiPerson.class, getEmployeeKey ().toPersonKey ());
  }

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
