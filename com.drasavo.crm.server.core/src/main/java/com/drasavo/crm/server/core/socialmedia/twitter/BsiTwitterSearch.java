/*
 * Maps rows of BSI_TWITTER_SEARCH, a stored Twitter search definition with keywords, language,
 * result and tweet-number limits, partition, responsible-party fields and an account name. Each
 * value is kept through getPropertyImpl and setPropertyImpl under the names in BsiTwitterSearch_,
 * the primitive getters report 0 when a value is unset, and the Uid properties use named Hibernate
 * types. The responsible user number links both to a user and to a person, and each of these can
 * be reached through a loading getter or a query-only join.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_TWITTER_SEARCH")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTwitterSearch extends AbstractPersistenceEntityWithSingleKey<TwitterSearchKey> implements IBsiTwitterSearch {
  private static final long serialVersionUID = 1L;

  /**
   * New searches start in the master partition, the same Java default that is declared on
   * getPartitionUid; setPartitionUid can change it afterward.
   */
  public BsiTwitterSearch() {
    this.setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, which adds one for
   * each new search.
   */
  @Override
  @Id
  @Column(name = "TWITTER_SEARCH_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public TwitterSearchKey getKey() {
    return (TwitterSearchKey) getPropertyImpl(BsiTwitterSearch_.key);
  }

  @Override
  public void setKey(TwitterSearchKey key) {

    setPropertyImpl(BsiTwitterSearch_.key, key);
  }

  /**
   * The column holds at most 250 characters.
   */
  @Override
  @Column(name = "KEYWORDS", length = 250)
  public String getKeywords() {
    return (String) getPropertyImpl(BsiTwitterSearch_.keywords);
  }

  @Override
  public void setKeywords(String keywords) {

    setPropertyImpl(BsiTwitterSearch_.keywords, keywords);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiTwitterSearch_.languageUid);
  }

  @Override
  public void setLanguageUid(Uid languageUid) {

    setPropertyImpl(BsiTwitterSearch_.languageUid, languageUid);
  }

  /**
   * The property holds an Integer; the getter reports 0 while it is unset but does not store that
   * 0.
   */
  @Override
  @Column(name = "MAX_RESULTS", nullable = false, precision = 19, scale = 0)
  public int getMaxResults() {
    Integer value = (Integer) getPropertyImpl(BsiTwitterSearch_.maxResults);

    if (value != null) {
      return value.intValue();
    }
    else {
      return 0;
    }
  }

  @Override
  public void setMaxResults(int maxResults) {

    setPropertyImpl(BsiTwitterSearch_.maxResults, maxResults);
  }

  /**
   * MAX_TWEET_NO is declared not nullable, yet a new search reads 0 here until setMaxTweetNo is
   * called, because the getter only substitutes 0 for a null property.
   */
  @Override
  @Column(name = "MAX_TWEET_NO", nullable = false, precision = 19, scale = 0)
  public long getMaxTweetNo() {
    Long value = (Long) getPropertyImpl(BsiTwitterSearch_.maxTweetNo);

    if (value != null) {
      return value.longValue();
    }
    else {
      return 0;
    }
  }

  @Override
  public void setMaxTweetNo(long maxTweetNo) {

    setPropertyImpl(BsiTwitterSearch_.maxTweetNo, maxTweetNo);
  }

  /**
   * The metadata default matches the constructor, which uses the master partition UID in Java; the
   * SQL default is given separately. BsiTwitterSearchRowLevelConstraint checks permissions against
   * this column.
   */
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiTwitterSearch_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {

    setPropertyImpl(BsiTwitterSearch_.partitionUid, partitionUid);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl(BsiTwitterSearch_.primaryProcessId);
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {

    setPropertyImpl(BsiTwitterSearch_.primaryProcessId, primaryProcessId);
  }

  /**
   * The four responsible Uid columns and the responsible user number are all declared not
   * nullable, so each one needs a value before a search is stored.
   */
  @Override
  @Type(type = "Uid_113690")
  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  public Uid getResponsibleAdvisorUid() {
    return (Uid) getPropertyImpl(BsiTwitterSearch_.responsibleAdvisorUid);
  }

  @Override
  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {

    setPropertyImpl(BsiTwitterSearch_.responsibleAdvisorUid, responsibleAdvisorUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiTwitterSearch_.responsibleTeamRoleUid);
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {

    setPropertyImpl(BsiTwitterSearch_.responsibleTeamRoleUid, responsibleTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl(BsiTwitterSearch_.responsibleTeamUid);
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {

    setPropertyImpl(BsiTwitterSearch_.responsibleTeamUid, responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl(BsiTwitterSearch_.responsibleUid);
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {

    setPropertyImpl(BsiTwitterSearch_.responsibleUid, responsibleUid);
  }

  /**
   * This one column backs both relations below: it joins to PERSON_NR for the responsible person
   * and to USER_NR for the responsible user.
   */
  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl(BsiTwitterSearch_.responsibleUserKey);
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {

    setPropertyImpl(BsiTwitterSearch_.responsibleUserKey, responsibleUserKey);
  }

  @Override
  @Column(name = "TWITTER_ACCOUNT_NAME", length = 60)
  public String getTwitterAccountName() {
    return (String) getPropertyImpl(BsiTwitterSearch_.twitterAccountName);
  }

  @Override
  public void setTwitterAccountName(String twitterAccountName) {

    setPropertyImpl(BsiTwitterSearch_.twitterAccountName, twitterAccountName);
  }

  /**
   * Reports 0 while unset, like the other primitive getters.
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiTwitterSearch_.versionId);

    if (value != null) {
      return value.longValue();
    }
    else {
      return 0;
    }
  }

  @Override
  public void setVersionId(long versionId) {

    setPropertyImpl(BsiTwitterSearch_.versionId, versionId);
  }

  /*
   * JPA Relations
   */

  @Transient
  @SuppressWarnings("unused")
  public BsiPerson getBsiResponsiblePerson() {
    // Converts the user key with toPersonKey before loading, so the person is found by its own key
    // type; a null user key gives null.
    if (getResponsibleUserKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiPerson.class, getResponsibleUserKey().toPersonKey());
    }
  }

  /**
   * Query-only join from RESPONSIBLE_USER_NR to PERSON_NR that writes nothing and always returns
   * null in Java, so code loads the person through getBsiResponsiblePerson.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsiblePerson(BsiPerson joinResponsiblePerson) {
  }

  @Transient
  @SuppressWarnings("unused")
  public BsiUser getBsiResponsibleUser() {
    // Loads the user by the user key directly, without any conversion, through JPA.get on each
    // call.
    if (getResponsibleUserKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUser.class, getResponsibleUserKey());
    }
  }

  /**
   * Joins the same responsible user number to USER_NR and is query-only, like
   * getJoinResponsiblePerson.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiUser getJoinResponsibleUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsibleUser(BsiUser joinResponsibleUser) {
  }
}
