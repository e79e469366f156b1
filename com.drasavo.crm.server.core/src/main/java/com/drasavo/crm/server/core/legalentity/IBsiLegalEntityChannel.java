/*
 * Maps the BSI_LEGAL_ENTITY_CHANNEL table, whose rows are identified by a legal entity (type id
 * and number) together with a channel uid. Unlike the views in this package it is a plain table
 * without @Immutable. Each row carries a version id, a change user number and a creation
 * timestamp. The many-to-one joins resolve CHANGE_USER_NR against both the person table and the
 * user table, and the "find" finder looks a row up by legal entity key and channel uid.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityChannelKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_LEGAL_ENTITY_CHANNEL")
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false), @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false)}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"legalEntityKey", "channelUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiLegalEntityChannel extends IPersistenceEntity<LegalEntityChannelKey> {

  // The identifier is made of type id, entity number and channel uid, so one entity can hold one
  // row per distinct channel uid, and a second row with the same three values would clash.
  @Id
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, precision = 19, scale = 0), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, precision = 19, scale = 0), @Column(name = "CHANNEL_UID", nullable = false, precision = 19, scale = 0)})
  LegalEntityChannelKey getCompositeKey();

  void setCompositeKey(LegalEntityChannelKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // getLegalEntityKey and getChannelUid reuse identifier columns and are therefore marked neither
  // insertable nor updatable; those values are written only through setCompositeKey.
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getLegalEntityKey();

  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_71074")
  Uid getChannelUid();

  // CHANGE_USER_NR has to be set before saving because the column is not nullable, and it is also
  // the source column of both declared many-to-one joins.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUserKey);

  void setEvtCreate(Date evtCreate);

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

}
