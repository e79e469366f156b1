/*
 * Maps notification rows of a job to BSI_JOB_NOTIFICATION. JOB_NR names the job through the
 * one-way joinJob. TYPE_UID and LOG_LEVEL_UID classify each row, and an email address and a phone
 * number are both optional.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobNotificationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Notifications, die bei einem Job Event generiert werden.
 */
@Table(name = "BSI_JOB_NOTIFICATION")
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
public interface IBsiJobNotification extends IPersistenceEntity<JobNotificationKey> {

  // Same generator, sequence BSI_SEQ, initial value and step as IBsiJob, IBsiJobChange and
  // IBsiJobLock.
  @Id
  @Column(name = "JOB_NOTIFICATION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1"),
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobNotificationKey getKey();

  public void setKey(JobNotificationKey key);

  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Required; source column of joinJob, which has no reverse join, so IBsiJob lists no
  // notifications.
  @Column(name = "JOB_NR", nullable = false)
  public JobKey getJobKey();

  public void setJobKey(JobKey jobKey);

  // Required type code, converted by the named Hibernate type.
  @Column(name = "TYPE_UID", nullable = false)
  @Type(type = "Uid_114506")
  public Uid getTypeUid();

  public void setTypeUid(Uid typeUid);

  // Uses the same Hibernate type as LOG_LEVEL_UID on IBsiJobLog.
  @Column(name = "LOG_LEVEL_UID", nullable = false)
  @Type(type = "Uid_113896")
  public Uid getLogLevelUid();

  public void setLogLevelUid(Uid logLevelUid);

  // Optional and given no length, so the JPA default length of 255 applies.
  @Column(name = "EMAIL_ADDRESS", nullable = true)
  public String getEmailAddress();

  public void setEmailAddress(String emailAddress);

  // Optional, also with the default length.
  @Column(name = "PHONE_NO", nullable = true)
  public String getPhoneNo();

  public void setPhoneNo(String phoneNo);

}
