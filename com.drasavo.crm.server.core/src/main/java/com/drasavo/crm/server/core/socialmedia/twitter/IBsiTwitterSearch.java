/*
 * Declares the stored definition of a Twitter search in BSI_TWITTER_SEARCH: keywords, account
 * name, language, result limits and the responsible user, team and roles. Its key comes from a
 * database sequence, and the responsible user number is joined both to the person entity and to
 * the user entity. Code-typed columns map through named Hibernate types, and the partition column
 * defaults to the master partition.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Both joins start from RESPONSIBLE_USER_NR, reaching the person by PERSON_NR and the user by
 * USER_NR; joinResponsiblePerson and joinResponsibleUser also appear as attribute names in
 * BsiTwitterSearch_aliased.
 */
@Table(
   name = "BSI_TWITTER_SEARCH"
)
@MetaJoins(
   manyToOne = {@MetaManyToOne(
   fromColumn = "RESPONSIBLE_USER_NR",
   toEntity = IBsiPerson.class,
   toColumn = "PERSON_NR",
   property = "joinResponsiblePerson",
   requiresReverseJoin = false
), @MetaManyToOne(
   fromColumn = "RESPONSIBLE_USER_NR",
   toEntity = IBsiUser.class,
   toColumn = "USER_NR",
   property = "joinResponsibleUser",
   requiresReverseJoin = false
)},
   oneToMany = {}
)
@Inheritance(
   strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
   name = "DTYPE",
   discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("0")
@MetaEntity(
   superClass = AbstractPersistenceEntityWithSingleKey.class,
   jpaWrapperClass = JPA.class,
   bindsClass = CoreBinds.class
)
public interface IBsiTwitterSearch extends IPersistenceEntity<TwitterSearchKey> {
   // Keys are drawn from sequence BSI_SEQ through the named domain key generator, with initial
   // value 1000000000 and increment 1.
   @Id
   @Column(
      name = "TWITTER_SEARCH_NR",
      nullable = false
   )
   @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(
   name = "sequence_name",
   value = "BSI_SEQ"
), @Parameter(
   name = "initial_value",
   value = "1000000000"
), @Parameter(
   name = "increment_size",
   value = "1"
)}
   )
   @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence"
   )
   TwitterSearchKey getKey();

   void setKey(TwitterSearchKey key);

   void setVersionId(long versionId);

   @Column(
      name = "VERSION_ID",
      nullable = false
   )
   long getVersionId();

   // Keywords are limited to 250 characters and may be null.
   @Column(
      name = "KEYWORDS",
      length = 250
   )
   String getKeywords();

   void setKeywords(String keywords);

   @Column(
      name = "MAX_RESULTS",
      nullable = false,
      precision = 19,
      scale = 0
   )
   int getMaxResults();

   void setMaxResults(int maxResults);

   // The account name is limited to 60 characters and may be null.
   @Column(
      name = "TWITTER_ACCOUNT_NAME",
      length = 60
   )
   String getTwitterAccountName();

   void setTwitterAccountName(String twitterAccountName);

   // Language code, mandatory, mapped through its own Hibernate Uid type.
   @Type(
      type = "Uid_71099"
   )
   @Column(
      name = "LANGUAGE_UID",
      nullable = false
   )
   Uid getLanguageUid();

   void setLanguageUid(Uid languageUid);

   @Column(
      name = "PRIMARY_PROCESS_ID",
      length = 60
   )
   String getPrimaryProcessId();

   void setPrimaryProcessId(String primaryProcessId);

   // Like the other Uid columns, this value is converted by its named Hibernate type, and the
   // column is mandatory.
   @Type(
      type = "Uid_71401"
   )
   @Column(
      name = "RESPONSIBLE_UID",
      nullable = false
   )
   Uid getResponsibleUid();

   void setResponsibleUid(Uid responsibleUid);

   // Mandatory user number; both joins declared above use it as their source column.
   @Column(
      name = "RESPONSIBLE_USER_NR",
      nullable = false
   )
   UserKey getResponsibleUserKey();

   void setResponsibleUserKey(UserKey responsibleUserKey);

   @Type(
      type = "Uid_113690"
   )
   @Column(
      name = "RESPONSIBLE_ADVISOR_UID",
      nullable = false
   )
   Uid getResponsibleAdvisorUid();

   void setResponsibleAdvisorUid(Uid responsibleAdvisorUid);

   @Type(
      type = "Uid_109730"
   )
   @Column(
      name = "RESPONSIBLE_TEAM_UID",
      nullable = false
   )
   Uid getResponsibleTeamUid();

   void setResponsibleTeamUid(Uid responsibleTeamUid);

   @Type(
      type = "Uid_109485"
   )
   @Column(
      name = "RESPONSIBLE_TEAM_ROLE_UID",
      nullable = false
   )
   Uid getResponsibleTeamRoleUid();

   void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid);

   // Mandatory and read as a primitive long, so every search row carries a value;
   // IBsiTwitterJobRunCase holds a separate tweet number for each case.
   @Column(
      name = "MAX_TWEET_NO",
      nullable = false,
      precision = 19,
      scale = 0
   )
   long getMaxTweetNo();

   void setMaxTweetNo(long maxTweetNo);

   // New rows default to the master partition: the Java default names
   // PartitionCodeType.MasterPartitionCode.UID and the SQL default is 1.
   @Type(
      type = "Uid_71063"
   )
   @Column(
      name = "PARTITION_UID",
      nullable = false
   )
   @MetaDefaultValue(
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID",
      sql = "1"
   )
   Uid getPartitionUid();

   void setPartitionUid(Uid partitionUid);
}
