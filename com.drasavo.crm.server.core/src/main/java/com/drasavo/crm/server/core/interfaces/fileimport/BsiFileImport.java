/*
 * Maps one row of BSI_FILE_IMPORT, the settings for importing a delimited text file. The settings
 * cover where to find the file (directory, file name, name regex or suffix) and how to read it
 * (encoding, column and text delimiters, header line count). They also hold the stored file
 * content and the extension and source system Uids. Every accessor reads or writes a named
 * property through the base class's getPropertyImpl and setPropertyImpl, so these strings must
 * match the ones in BsiFileImport_. Because the mapping annotations sit on getters, JPA accesses
 * the entity through these accessors.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;

import javax.persistence.Basic;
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
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keyed on the integer DTYPE column; rows of this class itself carry
 * discriminator 0, so a subclass stored in the same table needs a different value.
 */
@Table(name = "BSI_FILE_IMPORT", indexes = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiFileImport extends AbstractPersistenceEntityWithSingleKey<FileImportKey> implements IBsiFileImport {
  private static final long serialVersionUID = 1L;

  // The key is produced on insert by DomainKeySequenceGenerator, configured with the BSI_SEQ
  // sequence, an initial value of 1000000000 and an increment of 1. A new import is normally
  // persisted with the key unset, and the key is filled in during persist.
  @Override
  @Id
  @Column(name = "FILE_IMPORT_NR", precision = 0, scale = 0, nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public FileImportKey getKey() {
    return (FileImportKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final FileImportKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "COLUMN_DELIMITER", length = 60, precision = 0, scale = 0, nullable = true)
  public String getColumnDelimiter() {
    return (String) getPropertyImpl("columnDelimiter");
  }

  @Override
  public void setColumnDelimiter(final String columnDelimiter) {
    setPropertyImpl("columnDelimiter", columnDelimiter);
  }

  @Override
  @Column(name = "DIRECTORY_PATH", length = 250, precision = 0, scale = 0, nullable = true)
  public String getDirectoryPath() {
    return (String) getPropertyImpl("directoryPath");
  }

  @Override
  public void setDirectoryPath(final String directoryPath) {
    setPropertyImpl("directoryPath", directoryPath);
  }

  // Holds the raw file bytes as a LOB. FetchType.LAZY on a basic attribute is only a hint to the
  // JPA provider, so the content may still be loaded together with the other settings.
  @Override
  @Column(name = "FILE_CONTENT", length = 2000000000, precision = 0, scale = 0, nullable = true)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getFileContent() {
    return (byte[]) getPropertyImpl("fileContent");
  }

  @Override
  public void setFileContent(final byte[] fileContent) {
    setPropertyImpl("fileContent", fileContent);
  }

  @Override
  @Column(name = "FILE_ENCODING", precision = 0, scale = 0, nullable = true)
  public String getFileEncoding() {
    return (String) getPropertyImpl("fileEncoding");
  }

  @Override
  public void setFileEncoding(final String fileEncoding) {
    setPropertyImpl("fileEncoding", fileEncoding);
  }

  // Converted between the Uid object and the column by the custom Hibernate type named in @Type.
  // The column is non-nullable, so an import cannot be saved without an extension Uid.
  @Override
  @Type(type = "Uid_115288")
  @Column(name = "FILE_IMPORT_EXTENSION_UID", precision = 0, scale = 0, nullable = false)
  public Uid getFileImportExtensionUid() {
    return (Uid) getPropertyImpl("fileImportExtensionUid");
  }

  @Override
  public void setFileImportExtensionUid(final Uid fileImportExtensionUid) {
    setPropertyImpl("fileImportExtensionUid", fileImportExtensionUid);
  }

  @Override
  @Column(name = "FILE_NAME", length = 250, precision = 0, scale = 0, nullable = true)
  public String getFileName() {
    return (String) getPropertyImpl("fileName");
  }

  @Override
  public void setFileName(final String fileName) {
    setPropertyImpl("fileName", fileName);
  }

  // A boxed Integer, so a null value (nothing stored) stays distinct from zero header lines.
  @Override
  @Column(name = "HEADER_LINES", precision = 0, scale = 0, nullable = true)
  public Integer getHeaderLines() {
    return (Integer) getPropertyImpl("headerLines");
  }

  @Override
  public void setHeaderLines(final Integer headerLines) {
    setPropertyImpl("headerLines", headerLines);
  }

  @Override
  @Column(name = "NAME_REGEX", length = 250, precision = 0, scale = 0, nullable = true)
  public String getNameRegex() {
    return (String) getPropertyImpl("nameRegex");
  }

  @Override
  public void setNameRegex(final String nameRegex) {
    setPropertyImpl("nameRegex", nameRegex);
  }

  @Override
  @Column(name = "NAME_SUFFIX", length = 60, precision = 0, scale = 0, nullable = true)
  public String getNameSuffix() {
    return (String) getPropertyImpl("nameSuffix");
  }

  @Override
  public void setNameSuffix(final String nameSuffix) {
    setPropertyImpl("nameSuffix", nameSuffix);
  }

  // The unique constraint allows at most one import row per source system; saving a second row
  // with the same Uid fails at the database.
  @Override
  @Type(type = "Uid_341910")
  @Column(name = "SOURCE_SYSTEM_UID", precision = 0, scale = 0, nullable = false, unique = true)
  public Uid getSourceSystemUid() {
    return (Uid) getPropertyImpl("sourceSystemUid");
  }

  @Override
  public void setSourceSystemUid(final Uid sourceSystemUid) {
    setPropertyImpl("sourceSystemUid", sourceSystemUid);
  }

  @Override
  @Column(name = "TEXT_DELIMITER", length = 60, precision = 0, scale = 0, nullable = true)
  public String getTextDelimiter() {
    return (String) getPropertyImpl("textDelimiter");
  }

  @Override
  public void setTextDelimiter(final String textDelimiter) {
    setPropertyImpl("textDelimiter", textDelimiter);
  }

  // Returns 0 instead of failing when no version has been stored yet, since the primitive return
  // type cannot carry null. setVersionId boxes the long back into a Long for storage.
  @Override
  @Column(name = "VERSION_ID", precision = 0, scale = 0, nullable = false)
  public long getVersionId() {
    Long val = (Long) getPropertyImpl("versionId");
    return (val != null ? val.longValue() : 0);
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
