/*
 * Declares the BSI_FILE_IMPORT_LOG record that ties one file import record, by FILE_IMPORT_NR, to
 * one interfaces load, together with a file name and a processed timestamp. Both links are
 * required, while the file name and timestamp may be null. Like IBsiFileImport, it uses one table
 * with an integer DTYPE of 0 and a sequence-generated key.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportLogKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_FILE_IMPORT_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiFileImportLog extends IPersistenceEntity<FileImportLogKey> {

  /**
   * Same generator setup and sequence name as IBsiFileImport: keys of both types are drawn from
   * BSI_SEQ, starting at 1000000000 with a step of 1.
   */
  @Id
  @javax.persistence.Column(name = "FILE_IMPORT_LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1"),
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  FileImportLogKey getKey();

  void setKey(FileImportLogKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * Stored as the plain FILE_IMPORT_NR value, not as a JPA relation, so loading a log row does not
   * load its file import record.
   */
  @Column(name = "FILE_IMPORT_NR", nullable = false)
  FileImportKey getFileImportKey();

  void setFileImportKey(FileImportKey fileImportKey);

  @Column(name = "INTERFACES_LOAD_NR", nullable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey);

  @Column(name = "FILE_NAME", length = 250)
  String getFileName();

  void setFileName(String fileName);

  /**
   * TIMESTAMP keeps both date and time of day; the value is null while the row has no processed
   * time.
   */
  @Column(name = "EVT_PROCESSED")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtProcessed();

  void setEvtProcessed(Date evtProcessed);

}
