/*
 * Maps one imported email to a row of BSI_EMAIL_MESSAGE. The row holds the raw message bytes, the
 * plain and HTML bodies and the header fields. It also holds the IMAP account, the size, and code
 * values for status, type, language and partition, plus keys tying the email to a case, a case
 * frame and a person. Every getter and setter reads or writes a named slot through getPropertyImpl
 * and setPropertyImpl of the base entity, and the mapping annotations sit on the getters. Related
 * entities are reached in two ways: private join accessors that declare associations for queries,
 * and public transient getters that load the related row by its stored key.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Plain indexes cover creation time, case frame and status, and full-text indexes cover subject,
 * plain body and the From, To and Cc headers, so neither the HTML body nor the raw bytes are
 * text-indexed. With single-table inheritance, subclasses share this table and are told apart by
 * the integer DTYPE column, where this class writes 0.
 */
@Table(name = "BSI_EMAIL_MESSAGE")
@DatabaseIndexes(indexes = { //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEX1", columnNames = {"EVT_CREATE"}), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEX2", columnNames = {"CASE_FRAME_NR"}), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF3", columnNames = {"HEADER_SUBJECT"}, fullText = true), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF4", columnNames = {"BODY_PLAIN"}, fullText = true), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF5", columnNames = {"HEADER_FROM"}, fullText = true), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF6", columnNames = {"HEADER_TO"}, fullText = true), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEXF7", columnNames = {"HEADER_CC"}, fullText = true), //
    @DatabaseIndex(name = "BSI_EMAIL_MESSAGEX8", columnNames = {"STATUS_UID"}), })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailMessage extends AbstractPersistenceEntityWithSingleKey<EmailMessageKey> implements IBsiEmailMessage {

  private static final long serialVersionUID = 1L;

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  public BsiEmailMessage() {
    super();
    // Every new instance starts in the master partition, the same constant declared as the Java
    // default on getPartitionUid, so the non-null PARTITION_UID column is filled before a caller
    // sets anything; callers may overwrite it afterwards.
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * Key
   */
  @Override
  @Id
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), //
      @Parameter(name = "initial_value", value = "1000000000"), //
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailMessageKey getKey() {
    // Keys come from the BSI_SEQ sequence through the domain-key generator named above, starting
    // at 1000000000 and stepping by 1; the attachment entity names the same sequence, so message
    // keys and attachment keys are drawn from one series.
    return (EmailMessageKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(EmailMessageKey key) {
    setPropertyImpl("key", key);
  }

  // The bodies, the raw email and the To and Cc headers are large-object columns fetched lazily;
  // the ColumnContent type records what each holds, HTML here and plain text for the plain body
  // and the address headers.
  @Override
  @Column(name = "BODY_HTML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.HTML)
  public String getBodyHtml() {
    return (String) getPropertyImpl("bodyHtml");
  }

  @Override
  public void setBodyHtml(String bodyHtml) {
    setPropertyImpl("bodyHtml", bodyHtml);
  }

  @Override
  @Column(name = "BODY_PLAIN", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getBodyPlain() {
    return (String) getPropertyImpl("bodyPlain");
  }

  @Override
  public void setBodyPlain(String bodyPlain) {
    setPropertyImpl("bodyPlain", bodyPlain);
  }

  // The case frame, case, person, language, status, type, partition and version columns are all
  // declared non-null, so each needs a value before the entity is persisted; only partition (set
  // by the constructor) and version (through its getter's 0 fallback) get one without the caller
  // setting it.
  @Override
  @Column(name = "CASE_FRAME_NR", nullable = false)
  public CaseFrameKey getCaseFrameKey() {
    return (CaseFrameKey) getPropertyImpl("caseFrameKey");
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    setPropertyImpl("caseFrameKey", caseFrameKey);
  }

  @Override
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  // Holds the whole message as bytes, beside the body and header fields kept in their own columns;
  // MSG_SIZE is a separate column, and nothing here derives it from this array.
  @Override
  @Column(name = "EMAIL", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getEmail() {
    return (byte[]) getPropertyImpl("email");
  }

  @Override
  public void setEmail(byte[] email) {
    setPropertyImpl("email", email);
  }

  // Stored as a full timestamp and indexed by BSI_EMAIL_MESSAGEX1, so queries filtering or sorting
  // on creation time can use that index.
  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Override
  @Column(name = "HEADER_CC", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getHeaderCc() {
    return (String) getPropertyImpl("headerCc");
  }

  @Override
  public void setHeaderCc(String headerCc) {
    setPropertyImpl("headerCc", headerCc);
  }

  // From and Subject are capped at 250 characters while To and Cc are unbounded large objects, so
  // a long sender string or subject does not fit its column unless shortened first.
  @Override
  @Column(name = "HEADER_FROM", length = 250)
  public String getHeaderFrom() {
    return (String) getPropertyImpl("headerFrom");
  }

  @Override
  public void setHeaderFrom(String headerFrom) {
    setPropertyImpl("headerFrom", headerFrom);
  }

  @Override
  @Column(name = "HEADER_SUBJECT", length = 250)
  public String getHeaderSubject() {
    return (String) getPropertyImpl("headerSubject");
  }

  @Override
  public void setHeaderSubject(String headerSubject) {
    setPropertyImpl("headerSubject", headerSubject);
  }

  @Override
  @Column(name = "HEADER_TO", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getHeaderTo() {
    return (String) getPropertyImpl("headerTo");
  }

  @Override
  public void setHeaderTo(String headerTo) {
    setPropertyImpl("headerTo", headerTo);
  }

  // The IMAP account name shares the 250-character limit of the From and Subject columns.
  @Override
  @Column(name = "IMAP_ACCOUNT", length = 250)
  public String getImapAccount() {
    return (String) getPropertyImpl("imapAccount");
  }

  @Override
  public void setImapAccount(String imapAccount) {
    setPropertyImpl("imapAccount", imapAccount);
  }

  // The language, partition, status and type codes are each mapped through the Hibernate custom
  // type named in their @Type annotation, which converts between Uid and the stored column value.
  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  // A Long with scale 0 and precision 19, so it holds whole byte counts up to the full long range,
  // and it may stay null because the column is nullable.
  @Override
  @Column(name = "MSG_SIZE", precision = 19, scale = 0)
  public Long getMsgSize() {
    return (Long) getPropertyImpl("msgSize");
  }

  @Override
  public void setMsgSize(Long msgSize) {
    setPropertyImpl("msgSize", msgSize);
  }

  // The annotation records two defaults: the Java default is the master-partition constant that
  // the constructor also sets, and the SQL default is 1.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  @Override
  @Type(type = "Uid_105887")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Type(type = "Uid_105886")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long property = (Long) getPropertyImpl("versionId");
    // A missing value reads as 0 instead of failing when the null Long is unboxed, so a fresh
    // entity reports version 0 and that 0 is what the non-null VERSION_ID column receives.
    return property != null ? property : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * communications
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_MESSAGE_NR", referencedColumnName = "EMAIL_MESSAGE_NR", insertable = false, updatable = false)
  private List<BsiCommunication> getJoinCommunications() {
    // Returns null, and the paired setter discards its argument, so this one-to-many over
    // EMAIL_MESSAGE_NR in the communication table serves only as a mapping for query paths; being
    // neither insertable nor updatable, it never writes that column.
    return null;
  }

  private void setJoinCommunications(List<BsiCommunication> joinCommunications) {
  }

  /**
   * emailMessageAttachments
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_MESSAGE_NR", referencedColumnName = "EMAIL_MESSAGE_NR", insertable = false, updatable = false)
  private List<BsiEmailMessageAttachment> getJoinEmailMessageAttachments() {
    // The same pattern applies to attachments: each BsiEmailMessageAttachment row whose
    // EMAIL_MESSAGE_NR equals this key belongs to this message, but reading them in Java takes a
    // query, because this getter yields null.
    return null;
  }

  private void setJoinEmailMessageAttachments(List<BsiEmailMessageAttachment> joinEmailMessageAttachments) {
  }

  /**
   * emailMessageLogs
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_MESSAGE_NR", referencedColumnName = "EMAIL_MESSAGE_NR", insertable = false, updatable = false)
  private List<BsiEmailMessageLog> getJoinEmailMessageLogs() {
    // The log entries follow the same read-only, query-only pattern keyed on EMAIL_MESSAGE_NR.
    return null;
  }

  private void setJoinEmailMessageLogs(List<BsiEmailMessageLog> joinEmailMessageLogs) {
  }

  @Transient
  public BsiCase getBsiCase() {
    // Returns null without a lookup when no case key is set; otherwise each call asks JPA.get for
    // the case with the stored key, not through the join mapping below.
    if (this.getCaseKey() == null) {
      return null;
    }
    return JPA.get(BsiCase.class, this.getCaseKey());
  }

  /**
   * Case
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private BsiCase getJoinCase() {
    // Declares the many-to-one over CASE_NR for queries only; caseKey writes that column, which
    // keeps the two mappings of CASE_NR from both inserting it.
    return null;
  }

  private void setJoinCase(BsiCase joinCase) {
  }

  @Transient
  public BsiCaseFrame getBsiCaseFrame() {
    // Same key-then-load rule as getBsiCase, here using the non-null case frame key.
    if (this.getCaseFrameKey() == null) {
      return null;
    }
    return JPA.get(BsiCaseFrame.class, this.getCaseFrameKey());
  }

  /**
   * CaseFrame
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  private BsiCaseFrame getJoinCaseFrame() {
    // The case-frame join is read-only over CASE_FRAME_NR, the column that caseFrameKey writes and
    // that BSI_EMAIL_MESSAGEX2 indexes.
    return null;
  }

  private void setJoinCaseFrame(BsiCaseFrame joinCaseFrame) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Returns null when no person key is set, otherwise loads the person by that key on each call.
    if (this.getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, this.getPersonKey());
  }

  /**
   * Person
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    // The person join is read-only over PERSON_NR, and personKey is the property that writes that
    // column.
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }
}
