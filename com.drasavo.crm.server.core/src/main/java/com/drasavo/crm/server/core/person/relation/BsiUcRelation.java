/*
 * Maps BSI_UC_RELATION rows, keyed by the same relation uid that BsiRelation stores in
 * RELATION_UID, and holds per-uid settings such as mandatory, singleton, unique-identifier and
 * auto-fill flags plus a required person type. The primitive getters turn a missing stored value
 * into false or 0. The private join getters declare, for queries only, the person relations and
 * relations that share RELATION_UID, and the BsiUc whose UC_UID equals this key. getBsiUc loads
 * that BsiUc directly by the same key.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPersonRelation;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_UC_RELATION")
public class BsiUcRelation extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcRelation {

  private static final long serialVersionUID = 1L;

  public BsiUcRelation() {
    super();
  }

  /**
   * This key has no generator, so the caller must set it before persisting; it uses the same
   * Uid_71086 type as BsiRelation.relationUid so the two sides join on equal values.
   */
  @Type(type = "Uid_71086")
  @Id
  @Column(name = "RELATION_UID", nullable = false)
  @Override
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * The flag is stored as a one-digit number. A null stored value reads as false, so a new entity
   * reports false until it is set.
   */
  @Column(name = "IS_AUTO_FILL_PERSON", nullable = false, scale = 0, precision = 1)
  @Override
  public boolean isAutoFillPerson() {
    Boolean value = (Boolean) getPropertyImpl("autoFillPerson");
    return value == null ? false : value.booleanValue();
  }

  @Override
  public void setAutoFillPerson(boolean autoFillPerson) {
    setPropertyImpl("autoFillPerson", autoFillPerson);
  }

  /**
   * Unlike the flag columns, this column may be null, and such a value reads as 0.
   */
  @Column(name = "AUTOCREATED_ENTRY_COUNT", scale = 0, precision = 19)
  @Override
  public int getAutocreatedEntryCount() {
    Integer value = (Integer) getPropertyImpl("autocreatedEntryCount");
    return value == null ? 0 : value.intValue();
  }

  @Override
  public void setAutocreatedEntryCount(int autocreatedEntryCount) {
    setPropertyImpl("autocreatedEntryCount", autocreatedEntryCount);
  }

  @Column(name = "IS_MANDATORY", nullable = false, scale = 0, precision = 1)
  @Override
  public boolean isMandatory() {
    Boolean value = (Boolean) getPropertyImpl("mandatory");
    return value == null ? false : value.booleanValue();
  }

  @Override
  public void setMandatory(boolean mandatory) {
    setPropertyImpl("mandatory", mandatory);
  }

  /**
   * The person type is a required column with no default in this class, so it must be set before
   * persisting.
   */
  @Type(type = "Uid_111720")
  @Column(name = "PERSON_TYPE_UID", nullable = false)
  @Override
  public Uid getPersonTypeUid() {
    return (Uid) getPropertyImpl("personTypeUid");
  }

  @Override
  public void setPersonTypeUid(Uid personTypeUid) {
    setPropertyImpl("personTypeUid", personTypeUid);
  }

  @Column(name = "IS_SINGLETON", nullable = false, scale = 0, precision = 1)
  @Override
  public boolean isSingleton() {
    Boolean value = (Boolean) getPropertyImpl("singleton");
    return value == null ? false : value.booleanValue();
  }

  @Override
  public void setSingleton(boolean singleton) {
    setPropertyImpl("singleton", singleton);
  }

  @Column(name = "IS_UNIQUE_IDENTIFIER", nullable = false, scale = 0, precision = 1)
  @Override
  public boolean isUniqueIdentifier() {
    Boolean value = (Boolean) getPropertyImpl("uniqueIdentifier");
    return value == null ? false : value.booleanValue();
  }

  @Override
  public void setUniqueIdentifier(boolean uniqueIdentifier) {
    setPropertyImpl("uniqueIdentifier", uniqueIdentifier);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0L : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Declares the BsiPersonRelation rows that share this RELATION_UID, for query navigation only;
   * nothing is written through it.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "RELATION_UID", referencedColumnName = "RELATION_UID", insertable = false, updatable = false)
  private List<BsiPersonRelation> getJoinPersonRelations() {
    //do not call this method directly, use repository find method
    return null;
  }

  //do not call this method directly, use repository find method
  @SuppressWarnings("unused")
  private void setJoinPersonRelations(List<BsiPersonRelation> joinPersonRelations) {
  }

  /**
   * Declares the BsiRelation rows that use this uid, which is the reverse side of BsiRelation's
   * getJoinUcRelation.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "RELATION_UID", referencedColumnName = "RELATION_UID", insertable = false, updatable = false)
  private List<BsiRelation> getJoinRelations() {
    //do not call this method directly, use repository find method
    return null;
  }

  //do not call this method directly, use repository find method
  @SuppressWarnings("unused")
  private void setJoinRelations(List<BsiRelation> joinRelations) {
  }

  /**
   * The key is used directly as the BsiUc id; a null key returns null without a lookup.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  //do not call this method directly, use get() method
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "RELATION_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    // Links RELATION_UID to BsiUc's UC_UID for query joins only; the object itself comes from
    // getBsiUc.
    return null;
  }

  //do not call this method directly, use get() method
  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc joinUc) {
  }
}
