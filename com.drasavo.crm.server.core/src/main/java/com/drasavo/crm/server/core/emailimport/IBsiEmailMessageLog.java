/*
 * Maps one row of BSI_EMAIL_MESSAGE_LOG, which ties an imported email message to a user, an email
 * rule and an email operation, together with a manual-processing flag, a creation time and a
 * free-text body. The interface declares only annotated getters and setters. The @MetaEntity
 * annotation names the base class, the JPA wrapper and the binds class used for the entity. Keys
 * come from this table's own sequence. The message and rule columns are indexed, so rows can be
 * looked up by either.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageLogKey;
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
 * The joinPerson join matches USER_NR against PERSON_NR, so it finds a row only when the same
 * number exists as a person key. Neither joinPerson nor joinUser requests a reverse join. With
 * single-table inheritance, rows of this base type carry the integer DTYPE 0.
 */
@Table(name = "BSI_EMAIL_MESSAGE_LOG")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGE_LOGX1", columnNames = {"EMAIL_MESSAGE_NR"}),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGE_LOGX2", columnNames = {"EMAIL_RULE_UID"})})
@MetaJoins(manyToOne = {
  @MetaManyToOne(property = "joinEmailMessage", fromColumn = "EMAIL_MESSAGE_NR", toEntity = IBsiEmailMessage.class, toColumn = "EMAIL_MESSAGE_NR"),
  @MetaManyToOne(property = "joinPerson", fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
  @MetaManyToOne(property = "joinUser", fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", requiresReverseJoin = false)
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmailMessageLog extends IPersistenceEntity<EmailMessageLogKey> {

  // Keys are drawn one at a time (increment 1) from BSI_EMAIL_MESSAGE_LOG_SEQ through
  // DomainKeySequenceGenerator. The sequence is configured to start at 1000000000, so on a fresh
  // sequence the first log key is 1000000000.
  @Id
  @Column(name = "EMAIL_MESSAGE_LOG_NR", nullable = false)
  @GenericGenerator(name = "EmailMessageLogKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_EMAIL_MESSAGE_LOG_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EmailMessageLogKeySequence")
  EmailMessageLogKey getKey();

  void setKey(EmailMessageLogKey key);

  // The VERSION_ID mapping sits on getVersionId below, because property access reads JPA
  // annotations from getters, not setters.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  EmailMessageKey getEmailMessageKey();

  void setEmailMessageKey(EmailMessageKey messageKey);

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // Uid_105870 is the same custom type name that IBsiUcEmailRule uses for its key, so a value
  // stored here can be matched to a rule row. This column is indexed by BSI_EMAIL_MESSAGE_LOGX2.
  @Type(type = "Uid_105870")
  @Column(name = "EMAIL_RULE_UID", nullable = false)
  Uid getEmailRuleUid();

  void setEmailRuleUid(Uid emailRuleUid);

  @Type(type = "Uid_105872")
  @Column(name = "EMAIL_OPERATION_UID", nullable = false)
  Uid getEmailOperationUid();

  void setEmailOperationUid(Uid emailOperationUid);

  // Stored as a precision-1, scale-0 number and not nullable, so every log row must state whether
  // processing was manual.
  @Column(name = "IS_MANUAL_PROCESSING", nullable = false, precision = 1, scale = 0)
  boolean isManualProcessing();

  void setManualProcessing(boolean manualProcessing);

  // Apart from TEXT_LOB, this is the only nullable column. It keeps both date and time.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  // Mapped as a lazily fetched LOB, so the text need not be read until getTextLob is called. The
  // column is also marked for full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

}
