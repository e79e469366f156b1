/*
 * Maps rows of BSI_JOB_LOCK, each naming a job by JOB_NR together with an optional next event
 * time. Its MetaJoins lists no joins, so no join property links a lock to its job; only the shared
 * column name relates them. Keys, version number and inheritance settings follow the same pattern
 * as IBsiJob.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLockKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Job Lock.
 */
@Table(name = "BSI_JOB_LOCK")
@MetaJoins(
    oneToMany = {
    },
    manyToOne = {
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiJobLock extends IPersistenceEntity<JobLockKey> {

  // Keys come from sequence BSI_SEQ, starting at 1000000000 with step 1, as for IBsiJob.
  @Id
  @Column(name = "JOB_LOCK_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1"),
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobLockKey getKey();

  public void setKey(JobLockKey key);

  public void setVersionId(long versionId);

  // Required version number, held as a primitive long.
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Required key of the locked job; the column name matches the JOB_NR key column of BSI_JOB.
  @Column(name = "JOB_NR", nullable = false)
  public JobKey getJobKey();

  public void setJobKey(JobKey jobKey);

  // Nullable timestamp with date and time, so a lock row can exist without a next event.
  @Column(name = "EVT_NEXT", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtNext();

  public void setEvtNext(Date evtNext);

}
