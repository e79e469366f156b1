/*
 * Declares the persistent BSI_FILE_IMPORT record describing how one file source is read: file
 * name, directory path, name regex and suffix, column and text delimiters, header line count and
 * encoding, plus optional stored file content. Its key comes from a database sequence, and a
 * version id is kept with each row. The source system uid is unique, so each source system has at
 * most one such record. Rows share one table, told apart by the integer DTYPE column, where rows
 * of this type carry 0.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_FILE_IMPORT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiFileImport extends IPersistenceEntity<FileImportKey> {

  /**
   * Keys are drawn from sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
   * 1000000000 and stepping by 1; BSI_FILE_IMPORT_LOG names the same sequence.
   */
  @Id
  @javax.persistence.Column(name = "FILE_IMPORT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1"),
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  FileImportKey getKey();

  void setKey(FileImportKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Type(type = "Uid_341910")
  @Column(name = "SOURCE_SYSTEM_UID", nullable = false, unique = true)
  Uid getSourceSystemUid();

  void setSourceSystemUid(Uid sourceSystemUid);

  @Column(name = "FILE_NAME", length = 250, nullable = true)
  String getFileName();

  void setFileName(String fileName);

  /**
   * Content is a LOB declared for lazy fetching, so reading the other fields need not load the
   * file bytes; the declared length of 2000000000 stays below the int maximum of 2147483647.
   */
  @javax.persistence.Column(name = "FILE_CONTENT", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.OTHER)
  @Basic(fetch = FetchType.LAZY)
  byte[] getFileContent();

  void setFileContent(byte[] fileContent);

  @Column(name = "DIRECTORY_PATH", length = 250, nullable = true)
  String getDirectoryPath();

  void setDirectoryPath(String directoryPath);

  /**
   * Unlike the source system uid, this uid is required but not unique, so several records may
   * share one value.
   */
  @Type(type = "Uid_115288")
  @Column(name = "FILE_IMPORT_EXTENSION_UID", nullable = false)
  Uid getFileImportExtensionUid();

  void setFileImportExtensionUid(Uid fileImportExtensionUid);

  @Column(name = "NAME_REGEX", length = 250, nullable = true)
  String getNameRegex();

  void setNameRegex(String nameRegex);

  @Column(name = "NAME_SUFFIX", length = 60, nullable = true)
  String getNameSuffix();

  void setNameSuffix(String nameSuffix);

  @Column(name = "COLUMN_DELIMITER", length = 60, nullable = true)
  String getColumnDelimiter();

  void setColumnDelimiter(String columnDelimiter);

  @Column(name = "TEXT_DELIMITER", length = 60, nullable = true)
  String getTextDelimiter();

  void setTextDelimiter(String textDelimiter);

  /**
   * Integer rather than int, so a missing header count is stored as null instead of 0.
   */
  @Column(name = "HEADER_LINES", nullable = true)
  Integer getHeaderLines();

  void setHeaderLines(Integer headerLines);

  @Column(name = "FILE_ENCODING", nullable = true)
  String getFileEncoding();

  void setFileEncoding(String fileEncoding);

}
