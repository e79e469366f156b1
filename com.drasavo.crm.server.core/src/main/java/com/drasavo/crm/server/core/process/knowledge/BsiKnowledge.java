/*
 * Maps a knowledge record onto the BSI_KNOWLEDGE table with JPA and Hibernate annotations on its
 * getters. Each column value is stored through getPropertyImpl and setPropertyImpl under a
 * property name. Subclasses share the table through the integer DTYPE discriminator, and this base
 * type is stored as 0. The private join getters only declare read-only relationships for queries
 * and always return null. getBsiResponsiblePerson and getBsiResponsibleUser load the related rows
 * on demand through JPA.get, using the responsible user key.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keeps all subtypes in one table and tells them apart by the DTYPE
 * integer; rows of this class carry 0.
 */
@Table(name = "BSI_KNOWLEDGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiKnowledge extends AbstractPersistenceEntityWithSingleKey<KnowledgeKey> implements IBsiKnowledge {

  private static final long serialVersionUID = 1L;

  /**
   * A new record starts in the master partition, so the non-null PARTITION_UID column has a value
   * before any setter runs.
   */
  public BsiKnowledge() {
    this.setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * Keys come from the BSI_SEQ sequence through a custom generator, starting at 1000000000 and
   * advancing by 1 per key.
   */
  @Column(name = "KNOWLEDGE_NR", nullable = false)
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public KnowledgeKey getKey() {
    // The string "key" must match the name used in setKey, as for every getter and setter pair
    // here.
    return (KnowledgeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final KnowledgeKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isActive() {
    // An unset flag reads as false instead of failing when the null Boolean is unboxed.
    final Boolean value = (Boolean) getPropertyImpl("active");
    return value != null ? value : false;
  }

  @Override
  public void setActive(final boolean active) {
    setPropertyImpl("active", active);
  }

  @Column(name = "EVT_VALID_FROM")
  @Temporal(value = TemporalType.TIMESTAMP)
  @Override
  public Date getEvtValidFrom() {
    return (Date) getPropertyImpl("evtValidFrom");
  }

  @Override
  public void setEvtValidFrom(final Date evtValidFrom) {
    setPropertyImpl("evtValidFrom", evtValidFrom);
  }

  @Column(name = "EVT_VALID_TO")
  @Temporal(value = TemporalType.TIMESTAMP)
  @Override
  public Date getEvtValidTo() {
    return (Date) getPropertyImpl("evtValidTo");
  }

  @Override
  public void setEvtValidTo(final Date evtValidTo) {
    setPropertyImpl("evtValidTo", evtValidTo);
  }

  @Column(name = "GLOBAL_KEY", length = 250)
  @Override
  public String getGlobalKey() {
    return (String) getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(final String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  @Column(name = "IDENTIFIER", length = 250)
  @Override
  public String getIdentifier() {
    return (String) getPropertyImpl("identifier");
  }

  @Override
  public void setIdentifier(final String identifier) {
    setPropertyImpl("identifier", identifier);
  }

  /**
   * The Hibernate type name selects how the Uid is converted to and from the column.
   */
  @Type(type = "Uid_531000")
  @Column(name = "INVALIDATE_BEHAVIOUR_UID", nullable = false)
  @Override
  public Uid getInvalidateBehaviourUid() {
    return (Uid) getPropertyImpl("invalidateBehaviourUid");
  }

  @Override
  public void setInvalidateBehaviourUid(final Uid invalidateBehaviourUid) {
    setPropertyImpl("invalidateBehaviourUid", invalidateBehaviourUid);
  }

  /**
   * The declared default names the same master partition uid that the constructor sets.
   */
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Override
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  /**
   * Holds a user key. Both join mappings on RESPONSIBLE_USER_NR and both transient lookups depend
   * on this one column.
   */
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  @Override
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(final UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // A missing version reads as 0.
    final Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * This is a boxed Long, unlike versionId, so a null counter stays visible to callers.
   */
  @Column(name = "VISIT_COUNTER", precision = 19, scale = 0)
  @Override
  public Long getVisitCounter() {
    return (Long) getPropertyImpl("visitCounter");
  }

  @Override
  public void setVisitCounter(final Long visitCounter) {
    setPropertyImpl("visitCounter", visitCounter);
  }

  /**
   * A read-only one-to-many join from KNOWLEDGE_NR to the language rows; insertable and updatable
   * are false, so this mapping never writes the column.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "KNOWLEDGE_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false)
  private List<BsiKnowledgeLanguage> getJoinKnowledgeLanguages() {
    // Always returns null; the mapping serves query joins, so code calling this getter gets no
    // rows.
    return null;
  }

  /**
   * Empty setter: any value the persistence layer passes in is dropped.
   */
  private void setJoinKnowledgeLanguages(final List<BsiKnowledgeLanguage> joinKnowledgeLanguages) {
  }

  /**
   * The same read-only pattern, joining the person rows of this record by KNOWLEDGE_NR.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "KNOWLEDGE_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false)
  private List<BsiKnowledgePerson> getJoinKnowledgePersons() {
    return null;
  }

  private void setJoinKnowledgePersons(final List<BsiKnowledgePerson> joinKnowledgePersons) {
  }

  /**
   * The same read-only pattern for the process rows.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "KNOWLEDGE_NR", referencedColumnName = "KNOWLEDGE_NR", insertable = false, updatable = false)
  private List<BsiKnowledgeProcess> getJoinKnowledgeProcesses() {
    return null;
  }

  private void setJoinKnowledgeProcesses(final List<BsiKnowledgeProcess> joinKnowledgeProcesses) {
  }

  /**
   * Marked transient, so it is not mapped as a column. It converts the user key with toPersonKey
   * before the lookup, because BsiPerson is keyed by person key.
   */
  @Transient
  public BsiPerson getBsiResponsiblePerson() {
    // Without a responsible user there is nothing to load, so null is returned without a database
    // call.
    if (getResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getResponsibleUserKey().toPersonKey());
  }

  /**
   * Joins RESPONSIBLE_USER_NR against PERSON_NR, so in queries the same column value serves as
   * both user number and person number.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  private void setJoinResponsiblePerson(final BsiPerson joinResponsiblePerson) {
  }

  /**
   * Looks the user up directly with the stored key, with no conversion.
   */
  @Transient
  public BsiUser getBsiResponsibleUser() {
    if (getResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getResponsibleUserKey());
  }

  /**
   * A second join on the same column, this time against USER_NR. Both joins are read-only, so
   * neither competes with the column mapping of getResponsibleUserKey.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinResponsibleUser() {
    return null;
  }

  /**
   * Empty setter, like the other join setters.
   */
  private void setJoinResponsibleUser(final BsiUser joinResponsibleUser) {
  }
}
