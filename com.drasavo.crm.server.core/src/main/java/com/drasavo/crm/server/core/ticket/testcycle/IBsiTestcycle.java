package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.testcase.IBsiTestcase;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Mapping and join metadata for BsiTestcycle; table, index, discriminator and column annotations
 * must be kept identical to those on BsiTestcycle.
 */
@Table(name = "BSI_TESTCYCLE")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_TESTCYCLEX1", columnNames = "BUSINESS_NR"))
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness")},
    oneToMany = {@MetaOneToMany(fromColumn = "TESTCYCLE_NR", toEntity = IBsiTestcase.class, toColumn = "TESTCYCLE_NR", property = "joinTestcases")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTestcycle extends IPersistenceEntity<TestcycleKey> {

  /**
   * Returns the value of the key property.
   *
   * @return the key
   */
  @Id
  @Column(name = "TESTCYCLE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TestcycleKey getKey();

  /**
   * Sets the property key.
   *
   * @param key
   */
  void setKey(TestcycleKey key);

  /**
   * Sets the property versionId.
   *
   * @param versionId
   */
  void setVersionId(long versionId);

  /**
   * Returns the value of the versionId property.
   *
   * @return the versionId
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * Returns the value of the businessKey property.
   *
   * @return the businessKey
   */
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  /**
   * Sets the property businessKey.
   *
   * @param businessKey
   */
  void setBusinessKey(BusinessKey businessKey);

  /**
   * Returns the value of the displayName property.
   *
   * @return the displayName
   */
  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  /**
   * Sets the property displayName.
   *
   * @param displayName
   */
  void setDisplayName(String displayName);

  /**
   * Returns the value of the evtStart property.
   *
   * @return the evtStart
   */
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  Date getEvtStart();

  /**
   * Sets the property evtStart.
   *
   * @param evtStart
   */
  void setEvtStart(Date evtStart);

  /**
   * Returns the value of the evtEnd property.
   *
   * @return the evtEnd
   */
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  /**
   * Sets the property evtEnd.
   *
   * @param evtEnd
   */
  void setEvtEnd(Date evtEnd);

}
