/*
 * Maps BSI_UC_EMAIL_RULE, which attaches rule settings to a code entry. Its key is the rule Uid
 * itself, and joinUc links it to the IBsiUc row with the same UC_UID. Besides a stop flag, it
 * holds the rule condition as serialized form data, plus XML and SQL condition columns and a
 * plain-text migration message. All four are lazily fetched LOBs.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

/**
 * EMAIL_RULE_UID is both the primary key and the join column, so each code entry has at most one
 * rule row.
 */
@Table(name = "BSI_UC_EMAIL_RULE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinUc", fromColumn = "EMAIL_RULE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID")
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcEmailRule extends IPersistenceEntity<Uid> {

  // The key has no generator, so it must be set to the rule Uid before persisting. Its type
  // Uid_105870 matches the EMAIL_RULE_UID columns in the message log and rule operation tables.
  @Id
  @Type(type = "Uid_105870")
  @Column(name = "EMAIL_RULE_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // A non-nullable boolean stored in a precision-1 numeric column.
  @Column(name = "IS_STOP_RUNNING", nullable = false, precision = 1, scale = 0)
  boolean isStopRunning();

  void setStopRunning(boolean stopRunning);

  // Holds up to the 2000000000-character column limit as a lazily fetched LOB tagged as an XML
  // document.
  @Deprecated
  @Column(name = "FILTER_CONDITION_XML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  String getFilterConditionXml();

  @Deprecated
  void setFilterConditionXml(String filterConditionXml);

  @Deprecated
  @Column(name = "FILTER_CONDITION_SQL", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  String getFilterConditionSql();

  @Deprecated
  void setFilterConditionSql(String filterConditionSql);

  // Unlike the text columns, the condition is kept as raw bytes tagged SERIALIZED_DATA, so it is
  // read back by deserializing rather than parsing text.
  @Column(name = "CONDITION_FORM_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getConditionFormData();

  void setConditionFormData(byte[] conditionFormData);

  // Stored as a lazily fetched plain-text LOB, so it may be long. It is nullable, as no constraint
  // is declared.
  @Column(name = "MIGRATION_MESSAGE", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getMigrationMessage();

  void setMigrationMessage(String migrationMessage);

}
