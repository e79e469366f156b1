/*
 * Maps one row of BSI_EMAIL_MESSAGE_LOG, a log entry that ties an email message to a rule UID, an
 * operation UID, a user, a creation time, a manual-processing flag and a text body. Every column
 * accessor reads or writes the base class's property store under the matching name constant from
 * BsiEmailMessageLog_, so those names and the accessors must stay in step. The public transient
 * getBsi... methods load the related message, person or user through JPA.get on each call. The
 * private join mappings give queries read-only paths over the same EMAIL_MESSAGE_NR and USER_NR
 * columns.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageLogKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * Secondary indexes on the message number and the rule UID, so rows can be looked up by either
 * column without scanning the whole table.
 */
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_EMAIL_MESSAGE_LOGX1", columnNames = { "EMAIL_MESSAGE_NR" }),
  @DatabaseIndex(name = "BSI_EMAIL_MESSAGE_LOGX2", columnNames = { "EMAIL_RULE_UID" })
})
@Table(name = "BSI_EMAIL_MESSAGE_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@javax.persistence.Entity
public class BsiEmailMessageLog extends AbstractPersistenceEntityWithSingleKey<EmailMessageLogKey> implements IBsiEmailMessageLog {
  private static final long serialVersionUID = 1L;

  // The key is drawn from this entity's own sequence BSI_EMAIL_MESSAGE_LOG_SEQ through
  // DomainKeySequenceGenerator, so code that persists a new log leaves it unset. Because @Id sits
  // on a getter, JPA uses property access for the whole entity, which is why every mapping
  // annotation is placed on getters.
  @Override
  @javax.persistence.Id
  @javax.persistence.Column(name = "EMAIL_MESSAGE_LOG_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(name = "EmailMessageLogKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_EMAIL_MESSAGE_LOG_SEQ"),
      @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
      @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
  })
  @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "EmailMessageLogKeySequence")
  public EmailMessageLogKey getKey() {
    return (EmailMessageLogKey)getPropertyImpl(BsiEmailMessageLog_.key);
  }

  @Override
  public void setKey(EmailMessageLogKey key) {
    setPropertyImpl(BsiEmailMessageLog_.key, key);
  }

  // Required reference to the logged message; the same EMAIL_MESSAGE_NR column also backs the
  // read-only joinEmailMessage mapping below.
  @Override
  @javax.persistence.Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  public EmailMessageKey getEmailMessageKey() {
    return (EmailMessageKey)getPropertyImpl(BsiEmailMessageLog_.emailMessageKey);
  }

  @Override
  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    setPropertyImpl(BsiEmailMessageLog_.emailMessageKey, emailMessageKey);
  }

  // Operation and rule are stored as code UIDs through custom Hibernate types, and both columns
  // are declared NOT NULL.
  @Override
  @org.hibernate.annotations.Type(type = "Uid_105872")
  @javax.persistence.Column(name = "EMAIL_OPERATION_UID", nullable = false)
  public Uid getEmailOperationUid() {
    return (Uid)getPropertyImpl(BsiEmailMessageLog_.emailOperationUid);
  }

  @Override
  public void setEmailOperationUid(Uid emailOperationUid) {
    setPropertyImpl(BsiEmailMessageLog_.emailOperationUid, emailOperationUid);
  }

  @Override
  @org.hibernate.annotations.Type(type = "Uid_105870")
  @javax.persistence.Column(name = "EMAIL_RULE_UID", nullable = false)
  public Uid getEmailRuleUid() {
    return (Uid)getPropertyImpl(BsiEmailMessageLog_.emailRuleUid);
  }

  @Override
  public void setEmailRuleUid(Uid emailRuleUid) {
    setPropertyImpl(BsiEmailMessageLog_.emailRuleUid, emailRuleUid);
  }

  // The only plain column here without nullable=false, so a log may have no creation time and this
  // getter can return null.
  @Override
  @javax.persistence.Column(name = "EVT_CREATE")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date)getPropertyImpl(BsiEmailMessageLog_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiEmailMessageLog_.evtCreate, evtCreate);
  }

  @Override
  @javax.persistence.Column(name = "IS_MANUAL_PROCESSING", nullable = false, precision = 1, scale = 0)
  public boolean isManualProcessing() {
    // A property that was never set, for example on a new entity, reads as null here and is
    // reported as false rather than failing on unboxing.
    Boolean value = (Boolean)getPropertyImpl(BsiEmailMessageLog_.manualProcessing);
    return (value != null ? value.booleanValue() : false);
  }

  @Override
  public void setManualProcessing(boolean manualProcessing) {
    setPropertyImpl(BsiEmailMessageLog_.manualProcessing, manualProcessing);
  }

  // Large text column marked for full-text search and lazy fetching; the length only sizes the LOB
  // column.
  @Override
  @javax.persistence.Column(name = "TEXT_LOB", length = 2000000000)
  @javax.persistence.Lob()
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  public String getTextLob() {
    return (String)getPropertyImpl(BsiEmailMessageLog_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiEmailMessageLog_.textLob, textLob);
  }

  // USER_NR is read three ways: as this key, by joinUser against the user's USER_NR, and by
  // joinPerson against the person's PERSON_NR.
  @Override
  @javax.persistence.Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey)getPropertyImpl(BsiEmailMessageLog_.userKey);
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl(BsiEmailMessageLog_.userKey, userKey);
  }

  @Override
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of throwing on unboxing.
    Long value = (Long)getPropertyImpl(BsiEmailMessageLog_.versionId);
    return (value != null ? value.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiEmailMessageLog_.versionId, versionId);
  }

  // Looks the message up by key through JPA.get on every call, keeping no reference itself;
  // returns null without a lookup when no message key is set.
  @javax.persistence.Transient()
  public BsiEmailMessage getBsiEmailMessage() {
    if (getEmailMessageKey() == null) {
      return null;
    }
    return JPA.get(BsiEmailMessage.class, getEmailMessageKey());
  }

  // Private and always returning null, so Java code cannot navigate it, while queries can join
  // through the name joinEmailMessage. insertable and updatable false leave EMAIL_MESSAGE_NR owned
  // by getEmailMessageKey, and the name "none" tells Hibernate not to create a foreign-key
  // constraint.
  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "EMAIL_MESSAGE_NR", referencedColumnName = "EMAIL_MESSAGE_NR", insertable = false, updatable = false)
  private BsiEmailMessage getJoinEmailMessage() {
    return null;
  }

  // Does nothing, so whatever the provider passes in through property access is discarded and the
  // getter keeps returning null.
  private void setJoinEmailMessage(BsiEmailMessage joinEmailMessage) {
  }

  // Converts the user key with toPersonKey before the lookup, matching joinPerson's join of
  // USER_NR to PERSON_NR; returns null without a lookup when no user key is set.
  @javax.persistence.Transient()
  public com.drasavo.crm.server.core.person.BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(com.drasavo.crm.server.core.person.BsiPerson.class, getUserKey().toPersonKey());
  }

  // Read-only query path from USER_NR to the person's PERSON_NR; like the other join getters, it
  // always returns null in Java.
  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(com.drasavo.crm.server.core.person.BsiPerson joinPerson) {
  }

  // Uses the user key unchanged for the lookup, unlike getBsiPerson, and returns null when no user
  // key is set.
  @javax.persistence.Transient()
  public com.drasavo.crm.server.core.user.BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(com.drasavo.crm.server.core.user.BsiUser.class, getUserKey());
  }

  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.user.BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(com.drasavo.crm.server.core.user.BsiUser joinUser) {
  }
}
