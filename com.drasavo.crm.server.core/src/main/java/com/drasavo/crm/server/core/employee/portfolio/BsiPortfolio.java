/*
 * Maps the BSI_PORTFOLIO table as a JPA entity. Its values sit in the base class's property store,
 * reached by getPropertyImpl and setPropertyImpl under a property name. The key comes from a
 * sequence generator, new instances start in the master partition, and the primitive getters turn
 * unset values into false or 0. The private join accessors carry relationship annotations for
 * businesses, weeks, employee and person, but as Java methods they return null and store nothing.
 * Navigation in code goes through getBsiEmployee and getBsiPerson instead, which load the target
 * by key on each call.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

import java.util.List;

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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: rows of this base type carry 0 in the integer DTYPE column. The
 * declared index covers EMPLOYEE_NR.
 */
@Table(name = "BSI_PORTFOLIO")
@DatabaseIndexes(
    indexes = @DatabaseIndex(name = "BSI_PORTFOLIOX1", columnNames = "EMPLOYEE_NR")
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPortfolio extends AbstractPersistenceEntityWithSingleKey<PortfolioKey> implements IBsiPortfolio {

  private static final long serialVersionUID = 1L;

  public BsiPortfolio() {
    super();
    // A new portfolio starts in the master partition, so the non-null PARTITION_UID is filled
    // before the first save. setPartitionUid can still change it.
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * The generator draws keys from BSI_SEQ, starting at 1000000000 and stepping by 1. The getter
   * and setter must use the same property name "key".
   */
  @Override
  @Id
  @Column(name = "PORTFOLIO_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public PortfolioKey getKey() {
    return (PortfolioKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(PortfolioKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl("active");
    // An unset value reads as false, so a portfolio is inactive until setActive(true) is called.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EMPLOYEE_NR", nullable = false)
  public EmployeeKey getEmployeeKey() {
    // EMPLOYEE_NR is not nullable, so an employee must be set before saving. The key is also what
    // getBsiEmployee and getBsiPerson use for lookup.
    return (EmployeeKey) getPropertyImpl("employeeKey");
  }

  @Override
  public void setEmployeeKey(EmployeeKey employeeKey) {
    setPropertyImpl("employeeKey", employeeKey);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * insertable and updatable are false, so these join mappings never write PORTFOLIO_NR. The
   * column stays owned by getKey.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false)
  private List<BsiPortfolioBusiness> getJoinPortfolioBusinesses() {
    return null;
  }

  private void setJoinPortfolioBusinesses(List<BsiPortfolioBusiness> joinPortfolioBusinesses) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false)
  private List<BsiPortfolioEmployeeWeek> getJoinPortfolioEmployeeWeeks() {
    return null;
  }

  private void setJoinPortfolioEmployeeWeeks(List<BsiPortfolioEmployeeWeek> joinPortfolioEmployeeWeeks) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false)
  private List<BsiPortfolioWeek> getJoinPortfolioWeeks() {
    return null;
  }

  private void setJoinPortfolioWeeks(List<BsiPortfolioWeek> joinPortfolioWeeks) {
  }

  /**
   * Transient, so this is not a mapped property. It loads the employee through JPA.get on each
   * call and returns null while no employee key is set.
   */
  @Transient
  public BsiEmployee getBsiEmployee() {
    if (this.getEmployeeKey() == null) {
      return null;
    }
    return JPA.get(BsiEmployee.class, this.getEmployeeKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinEmployee() {
    return null;
  }

  private void setJoinEmployee(BsiEmployee joinEmployee) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (this.getEmployeeKey() == null) {
      return null;
    }
    // The employee key is turned into a person key with toPersonKey. The mapping below joins
    // EMPLOYEE_NR to PERSON_NR in the same way.
    return JPA.get(BsiPerson.class, this.getEmployeeKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }
}
