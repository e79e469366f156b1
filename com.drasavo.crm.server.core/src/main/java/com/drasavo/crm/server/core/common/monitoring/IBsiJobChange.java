package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.monitoring.JobChangeKey;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
 * Maps one recorded change of a job to BSI_JOB_CHANGE and fulfils the IBsiChange contract for
 * JobKey items. ITEM_NR holds the changed job's key and is the reverse side of joinJobChanges on
 * IBsiJob. CHANGE_USER_NR is joined both to a person and to a user. Index BSI_JOB_CHANGEX1 covers
 * item, change kind and change time, in that order.
 */
@Table(name = "BSI_JOB_CHANGE")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(name = "BSI_JOB_CHANGEX1", columnNames = {
            "ITEM_NR", "CHANGE_UID", "EVT_CHANGE"
        })
    })
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiJob.class, toColumn = "JOB_NR", property = "joinItem"),
        @MetaManyToOne(fromColumn = "CHANGE_USER_NR",
            toEntity = IBsiPerson.class,
            toColumn = "PERSON_NR",
            property = "joinChangePerson",
            requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = "CHANGE_USER_NR",
            toEntity = IBsiUser.class,
            toColumn = "USER_NR",
            property = "joinChangeUser",
            requiresReverseJoin = false)
    },
    oneToMany = {
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiJobChange extends IPersistenceEntity<JobChangeKey>, IBsiChange<JobKey> {

  // Shares the generator, sequence BSI_SEQ and settings used for IBsiJob keys.
  @Id
  @Column(name = "JOB_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1"),
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobChangeKey getKey();

  public void setKey(JobChangeKey key);

  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Required; holds a JobKey, the JOB_NR of the changed job.
  @Column(name = "ITEM_NR", nullable = false)
  public JobKey getItemKey();

  public void setItemKey(JobKey itemKey);

  // Required change kind, converted by the named Hibernate type.
  @Override
  @Column(name = "CHANGE_UID", nullable = false)
  @Type(type = "Uid_75965")
  public Uid getChangeUid();

  @Override
  public void setChangeUid(Uid changeUid);

  // Required; the fully written UserKey is the same type as the imported one.
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public com.drasavo.crm.shared.core.user.UserKey getChangeUserKey();

  @Override
  public void setChangeUserKey(UserKey changeUserKey);

  // Carries no nullable flag, so the column accepts nulls; TemporalType.TIMESTAMP keeps both date
  // and time.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange();

  @Override
  public void setEvtChange(Date evtChange);

  // Serialized form data in a LOB sized 2000 * 1000 * 1000 = 2,000,000,000. It is marked as
  // serialized content and requested lazily, so it need not be read when the change row is loaded.
  @Override
  @Column(name = "FORMDATA_SER", length = (2000 * 1000 * 1000))
  @Lob
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Basic(fetch = FetchType.LAZY)
  public byte[] getFormdataSer();

  @Override
  public void setFormdataSer(byte[] formdataSer);

  // Required flag stored as a one-digit number, like IS_ACTIVE on IBsiJob.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata();

  @Override
  public void setCompleteFormdata(boolean completeFormdata);
}
