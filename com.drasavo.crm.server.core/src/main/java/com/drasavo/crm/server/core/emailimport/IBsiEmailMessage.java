/*
 * JPA mapping of BSI_EMAIL_MESSAGE, one row per email message. It holds headers, plain and HTML
 * bodies, the whole email as bytes, its size and an account label. It also holds type, language
 * and status codes, and the case, case frame and person it belongs to. Large text and binary
 * columns are LOBs marked for lazy fetching. Attachments, log entries and communications point
 * back to a message through EMAIL_MESSAGE_NR, which the one-to-many joins expose.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.server.core.processframe.IBsiCaseFrame;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Plain indexes cover EVT_CREATE, CASE_FRAME_NR and STATUS_UID; full-text indexes cover the
 * subject, plain body and From, To and Cc headers, but not BODY_HTML. Many-to-one joins reach
 * case, case frame and person. The one-to-many joins collect communications, attachments and logs
 * that share this EMAIL_MESSAGE_NR. Single-table inheritance uses the integer DTYPE column, with 0
 * for this base type.
 */
@Table(name = "BSI_EMAIL_MESSAGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEX1", columnNames = {
        "EVT_CREATE"
    }),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEX2", columnNames = {
        "CASE_FRAME_NR"
    }),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF3", columnNames = {
        "HEADER_SUBJECT"
    }, fullText = true),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF4", columnNames = {
        "BODY_PLAIN"
    }, fullText = true),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF5", columnNames = {
        "HEADER_FROM"
    }, fullText = true),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF6", columnNames = {
        "HEADER_TO"
    }, fullText = true),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF7", columnNames = {
        "HEADER_CC"
    }, fullText = true),
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEX8", columnNames = {
        "STATUS_UID"
    })
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CASE_NR", property = "joinCase", toColumn = "CASE_NR", toEntity = IBsiCase.class),
    @MetaManyToOne(fromColumn = "CASE_FRAME_NR", property = "joinCaseFrame", toColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrame.class),
    @MetaManyToOne(fromColumn = "PERSON_NR", property = "joinPerson", toColumn = "PERSON_NR", toEntity = IBsiPerson.class)
}, oneToMany = {
    @MetaOneToMany(fromColumn = "EMAIL_MESSAGE_NR", property = "joinCommunications", toColumn = "EMAIL_MESSAGE_NR", toEntity = IBsiCommunication.class),
    @MetaOneToMany(fromColumn = "EMAIL_MESSAGE_NR", property = "joinEmailMessageAttachments", toColumn = "EMAIL_MESSAGE_NR", toEntity = IBsiEmailMessageAttachment.class),
    @MetaOneToMany(fromColumn = "EMAIL_MESSAGE_NR", property = "joinEmailMessageLogs", toColumn = "EMAIL_MESSAGE_NR", toEntity = IBsiEmailMessageLog.class)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiEmailMessage extends IPersistenceEntity<EmailMessageKey> {

  // Keys share the BSI_SEQ sequence with accounts and attachments, starting at 1000000000 and
  // stepping by 1.
  @Id
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  EmailMessageKey getKey();

  void setKey(EmailMessageKey key);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  // Same partition mapping as the account entity: master partition code in Java, 1 in SQL.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid p0);

  // Declared not null, like CASE_NR and PERSON_NR, so a message row always carries a case frame,
  // case and person key. The column also has its own index and feeds joinCaseFrame.
  @Column(name = "CASE_FRAME_NR", nullable = false)
  CaseFrameKey getCaseFrameKey();

  void setCaseFrameKey(CaseFrameKey p0);

  // HEADER_FROM is capped at 250 characters, whereas HEADER_TO and HEADER_CC below are LOB columns
  // of up to 2000000000 characters.
  @Column(name = "HEADER_FROM", nullable = true, length = 250)
  String getHeaderFrom();

  void setHeaderFrom(String p0);

  // Tagged as plain-text content, lazily fetched, and one of the full-text indexed columns.
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "HEADER_TO", nullable = true, length = 2000000000)
  String getHeaderTo();

  void setHeaderTo(String p0);

  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "HEADER_CC", nullable = true, length = 2000000000)
  String getHeaderCc();

  void setHeaderCc(String p0);

  // Capped at 250 characters and full-text indexed.
  @Column(name = "HEADER_SUBJECT", nullable = true, length = 250)
  String getHeaderSubject();

  void setHeaderSubject(String p0);

  // The plain-text body is full-text indexed. The HTML body below is tagged as HTML content and
  // has no full-text index.
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "BODY_PLAIN", nullable = true, length = 2000000000)
  String getBodyPlain();

  void setBodyPlain(String p0);

  @ColumnContent(contentType = ColumnContentType.HTML)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "BODY_HTML", nullable = true, length = 2000000000)
  String getBodyHtml();

  void setBodyHtml(String p0);

  // A binary LOB tagged OTHER. MSG_SIZE is a separate nullable column and nothing here derives it
  // from this array.
  @ColumnContent(contentType = ColumnContentType.OTHER)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "EMAIL", nullable = true, length = 2000000000)
  byte[] getEmail();

  void setEmail(byte[] p0);

  @Column(name = "MSG_SIZE", nullable = true, precision = 19, scale = 0)
  Long getMsgSize();

  void setMsgSize(Long p0);

  // Free text of up to 250 characters. No join from this entity links it to IBsiEmailAccount.
  @Column(name = "IMAP_ACCOUNT", nullable = true, length = 250)
  String getImapAccount();

  void setImapAccount(String p0);

  // Type, language and status are code UIDs mapped through custom Hibernate types and are all
  // declared not null. STATUS_UID also has an index.
  @Type(type = "Uid_105886")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid p0);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid p0);

  @Type(type = "Uid_105887")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid p0);

  // Has no nullable attribute, so the JPA default lets this timestamp be null. It stores date and
  // time and is indexed.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  Date getEvtCreate();

  void setEvtCreate(Date p0);

  // Source column of joinCase; PERSON_NR below likewise feeds joinPerson.
  @Column(name = "CASE_NR", nullable = false)
  CaseKey getCaseKey();

  void setCaseKey(CaseKey p0);

  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey p0);
}
