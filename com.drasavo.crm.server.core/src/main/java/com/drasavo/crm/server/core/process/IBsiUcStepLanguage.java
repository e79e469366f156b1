/*
 * Maps one row of BSI_UC_STEP_LANGUAGE, which holds the per-language content of a process step:
 * plain-text instructions plus a Word and an HTML document. The row is identified by a composite
 * key over step and language. The step and language UIDs are also exposed as separate read-only
 * properties. The many-to-one join and the finder are declared through Scout meta annotations
 * rather than JPA relationship annotations.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepLanguageKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Rows of this type carry DTYPE 0 in a single-table hierarchy. The meta join links STEP_UID to the
 * owning IBsiUcStep under the property name joinUcStep, and no one-to-many joins are declared.
 */
@Table(name = "BSI_UC_STEP_LANGUAGE")
@MetaJoins(
        manyToOne = @MetaManyToOne(
                fromColumn = "STEP_UID",
                toColumn = "STEP_UID",
                toEntity = IBsiUcStep.class,
                property = "joinUcStep"),
        oneToMany = {})
@MetaFinders({
        // The "find" finder filters on both key parts, so it addresses at most one row per step
        // and language.
        @MetaFinder(
                name = "find",
                propertyNames = {
                        "stepUid",
                        "languageUid"
        })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcStepLanguage extends IPersistenceEntity<UcStepLanguageKey> {

  // STEP_UID and LANGUAGE_UID are both mapped here as the key and below as plain columns; JPA
  // allows only one writable mapping per column, which is why the getters below are
  // insertable=false, updatable=false.
  @Id
  @Columns(columns = { @Column(name = "STEP_UID", nullable = false),
                       @Column(name = "LANGUAGE_UID", nullable = false) })
  UcStepLanguageKey getCompositeKey();

  // Changing the step or language of a row is only possible through this key, because the matching
  // column getters are read-only.
  public void setCompositeKey(UcStepLanguageKey key);

  public void setVersionId(long versionNr);

  // The mapping lives on the getter, so the setter above carries no annotation of its own.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Shares its Hibernate type name with the other step UID columns in this package.
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false, insertable = false, updatable = false)
  Uid getStepUid();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getLanguageUid();

  // Each lob is marked LAZY, which JPA treats as a hint to load the content only on first access.
  // Reading these rows in bulk therefore need not pull the documents.
  @Column(name = "INSTRUCTIONS", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getInstructions();

  public void setInstructions(String value);

  // Tagged as a Word document for ColumnContent handling, whereas INSTRUCTIONS is stored as text.
  @Column(name = "CONTENT_DOC", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  byte[] getContentDoc();

  public void setContentDoc(byte[] value);

  // Stored as raw bytes like CONTENT_DOC but tagged as HTML content.
  @Column(name = "CONTENT_HTML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  byte[] getContentHtml();

  public void setContentHtml(byte[] value);

}
