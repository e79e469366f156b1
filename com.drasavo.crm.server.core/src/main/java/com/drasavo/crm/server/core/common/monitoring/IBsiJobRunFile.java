/*
 * Maps BSI_JOB_RUN_FILE, which stores files attached to a job run, as a JPA entity interface keyed
 * by JobRunFileKey. Each row points to its run through JOB_RUN_NR, which is indexed. No MetaJoins
 * are declared, so queries must join on that key column themselves. The file bytes sit in a LOB
 * marked for lazy fetching, next to the name, size and creation time, so reading the metadata need
 * not load the content.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Index BSI_JOB_RUN_FILEX1 on JOB_RUN_NR supports looking up all files of one run.
 */
@Table(name = "BSI_JOB_RUN_FILE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_JOB_RUN_FILEX1", columnNames = {
        "JOB_RUN_NR"
    })
})
@MetaJoins(manyToOne = {}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiJobRunFile extends IPersistenceEntity<JobRunFileKey> {

  // Unlike job runs, file keys come from the shared BSI_SEQ sequence, which is configured to start
  // at 1000000000 and step by 1.
  @Id
  @Column(name = "JOB_RUN_FILE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  JobRunFileKey getKey();

  void setKey(JobRunFileKey key);

  void setVersionId(long jobrunFileVersionID);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // File names longer than 250 characters do not fit this column.
  @Column(name = "FILE_NAME", length = 250)
  String getFileName();

  void setFileName(String fileName);

  @Column(name = "JOB_RUN_NR", nullable = false)
  JobRunKey getJobRunKey();

  void setJobRunKey(JobRunKey key);

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evt);

  // Precision 19 with scale 0 holds whole numbers of up to 19 digits, which covers every value of
  // a Java Long.
  @Column(name = "FILE_SIZE", precision = 19, scale = 0)
  Long getFileSize();

  void setFileSize(Long fileSize);

  // ColumnContent tags the payload as OTHER content; the column sets no nullable=false, so the
  // stored byte array may be null.
  @Column(name = "CONTENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  byte[] getContent();

  void setContent(byte[] content);
}
