/*
 * Maps one row of BSI_RELATION as a JPA entity, using single-table inheritance with an integer
 * DTYPE column in which this class is value 0. Every property is kept in the base class's property
 * store under a string name through getPropertyImpl and setPropertyImpl, and the mapping
 * annotations sit on the getters. The private join getters return null and exist only to declare
 * associations that queries can navigate. Code that needs the linked BsiUcRelation calls
 * getBsiUcRelation, which loads it by relationUid.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPersonRelation;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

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

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_RELATION")
public class BsiRelation extends AbstractPersistenceEntityWithSingleKey<RelationKey> implements IBsiRelation {

  private static final long serialVersionUID = 1L;

  /**
   * A new instance starts in the master partition, so PARTITION_UID (declared not null) is filled
   * before the first persist even if the caller never sets it.
   */
  public BsiRelation() {
    super();

    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * The key is not chosen by callers: the custom generator draws it from BSI_SEQ, starting at
   * 1000000000 and stepping by 1, and stores it in RELATION_NR.
   */
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
  parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "RELATION_NR", nullable = false)
  @Override
  public RelationKey getKey() {
    // The property name "key" must match the one used in setKey, or the getter reads a different
    // slot and returns null.
    return (RelationKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(RelationKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "DISPLAY_NAME", length = 250)
  @Override
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  /**
   * The Java default names the same master partition code that the constructor sets, and the SQL
   * default is 1, so rows created outside this class also get a partition.
   */
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @Override
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  /**
   * The Uid_71086 type is the same one used on BsiUcRelation's key, so both sides of the
   * RELATION_UID link convert the value the same way.
   */
  @Type(type = "Uid_71086")
  @Column(name = "RELATION_UID", nullable = false)
  @Override
  public Uid getRelationUid() {
    return (Uid) getPropertyImpl("relationUid");
  }

  @Override
  public void setRelationUid(Uid relationUid) {
    setPropertyImpl("relationUid", relationUid);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // A missing version is read as 0 instead of unboxing null, which would throw a
    // NullPointerException.
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0L : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Declares the BsiPersonRelation rows whose RELATION_NR equals this key, for use in queries
   * only; because insertable and updatable are false, the association never writes that column.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "RELATION_NR", referencedColumnName = "RELATION_NR", insertable = false, updatable = false)
  private List<BsiPersonRelation> getJoinPersonRelations() {
    //do not call this method directly, use repository find method
    return null;
  }

  //do not call this method directly, use repository find method
  @SuppressWarnings("unused")
  private void setJoinPersonRelations(List<BsiPersonRelation> joinPersonRelations) {
  }

  /**
   * Declares the BsiRelationList rows whose ITEM_NR equals this RELATION_NR; the owning side in
   * BsiRelationList maps the same link back through getJoinItem.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "RELATION_NR", insertable = false, updatable = false)
  private List<BsiRelationList> getJoinRelationLists() {
    //do not call this method directly, use repository find method
    return null;
  }

  //do not call this method directly, use repository find method
  @SuppressWarnings("unused")
  private void setJoinRelationLists(List<BsiRelationList> joinRelationLists) {
  }

  @Transient
  public BsiUcRelation getBsiUcRelation() {
    if (getRelationUid() == null) {
      return null;
    }
    return JPA.get(BsiUcRelation.class, getRelationUid());
  }

  //do not call this method directly, use get() method
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "RELATION_UID", referencedColumnName = "RELATION_UID", insertable = false, updatable = false)
  private BsiUcRelation getJoinUcRelation() {
    // This many-to-one link from RELATION_UID to BsiUcRelation exists only for query navigation,
    // and callers read the real object through getBsiUcRelation.
    return null;
  }

  //do not call this method directly, use get() method
  @SuppressWarnings("unused")
  private void setJoinUcRelation(BsiUcRelation joinUcRelation) {
  }
}
