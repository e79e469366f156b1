/*
 * Maps BSI_UC_RELATION, which holds one row per RELATION_UID rather than per generated number.
 * Each row joins many-to-one to the IBsiUc entry whose UC_UID equals that UID, and one-to-many to
 * every IBsiRelation and person-relation row carrying the same RELATION_UID. Besides key and
 * version it holds a person type UID, a count of automatically created entries and four yes/no
 * settings.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPersonRelation;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_UC_RELATION")
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(property = "joinUc", fromColumn = "RELATION_UID", toEntity = IBsiUc.class, toColumn = "UC_UID")
    },
    oneToMany = {
          @MetaOneToMany(property = "joinRelations", fromColumn = "RELATION_UID", toEntity = IBsiRelation.class, toColumn = "RELATION_UID")
        , @MetaOneToMany(property = "joinPersonRelations", fromColumn = "RELATION_UID", toEntity = IBsiPersonRelation.class, toColumn = "RELATION_UID")
    } )
public interface IBsiUcRelation extends IPersistenceEntity<Uid> {

  // The key has no generator, so the caller supplies it; it uses type Uid_71086, the same type
  // IBsiRelation uses for RELATION_UID, so both sides of joinRelations compare values of one type.
  @Type(type = "Uid_71086")
  @Id
  @Column(name = "RELATION_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "AUTOCREATED_ENTRY_COUNT", precision = 19, scale = 0)
  int getAutocreatedEntryCount();

  void setAutocreatedEntryCount(int autocreatedEntryCount);

  @Type(type = "Uid_111720")
  @Column(name = "PERSON_TYPE_UID", nullable = false)
  Uid getPersonTypeUid();

  void setPersonTypeUid(Uid personTypeUid);

  // Each boolean flag is stored in a non-null numeric column of precision 1 and scale 0.
  @Column(name = "IS_AUTO_FILL_PERSON", nullable = false, precision = 1, scale = 0)
  boolean isAutoFillPerson();

  void setAutoFillPerson(boolean autoFillPerson);

  @Column(name = "IS_SINGLETON", nullable = false, precision = 1, scale = 0)
  boolean isSingleton();

  void setSingleton(boolean singleton);

  @Column(name = "IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  boolean isMandatory();

  void setMandatory(boolean mandatory);

  @Column(name = "IS_UNIQUE_IDENTIFIER", nullable = false, precision = 1, scale = 0)
  boolean isUniqueIdentifier();

  void setUniqueIdentifier(boolean uniqueIdentifier);
}
