/*
 * Declares the persistence mapping of the BSI_RELATION table, one row per relation, from which the
 * entity framework named in @MetaEntity derives a single-key entity and its joins. Each row
 * carries a generated RELATION_NR key, a RELATION_UID that links it to an IBsiUcRelation row, an
 * optional display name and a partition UID. The one-to-many joins go out by RELATION_NR to
 * person-relation rows and to IBsiRelationList rows whose ITEM_NR holds that number.
 */
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPersonRelation;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column: rows of this base type are written with
 * DTYPE 0, and any subtype mapped to BSI_RELATION shares the table and is told apart only by its
 * own DTYPE value.
 */
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_RELATION")
@MetaJoins(
    manyToOne = {
          @MetaManyToOne(property = "joinUcRelation", fromColumn = "RELATION_UID", toEntity = IBsiUcRelation.class, toColumn = "RELATION_UID")
    },
    oneToMany = {
          @MetaOneToMany(property = "joinPersonRelations", fromColumn = "RELATION_NR", toEntity = IBsiPersonRelation.class, toColumn = "RELATION_NR")
        , @MetaOneToMany(property = "joinRelationLists", fromColumn = "RELATION_NR", toEntity = IBsiRelationList.class, toColumn = "ITEM_NR")
    }
)
public interface IBsiRelation extends IPersistenceEntity<RelationKey> {

  // Keys are drawn from the database sequence BSI_SEQ through DomainKeySequenceGenerator, which is
  // given an initial value of 1000000000 and an increment of 1; the key is assigned by JPA when
  // the entity is persisted.
  @Id
  @Column(name = "RELATION_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  RelationKey getKey();

  void setKey(RelationKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Mapped with the same Hibernate type, Uid_71086, as the key of IBsiUcRelation, the column that
  // the joinUcRelation many-to-one targets.
  @Type(type = "Uid_71086")
  @Column(name = "RELATION_UID", nullable = false)
  Uid getRelationUid();

  void setRelationUid(Uid relationUid);

  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // The column is not nullable; its declared default is 1 on the SQL side and
  // MasterPartitionCode.UID on the Java side.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(sql = "1", java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

}
