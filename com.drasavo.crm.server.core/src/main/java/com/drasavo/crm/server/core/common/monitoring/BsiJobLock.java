/*
 * Maps one row of BSI_JOB_LOCK as a JPA entity that ties a job key to an optional next event time
 * and a version number. Values live in the superclass property store under the names listed in
 * BsiJobLock_, and the key is generated on insert.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLockKey;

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

/**
 * Uses the same single-table layout as BsiJobChange: rows are told apart by the integer DTYPE
 * column, with 0 for this class.
 */
@Table(name="BSI_JOB_LOCK")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiJobLock extends AbstractPersistenceEntityWithSingleKey<JobLockKey> implements IBsiJobLock
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Draws keys from BSI_SEQ starting at 1000000000, the same sequence that BsiJobChange uses.
   */
  @Override
  @Id
  @Column(name="JOB_LOCK_NR", nullable=false)
  @GenericGenerator(
    name = "DomainKeySequence", 
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
    parameters = {
      @Parameter(name="sequence_name", value="BSI_SEQ"), 
      @Parameter(name="initial_value", value="1000000000"), 
      @Parameter(name="increment_size", value="1")
    }
  )
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  public JobLockKey getKey() {
    return (JobLockKey)getPropertyImpl("key");
  }
  
  @Override
  public void setKey(JobLockKey key) {
    setPropertyImpl("key", key);
  }
  
  /**
   * The column is nullable, so a lock may have no next time; the getter then returns null.
   */
  @Override
  @Column(name="EVT_NEXT", nullable=true)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtNext() {
    return (Date)getPropertyImpl("evtNext");
  }
  
  @Override
  public void setEvtNext(Date evtNext) {
    setPropertyImpl("evtNext", evtNext);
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
   * Falls back to 0 when no version has been stored, which avoids unboxing null.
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
}
