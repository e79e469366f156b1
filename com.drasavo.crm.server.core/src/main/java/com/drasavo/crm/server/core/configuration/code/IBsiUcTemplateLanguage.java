/*
 * Maps one row of BSI_UC_TEMPLATE_LANGUAGE, keyed by template, partition and language, which holds
 * the stored document variants and a subject line for that combination. The key is set and read as
 * a whole through UcTemplateLanguageKey. Its three columns are also exposed as separate read-only
 * Uid getters. Besides the key and the version, the only setters are for the three document byte
 * arrays and the subject.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateLanguageKey;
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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * All rows of this table sit in one single-table hierarchy, where the integer DTYPE column tells
 * subtypes apart and this base type is written with 0. The finder named find uses the same three
 * properties that make up the key.
 */
@Table(name = "BSI_UC_TEMPLATE_LANGUAGE")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"templateUid", "partitionUid", "languageUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcTemplateLanguage extends IPersistenceEntity<UcTemplateLanguageKey> {

  // Each listed column is bound, in the order given, to a part of UcTemplateLanguageKey. The names
  // must match the read-only getters below, which map the same columns.
  @Id
  @Override
  @Columns(columns = {@Column(name = "TEMPLATE_UID", nullable = false), @Column(name = "PARTITION_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  public UcTemplateLanguageKey getCompositeKey();

  @Override
  public void setCompositeKey(UcTemplateLanguageKey uc);

  @Override
  public void setVersionId(long v);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Key columns are mapped a second time here with insertable and updatable set to false, so
  // Hibernate writes them only through the composite key. These getters give the find finder its
  // templateUid, partitionUid and languageUid properties without a second write of the same
  // column.
  @Type(type = "Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid();

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid();


  // The three document columns are large objects marked for lazy fetch, so loading a row need not
  // read their bytes until a getter is called. Each declares a length of 2000000000, and
  // @ColumnContent tags them as serialized data, a Word document and an HTML document.
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Lob
  @Column(name = "DOCUMENT_RT_DESCRIPTOR", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getDocumentRtDescriptor();

  public void setDocumentRtDescriptor(byte[] v);

  @ColumnContent(contentType = ColumnContentType.WORD_DOCUMENT)
  @Lob
  @Column(name = "DOCUMENT", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getDocument();

  public void setDocument(byte[] v);

  @ColumnContent(contentType = ColumnContentType.HTML_DOCUMENT)
  @Lob
  @Column(name = "DOCUMENT_HTML", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getDocumentHtml();

  public void setDocumentHtml(byte[] v);

  // SUBJECT holds up to 250 characters and is nullable, since no nullable flag is set.
  @Column(name = "SUBJECT", length = 250)
  public String getSubject();

  public void setSubject(String v);

}
