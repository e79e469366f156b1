/*
 * Maps one row of BSI_JOB_RUN, the record of a single job execution, as a JPA entity interface
 * keyed by JobRunKey. The mapping annotations sit on the getters, so each setter must keep the
 * name and type of its getter. MetaJoins adds many-to-one joins exposed as joinPerson, joinUser
 * and joinJob. MetaEntity names the base class, JPA wrapper and binds class used with this entity.
 * A run refers to its job only through the JOB_NR column.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * USER_NR is joined to both the person table's PERSON_NR and the user table's USER_NR, so the one
 * stored value is compared with both keys.
 */
@Table(name = "BSI_JOB_RUN")
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "JOB_NR", toEntity = IBsiJob.class, toColumn = "JOB_NR", property = "joinJob", requiresReverseJoin = false)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiJobRun extends IPersistenceEntity<JobRunKey> {

  // The key comes from BSI_JOB_RUN_SEQ through the custom DomainKeySequenceGenerator, which is
  // configured to start at 1 and step by 1.
  @Id
  @Column(name = "JOB_RUN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_JOB_RUN_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  JobRunKey getKey();

  void setKey(JobRunKey id);

  // The getter returns a primitive long, so this non-nullable version column can never be read or
  // written as null.
  void setVersionId(long jobrunVersionID);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "JOB_NR", nullable = false)
  JobKey getJobKey();

  void setJobKey(JobKey key);

  // Elapsed time is a boxed Long in a column with no nullable=false, so a run can hold null here.
  @Column(name = "JOB_RUN_TIME_MILLIS")
  Long getJobRunTimeMillis();

  void setJobRunTimeMillis(Long millis);

  @Column(name = "NODE_ID")
  String getNodeId();

  void setNodeId(String nodeId);

  // Start and end are full timestamps and may both be null, for example EVT_END while no end has
  // been recorded.
  @Column(name = "EVT_START", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStart();

  void setEvtStart(Date evt);

  @Column(name = "EVT_END", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // The type is required and is converted by the named Hibernate custom type rather than by
  // default mapping.
  @Column(name = "TYPE_UID", nullable = false)
  @Type(type = "Uid_113893")
  Uid getTypeUid();

  void setTypeUid(Uid uid);

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // The maximum log level is also a required Uid, converted by its own named Hibernate type.
  @Column(name = "MAX_LOG_LEVEL_UID", nullable = false)
  @Type(type = "Uid_113896")
  Uid getMaxLogLevelUid();

  void setMaxLogLevelUid(Uid maxLogLevelUid);
}
