/*
 * JPA entity for a file attached to a job run, stored in BSI_JOB_RUN_FILE with its name, size,
 * creation time and binary content. Properties live in the base class's property store under names
 * matching BsiJobRunFile_; casting getters read them and setters write them. The run is referenced
 * only by the jobRunKey value, with no mapped relation to BsiJobRun, so callers find a run's files
 * by querying on that key, which the JOB_RUN_NR index supports.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Indexes JOB_RUN_NR for finding the files of one run; rows of this class carry 0 in the integer
 * DTYPE column.
 */
@Table(name = "BSI_JOB_RUN_FILE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_JOB_RUN_FILEX1", columnNames = { "JOB_RUN_NR" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiJobRunFile extends AbstractPersistenceEntityWithSingleKey<JobRunFileKey> implements IBsiJobRunFile {

  private static final long serialVersionUID = 1L;

  public BsiJobRunFile() {
  }

  // Keys share the BSI_SEQ sequence used by BsiJobNotification, starting at 1000000000 and
  // stepping by 1.
  @Override
  @Id
  @Column(name = "JOB_RUN_FILE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobRunFileKey getKey() {
    return (JobRunFileKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(JobRunFileKey key) {
    setPropertyImpl("key", key);
  }

  // Content is a LOB of up to 2000000000 bytes marked for lazy fetch, so loading the entity need
  // not read the bytes until getContent is called; JPA treats lazy basic fetching as a hint the
  // provider may ignore.
  @Override
  @Column(name = "CONTENT", length = 2000000000) /* ormType = byte[] */
  @Lob
  @ColumnContent(contentType = ColumnContentType.OTHER)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getContent() {
    return (byte[]) getPropertyImpl("content");
  }

  @Override
  public void setContent(byte[] value) {
    setPropertyImpl("content", value);
  }

  // No nullable flag is given, so the column keeps the JPA default of nullable.
  @Override
  @Column(name = "EVT_CREATE") /* ormType = Timestamp */
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date value) {
    setPropertyImpl("evtCreate", value);
  }

  @Override
  @Column(name = "FILE_NAME", length = 250) /* ormType = String */
  public String getFileName() {
    return (String) getPropertyImpl("fileName");
  }

  @Override
  public void setFileName(String value) {
    setPropertyImpl("fileName", value);
  }

  // Precision 19 with scale 0 allows whole numbers of up to 19 digits, enough for any positive
  // Long size.
  @Override
  @Column(name = "FILE_SIZE", precision = 19, scale = 0) /* ormType = Long */
  public Long getFileSize() {
    return (Long) getPropertyImpl("fileSize");
  }

  @Override
  public void setFileSize(Long value) {
    setPropertyImpl("fileSize", value);
  }

  @Override
  @Column(name = "JOB_RUN_NR", nullable = false)
  public JobRunKey getJobRunKey() {
    return (JobRunKey) getPropertyImpl("jobRunKey");
  }

  @Override
  public void setJobRunKey(JobRunKey value) {
    setPropertyImpl("jobRunKey", value);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false) /* ormType = long */
  public long getVersionId() {
    // Null in the store becomes 0 for the primitive return type.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }
}
