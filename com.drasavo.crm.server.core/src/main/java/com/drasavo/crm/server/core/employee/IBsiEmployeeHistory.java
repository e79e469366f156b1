/*
 * Maps BSI_EMPLOYEE_HISTORY, where each row holds an employee's part-time value, salary code and
 * trainee flag for a span between a start and an end, plus free text. Keys come from a sequence.
 * Rows point to their employee through EMPLOYEE_NR, which is indexed for per-employee lookups, and
 * the employee entity reaches them through its joinEmployeeHistories join. Getters carry the
 * mappings, and each setter pairs with the getter of the same property.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeHistoryKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Both joins start from the same EMPLOYEE_NR column, reaching the person by PERSON_NR and the
 * employee by EMPLOYEE_NR. Like the other entities here, this base type stores 0 in the shared
 * integer DTYPE discriminator.
 */
@Table(name = "BSI_EMPLOYEE_HISTORY")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_EMPLOYEE_HISTORYX1", columnNames = {"EMPLOYEE_NR"})})
@MetaJoins(manyToOne = { 
    @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false), 
    @MetaManyToOne(fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinEmployee") 
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmployeeHistory extends IPersistenceEntity<EmployeeHistoryKey> {

  // Keys are drawn from sequence BSI_SEQ, starting at 1000000000 and stepping by 1, the same
  // sequence name used for child keys. Methods declared without public are still public, as all
  // interface methods are.
  @Id
  @Column(name = "EMPLOYEE_HISTORY_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence", 
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator" , 		
      parameters = { 
          @Parameter(name = "sequence_name", value = "BSI_SEQ"), 
          @Parameter(name = "initial_value", value = "1000000000"), 
          @Parameter(name = "increment_size", value = "1")
        })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  EmployeeHistoryKey getKey();
  
  void setKey(EmployeeHistoryKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getEmployeeKey();

  public void setEmployeeKey(EmployeeKey key);
  
  // TIMESTAMP keeps both date and time, unlike the date-only EVT_START and EVT_END of the employee
  // entity, so comparing the two needs care with the time part; EVT_END is mapped the same way.
  @Column(name = "EVT_START")
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtStart();

  public void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtEnd();

  public void setEvtEnd(Date evtEnd);
  
  // Same column definition as PARTTIME on the employee, so null again means that no value is
  // stored.
  @Column(name = "PARTTIME", precision = 19, scale = 0)
  public Long getParttime();

  public void setParttime(Long parttime);
  
  // Same mandatory column and Uid type as SALARY_UID on the employee, so values move between the
  // two tables through one mapping.
  @Column(name = "SALARY_UID", nullable = false)
  @Type(type = "Uid_455834")
  public Uid getSalaryUid();
  public void setSalaryUid(Uid salaryUid);

  // Mandatory flag; because the field is a primitive boolean, a new row is false unless
  // setTrainee(true) is called.
  @Column(name = "IS_TRAINEE", nullable = false, precision = 1, scale = 0)
  public boolean isTrainee();
  public void setTrainee(boolean traineeDoctor);

  // Lazily fetched large text tagged for full-text search, mapped exactly like TEXT_LOB on the
  // employee.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob();
  public void setTextLob(String textLob);  
}
