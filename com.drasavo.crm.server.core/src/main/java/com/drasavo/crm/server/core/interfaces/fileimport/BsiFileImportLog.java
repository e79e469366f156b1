/*
 * Maps one row of BSI_FILE_IMPORT_LOG, which records a file name handled for a file import, when
 * it was processed, and the interfaces load it belongs to. Like BsiFileImport, it keeps every
 * value as a named property in the base class and puts its mapping on the getters, so property
 * names must match BsiFileImportLog_.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportLogKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_FILE_IMPORT_LOG", indexes = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiFileImportLog extends AbstractPersistenceEntityWithSingleKey<FileImportLogKey> implements IBsiFileImportLog {
  private static final long serialVersionUID = 1L;

  // Uses the same generator setup as BsiFileImport, naming the same BSI_SEQ sequence, so log keys
  // and import keys are drawn from one sequence configuration.
  @Override
  @Id
  @Column(name = "FILE_IMPORT_LOG_NR", precision = 0, scale = 0, nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public FileImportLogKey getKey() {
    return (FileImportLogKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final FileImportLogKey key) {
    setPropertyImpl("key", key);
  }

  // Mapped as a full timestamp, so the time of day is kept as well as the date. The column is
  // nullable, so a log row can be saved without a processing time.
  @Override
  @Column(name = "EVT_PROCESSED", precision = 0, scale = 0, nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtProcessed() {
    return (Date) getPropertyImpl("evtProcessed");
  }

  @Override
  public void setEvtProcessed(final Date evtProcessed) {
    setPropertyImpl("evtProcessed", evtProcessed);
  }

  // Holds the owning import's key as a plain non-nullable column value, not as a JPA relation.
  // Nothing cascades from it, and the import has to be loaded separately by this key.
  @Override
  @Column(name = "FILE_IMPORT_NR", precision = 0, scale = 0, nullable = false)
  public FileImportKey getFileImportKey() {
    return (FileImportKey) getPropertyImpl("fileImportKey");
  }

  @Override
  public void setFileImportKey(final FileImportKey fileImportKey) {
    setPropertyImpl("fileImportKey", fileImportKey);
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

  // Also a plain non-nullable key column, tying each log row to exactly one interfaces load.
  @Override
  @Column(name = "INTERFACES_LOAD_NR", precision = 0, scale = 0, nullable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (InterfacesLoadKey) getPropertyImpl("interfacesLoadKey");
  }

  @Override
  public void setInterfacesLoadKey(final InterfacesLoadKey interfacesLoadKey) {
    setPropertyImpl("interfacesLoadKey", interfacesLoadKey);
  }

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
