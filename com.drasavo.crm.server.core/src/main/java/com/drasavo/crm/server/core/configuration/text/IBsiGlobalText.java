/*
 * Declares a global text row in BSI_GLOBAL_TEXT as getter and setter pairs annotated for JPA,
 * Hibernate and metadata. A row holds a sequence-generated key, a version id, language and type
 * code uids, a text of up to 60 characters and a global key of up to 250. The global key is unique
 * through index BSI_GLOBAL_TEXTX1, and the transfer adapter uses it to match records across
 * systems. Metadata joins link the language and type uid columns to UC_UID of the code entity.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance, and rows of this type carry 0 in the integer DTYPE column.
 */
@Table(name = "BSI_GLOBAL_TEXT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_GLOBAL_TEXTX1", unique = true, columnNames = { "GLOBAL_KEY" })
})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "LANGUAGE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUcLanguage", requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = "TYPE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUcType", requiresReverseJoin = false) },
    oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiGlobalText extends IPersistenceEntity<GlobalTextKey> {

  // Keys come from sequence BSI_SEQ, starting at 1000000000 with step 1, and are assigned on
  // persist. This is why createNewDomainKey persists the entity before reading its key.
  @Id
  @Column(name = "GLOBAL_TEXT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  GlobalTextKey getKey();

  @Override
  void setKey(GlobalTextKey id);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The column is non-nullable and is joined to the code entity as joinUcLanguage.
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  // The column is non-nullable and is joined to the code entity as joinUcType.
  @Type(type = "Uid_111872")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  // The column holds at most 60 characters.
  @Column(name = "TEXT", length = 60)
  String getText();

  void setText(String text);

  // The column is nullable, so a row can exist without a global key, but the unique index forbids
  // two rows with the same value.
  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  void setGlobalKey(String globalKey);

}
