/*
 * Maps one row of BSI_JOB_LOG as a JPA entity: a log entry for a job and one of its runs, with a
 * level uid, an optional time and optional large text. Values are kept in the superclass property
 * store under the names listed in BsiJobLog_. Unlike the change and lock entities, it draws its
 * keys from a sequence of its own. getBsiJob loads the owning job by key, while the private join
 * getter only declares a query mapping over JOB_NR.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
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
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on the integer DTYPE column, with 0 for plain log rows.
 */
@Table(name="BSI_JOB_LOG")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiJobLog extends AbstractPersistenceEntityWithSingleKey<JobLogKey> implements IBsiJobLog
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Uses BSI_JOB_LOG_SEQ starting at 1, so log keys are counted separately from the BSI_SEQ keys
   * of changes and locks.
   */
  @Override
  @Id
  @Column(name="JOB_LOG_NR", nullable=false)
  @GenericGenerator(
    name = "DomainKeySequence", 
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
    parameters = {
      @Parameter(name="sequence_name", value="BSI_JOB_LOG_SEQ"), 
      @Parameter(name="initial_value", value="1"), 
      @Parameter(name="increment_size", value="1")
    }
  )
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  public JobLogKey getKey() {
    return (JobLogKey)getPropertyImpl("key");
  }
  
  @Override
  public void setKey(JobLogKey key) {
    setPropertyImpl("key", key);
  }
  
  @Override
  @Column(name="EVT_LOG", nullable=true)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtLog() {
    return (Date)getPropertyImpl("evtLog");
  }
  
  @Override
  public void setEvtLog(Date evtLog) {
    setPropertyImpl("evtLog", evtLog);
  }
  
  @Override
  @Column(name="JOB_NR", nullable=false)
  public JobKey getJobKey() {
    return (JobKey)getPropertyImpl("jobKey");
  }
  
  @Override
  public void setJobKey(JobKey jobKey) {
    setPropertyImpl("jobKey", jobKey);
  }
  
  /**
   * The column is required, so each log row must name a run as well as the job.
   */
  @Override
  @Column(name="JOB_RUN_NR", nullable=false)
  public JobRunKey getJobRunKey() {
    return (JobRunKey)getPropertyImpl("jobRunKey");
  }
  
  @Override
  public void setJobRunKey(JobRunKey jobRunKey) {
    setPropertyImpl("jobRunKey", jobRunKey);
  }
  
  @Override
  @Type(type="Uid_113896")
  @Column(name="LOG_LEVEL_UID", nullable=false)
  public Uid getLogLevelUid() {
    return (Uid)getPropertyImpl("logLevelUid");
  }
  
  @Override
  public void setLogLevelUid(Uid logLevelUid) {
    setPropertyImpl("logLevelUid", logLevelUid);
  }
  
  /**
   * The text is a lazily fetched character LOB flagged for full-text search, and it may be null.
   */
  @Override
  @Column(name="TEXT_LOB", nullable=true, length=2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String)getPropertyImpl("textLob");
  }
  
  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }
  
  /**
   * Returns 0 when no version has been set.
   */
  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }
  
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
  
  /**
   * Returns null without querying when no job key is set. Otherwise it loads the job through
   * JPA.get.
   */
  @Transient
  public BsiJob getBsiJob() {
    if(getJobKey()==null){
      return null;
    }
    return JPA.get(BsiJob.class, getJobKey());
  }
  
  /**
   * Read-only mapping of JOB_NR onto the job table's JOB_NR for queries. jobKey writes the column,
   * and this getter returns null, so code that needs the job calls getBsiJob.
   */
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="JOB_NR", referencedColumnName="JOB_NR", insertable=false, updatable=false)
  private BsiJob getJoinJob() {
    return null;
  }
  
  // read-only join mapping; nothing to set
  private void setJoinJob(BsiJob joinJob) {
  
  }
}
