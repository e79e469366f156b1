package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table entity for test cycles; rows of this base type carry discriminator value 0 in
 * DTYPE, so any subclass mapped to the same table needs its own distinct integer value.
 */
@Table(name = "BSI_TESTCYCLE")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_TESTCYCLEX1", columnNames = "BUSINESS_NR"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiTestcycle extends AbstractPersistenceEntityWithSingleKey<TestcycleKey> implements IBsiTestcycle {
  /**
   * Bump only if the serialized form of this entity must stop being compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Returns the value of the key property.
   *
   * @return the key
   */
  @Override
  @Id
  @Column(name = "TESTCYCLE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public TestcycleKey getKey() {
    // Properties live in the superclass property store keyed by the names in BsiTestcycle_, so a
    // renamed property must change both places together.
    return (TestcycleKey) getPropertyImpl(BsiTestcycle_.key);
  }

  /**
   * Sets the property key.
   *
   * @param key
   */
  @Override
  public void setKey(TestcycleKey key) {
    setPropertyImpl(BsiTestcycle_.key, key);
  }

  /**
   * Returns the value of the businessKey property.
   *
   * @return the businessKey
   */
  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl(BsiTestcycle_.businessKey);
  }

  /**
   * Sets the property businessKey.
   *
   * @param businessKey
   */
  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl(BsiTestcycle_.businessKey, businessKey);
  }

  /**
   * Returns the value of the displayName property.
   *
   * @return the displayName
   */
  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiTestcycle_.displayName);
  }

  /**
   * Sets the property displayName.
   *
   * @param displayName
   */
  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiTestcycle_.displayName, displayName);
  }

  /**
   * Returns the value of the evtEnd property.
   *
   * @return the evtEnd
   */
  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiTestcycle_.evtEnd);
  }

  /**
   * Sets the property evtEnd.
   *
   * @param evtEnd
   */
  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiTestcycle_.evtEnd, evtEnd);
  }

  /**
   * Returns the value of the evtStart property.
   *
   * @return the evtStart
   */
  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl(BsiTestcycle_.evtStart);
  }

  /**
   * Sets the property evtStart.
   *
   * @param evtStart
   */
  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl(BsiTestcycle_.evtStart, evtStart);
  }

  /**
   * Returns the value of the versionId property.
   *
   * @return the versionId
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than throwing on unboxing, although the column itself is
    // NOT NULL.
    Long val = (Long) getPropertyImpl(BsiTestcycle_.versionId);
    return val == null ? 0L : val.longValue();
  }

  /**
   * Sets the property versionId.
   *
   * @param versionId
   */
  @Override
  public void setVersionId(long versionId) {
    // Boxed before storing because the property store holds objects and the getter casts back to
    // Long.
    setPropertyImpl(BsiTestcycle_.versionId, Long.valueOf(versionId));
  }

  /**
   * Join mapping for queries only; never loaded into the entity.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TESTCYCLE_NR", referencedColumnName = "TESTCYCLE_NR", insertable = false, updatable = false)
  private List<BsiTestcase> getJoinTestcases() {
    // Exists only so queries can join to test cases through TESTCYCLE_NR; it always returns null,
    // so navigating it in Java yields nothing.
    return null;
  }

  /**
   * Intentionally empty: the mapping is read-only (insertable and updatable false) and holds no
   * state.
   */
  private void setJoinTestcases(List<BsiTestcase> joinTestcases) {
  }

  /**
   * Transient, so it is not mapped as a column; each call looks the business up again, and a null
   * business key yields null without touching JPA.
   */
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiBusiness.class, getBusinessKey());
    }
  }

  /**
   * Join mapping for queries only; never loaded into the entity.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    // Query-only join to the business on BUSINESS_NR; always null in Java, use getBsiBusiness to
    // get the related object.
    return null;
  }

  /**
   * Intentionally empty for the same reason as setJoinTestcases.
   */
  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

}
