/*
 * Declares the persistent link between a job run and a case in BSI_TWITTER_JOB_RUN_CASE, with an
 * optional tweet number on each link. The metadata annotations name the base class, JPA wrapper
 * and binds class for an implementing entity, plus a finder called find over job run key and case
 * key. BsiUcOauthToken shows the same pattern for the token table.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.common.monitoring.IBsiJobRun;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobRunCaseKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * There are two many-to-one joins: CASE_NR to the case entity as joinCase, and JOB_RUN_NR to the
 * job run entity as joinJobRun, the latter without a reverse join.
 */
@Table(
   name = "BSI_TWITTER_JOB_RUN_CASE"
)
@MetaJoins(
   manyToOne = {@MetaManyToOne(
   fromColumn = "CASE_NR",
   toEntity = IBsiCase.class,
   toColumn = "CASE_NR",
   property = "joinCase"
), @MetaManyToOne(
   fromColumn = "JOB_RUN_NR",
   toEntity = IBsiJobRun.class,
   toColumn = "JOB_RUN_NR",
   property = "joinJobRun",
   requiresReverseJoin = false
)},
   oneToMany = {}
)
@MetaFinders({@MetaFinder(
   name = "find",
   propertyNames = {"jobRunKey", "caseKey"}
)})
@Inheritance(
   strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
   name = "DTYPE",
   discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("0")
@MetaEntity(
   superClass = AbstractPersistenceEntityWithCompositeKey.class,
   jpaWrapperClass = JPA.class,
   bindsClass = CoreBinds.class
)
public interface IBsiTwitterJobRunCase extends IPersistenceEntity<TwitterJobRunCaseKey> {
   // The key spans JOB_RUN_NR and CASE_NR, so each case appears at most once per job run.
   @Id
   @Columns(
      columns = {@Column(
   name = "JOB_RUN_NR",
   nullable = false
), @Column(
   name = "CASE_NR",
   nullable = false
)}
   )
   TwitterJobRunCaseKey getCompositeKey();

   void setCompositeKey(TwitterJobRunCaseKey compositeKey);

   void setVersionId(long versionId);

   @Column(
      name = "VERSION_ID",
      nullable = false
   )
   long getVersionId();

   // Read-only view of the JOB_RUN_NR part of the key; only the composite key writes this column,
   // so there is no setter.
   @Column(
      name = "JOB_RUN_NR",
      nullable = false,
      insertable = false,
      updatable = false
   )
   JobRunKey getJobRunKey();

   // Read-only view of the CASE_NR part of the key; only the composite key writes this column.
   @Column(
      name = "CASE_NR",
      nullable = false,
      insertable = false,
      updatable = false
   )
   CaseKey getCaseKey();

   // Boxed Long and without nullable=false, so a row may carry no tweet number.
   @Column(
      name = "TWEET_NO",
      precision = 19,
      scale = 0
   )
   Long getTweetNo();

   void setTweetNo(Long tweetNo);
}
