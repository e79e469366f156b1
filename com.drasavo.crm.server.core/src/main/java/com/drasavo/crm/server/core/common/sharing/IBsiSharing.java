/*
 * Declares the BsiSharing entity contract: key, version, item key, recipient key and creation
 * time, with the same table, inheritance, column and key-generator annotations that BsiSharing
 * carries. MetaEntity names the base class, the JPA wrapper class and the binds class for this
 * entity, and MetaJoins declares no many-to-one or one-to-many joins. Since the mapping is written
 * out in both places, a change to a column, constraint or generator here must be matched in
 * BsiSharing to keep the two consistent.
 */
package com.drasavo.crm.server.core.common.sharing;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.sharing.SharingKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import javax.persistence.UniqueConstraint;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Table(name = "BSI_SHARING", uniqueConstraints = {@UniqueConstraint(columnNames = {"ITEM_KEY0_NR", "ITEM_TYPE_ID", "RECIPIENT_KEY0_NR", "RECIPIENT_TYPE_ID"})})
@MetaJoins(manyToOne = {}, oneToMany = {})
public interface IBsiSharing extends IPersistenceEntity<SharingKey> {

  // Both declarations must name the same generator setup and sequence BSI_SEQ, or the interface
  // and the entity will describe different key sources.
  @Id
  @Column(name = "SHARING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
                                                                                                                                                     @Parameter(name = "sequence_name", value = "BSI_SEQ"),
                                                                                                                                                     @Parameter(name = "initial_value", value = "1000000000"),
                                                                                                                                                     @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public abstract SharingKey getKey();

  @Override
  public abstract void setKey(SharingKey key);

  // getVersionId returns a primitive long, so an implementation must yield a value even when none
  // is stored; BsiSharing returns 0 in that case.
  public abstract void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();

  // The item key spans ITEM_TYPE_ID and ITEM_KEY0_NR, filled from the key's typeId and key0 in
  // that order.
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public abstract IDomainRootKey getItemKey();

  public abstract void setItemKey(IDomainRootKey itemKey);

  // Only the recipient type column declares precision 19 and scale 0; the item type column leaves
  // them at their defaults.
  @Columns(columns = {@Column(name = "RECIPIENT_TYPE_ID", nullable = false, scale = 0, precision = 19), @Column(name = "RECIPIENT_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public abstract IDomainRootKey getRecipientKey();

  public abstract void setRecipientKey(IDomainRootKey key);

  // EVT_CREATE is the only column here not declared non-null, so a sharing row may exist without a
  // creation time.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public abstract Date getEvtCreate();

  public abstract void setEvtCreate(Date evtCreate);

}
