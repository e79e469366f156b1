/*
 * JPA entity for one run of a job, stored in BSI_JOB_RUN. It holds the job and user the run
 * belongs to, optional start and end timestamps, the run time in milliseconds, the executing node,
 * a run type and the highest log level reached. As in the other monitoring entities, each accessor
 * reads or writes the base class's property store under a string name matching BsiJobRun_. The
 * single USER_NR column serves as the user key, the key for a BsiUser lookup, and, after
 * conversion with toPersonKey, the key for a BsiPerson lookup. Related entities are loaded on
 * demand by the transient getters, while the private join mappings only declare read-only
 * relations for the mapper.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.JoinColumn;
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
 * One table for the whole hierarchy; this class writes 0 into the integer DTYPE column.
 */
@Table(name = "BSI_JOB_RUN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiJobRun extends AbstractPersistenceEntityWithSingleKey<JobRunKey> implements IBsiJobRun {

  private static final long serialVersionUID = 1L;

  public BsiJobRun() {
  }

  /**
   * Unlike the notification and file entities, run keys come from their own BSI_JOB_RUN_SEQ
   * sequence, starting at 1 with step 1.
   */
  @Override
  @Id
  @Column(name = "JOB_RUN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_JOB_RUN_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobRunKey getKey() {
    return (JobRunKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(JobRunKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "EVT_END", nullable = true) /* ormType = Timestamp */
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date value) {
    setPropertyImpl("evtEnd", value);
  }

  @Override
  @Column(name = "EVT_START", nullable = true) /* ormType = Timestamp */
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date value) {
    setPropertyImpl("evtStart", value);
  }

  @Override
  @Column(name = "JOB_NR", nullable = false)
  public JobKey getJobKey() {
    return (JobKey) getPropertyImpl("jobKey");
  }

  @Override
  public void setJobKey(JobKey value) {
    setPropertyImpl("jobKey", value);
  }

  /**
   * Nullable wrapper type, so an unset run time reads as null, not 0.
   */
  @Override
  @Column(name = "JOB_RUN_TIME_MILLIS", nullable = true) /* ormType = Long */
  public Long getJobRunTimeMillis() {
    return (Long) getPropertyImpl("jobRunTimeMillis");
  }

  @Override
  public void setJobRunTimeMillis(Long value) {
    setPropertyImpl("jobRunTimeMillis", value);
  }

  @Override
  @Type(type = "Uid_113896")
  @Column(name = "MAX_LOG_LEVEL_UID", nullable = false)
  public Uid getMaxLogLevelUid() {
    return (Uid) getPropertyImpl("maxLogLevelUid");
  }

  @Override
  public void setMaxLogLevelUid(Uid value) {
    setPropertyImpl("maxLogLevelUid", value);
  }

  @Override
  @Column(name = "NODE_ID", nullable = true) /* ormType = String */
  public String getNodeId() {
    return (String) getPropertyImpl("nodeId");
  }

  @Override
  public void setNodeId(String value) {
    setPropertyImpl("nodeId", value);
  }

  @Override
  @Type(type = "Uid_113893")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid value) {
    setPropertyImpl("typeUid", value);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey value) {
    setPropertyImpl("userKey", value);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false) /* ormType = long */
  public long getVersionId() {
    // A missing stored value is reported as 0 because the return type is primitive.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  @Transient
  public BsiJob getBsiJob() {
    // Resolved through JPA.get on every call; a null jobKey yields null without a lookup.
    return getJobKey() == null ? null : JPA.get(BsiJob.class, getJobKey());
  }

  /**
   * For internal use only. Use {@link #getBsiJob()} instead whenever possible.
   */
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(
      name = "JOB_NR",
      referencedColumnName = "JOB_NR",
      insertable = false,
      updatable = false)
  private BsiJob getJoinJob() {
    // Read-only mapping of JOB_NR (not insertable or updatable), so only jobKey writes that
    // column; the getter returns null.
    return null;
  }

  /**
   * For internal use only.
   */
  @SuppressWarnings("unused")
  private void setJoinJob(BsiJob value) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // The user key is turned into a person key before the lookup, which matches the join below
    // mapping USER_NR onto PERSON_NR; a null user key yields null.
    return getUserKey() == null ? null : JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  /**
   * For internal use only. Use {@link #getBsiPerson()} instead whenever possible.
   */
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(
      name = "USER_NR",
      referencedColumnName = "PERSON_NR",
      insertable = false,
      updatable = false)
  private BsiPerson getJoinPerson() {
    // Shares the USER_NR column with getJoinUser; both are read-only, so neither relation competes
    // with userKey when rows are written.
    return null;
  }

  /**
   * For internal use only.
   */
  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson value) {
  }

  @Transient
  public BsiUser getBsiUser() {
    // Looks up BsiUser directly by the user key with no conversion, again on each call, and
    // returns null when no key is set.
    return getUserKey() == null ? null : JPA.get(BsiUser.class, getUserKey());
  }

  /**
   * For internal use only. Use {@link #getBsiUser()} instead whenever possible.
   */
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(
      name = "USER_NR",
      referencedColumnName = "USER_NR",
      insertable = false,
      updatable = false)
  private BsiUser getJoinUser() {
    // Declares the USER_NR to USER_NR relation for joins; returns null, and its setter ignores its
    // argument.
    return null;
  }

  /**
   * For internal use only.
   */
  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser value) {
  }
}
