/*
 * Maps one log entry of a job run to BSI_JOB_LOG. It names the job by JOB_NR and the run by
 * JOB_RUN_NR, and carries a time, a level and a text. The job link is declared as joinJob without
 * a reverse join, and IBsiJob declares no join back to log rows. No join is declared for the run
 * key.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Job-Log.
 */
@Table(name = "BSI_JOB_LOG")
@MetaJoins(
    oneToMany = {
    },
    manyToOne = {
        @MetaManyToOne(fromColumn = "JOB_NR",
            toEntity = IBsiJob.class,
            toColumn = "JOB_NR",
            property = "joinJob",
            requiresReverseJoin = false)
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiJobLog extends IPersistenceEntity<JobLogKey> {

  // Unlike the other entities in this package, keys come from a sequence of their own,
  // BSI_JOB_LOG_SEQ, starting at 1 with step 1, so log keys do not start at 1000000000.
  @Id
  @Column(name = "JOB_LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_JOB_LOG_SEQ"),
          @Parameter(name = "initial_value", value = "1"),
          @Parameter(name = "increment_size", value = "1"),
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobLogKey getKey();

  public void setKey(JobLogKey key);

  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Required; source column of joinJob.
  @Column(name = "JOB_NR", nullable = false)
  public JobKey getJobKey();

  public void setJobKey(JobKey jobKey);

  // Required run key; no join to a run entity is declared for it.
  @Column(name = "JOB_RUN_NR", nullable = false)
  public JobRunKey getJobRunKey();

  public void setJobRunKey(JobRunKey jobRunKey);

  // Nullable timestamp of the entry, with date and time.
  @Column(name = "EVT_LOG", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtLog();

  public void setEvtLog(Date evtLog);

  // Required level, converted by the same Hibernate type as LOG_LEVEL_UID on IBsiJobNotification.
  @Column(name = "LOG_LEVEL_UID", nullable = false)
  @Type(type = "Uid_113896")
  public Uid getLogLevelUid();

  public void setLogLevelUid(Uid logLevelUid);

  // Optional text in a LOB of up to 2000 * 1000 * 1000 = 2,000,000,000. It is marked for full-text
  // search and requested lazily, so loading an entry need not read the text.
  @Column(name = "TEXT_LOB", nullable = true, length = (2000 * 1000 * 1000))
  @Lob
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Basic(fetch = FetchType.LAZY)
  public String getTextLob();

  public void setTextLob(String textLob);

}
