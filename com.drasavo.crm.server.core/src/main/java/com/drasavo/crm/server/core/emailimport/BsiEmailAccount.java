/*
 * Persists an email account's IMAP connection settings, folder names and processing options as a
 * JPA entity in the BSI_EMAIL_ACCOUNT table. Every property is kept by name through
 * getPropertyImpl and setPropertyImpl, using the same names listed in BsiEmailAccount_, and the
 * annotations on the getters decide the column mapping. The SMTP server is referenced only by its
 * EmailSmtpKey: getBsiEmailSmtp loads that entity on demand, and the private join mapping just
 * declares the relation to the mapping layer.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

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

/**
 * Single-table inheritance: subclasses share this table and are told apart by the integer DTYPE
 * column, where this base class writes 0.
 */
@Table(name = "BSI_EMAIL_ACCOUNT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailAccount extends AbstractPersistenceEntityWithSingleKey<EmailAccountKey> implements IBsiEmailAccount {

  private static final long serialVersionUID = 1L;

  /**
   * Each new account starts in the master partition, the same value declared as the column's Java
   * default on getPartitionUid.
   */
  public BsiEmailAccount() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * Keys come from the BSI_SEQ sequence through the project's DomainKeySequenceGenerator, starting
   * at the configured initial value and increasing by one for each new row.
   */
  @Override
  @Id
  @Column(name = "EMAIL_ACCOUNT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailAccountKey getKey() {
    // The key is stored under its property name like every other field, so this string must stay
    // equal to the key constant in the meta model.
    return (EmailAccountKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(EmailAccountKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CHECKSUM", length = 500)
  public String getChecksum() {
    return (String) getPropertyImpl("checksum");
  }

  @Override
  public void setChecksum(String checksum) {
    setPropertyImpl("checksum", checksum);
  }

  @Override
  @Column(name = "CRASHED_FOLDER", length = 250)
  public String getCrashedFolder() {
    return (String) getPropertyImpl("crashedFolder");
  }

  @Override
  public void setCrashedFolder(String crashedFolder) {
    setPropertyImpl("crashedFolder", crashedFolder);
  }

  @Override
  @Column(name = "IS_DEFAULT_ACCOUNT", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultAccount() {
    // An unset property reads as false, so the primitive return value never unboxes null on a new
    // entity. The other boolean getters follow the same rule.
    Boolean v = (Boolean) getPropertyImpl("defaultAccount");
    return v != null ? v.booleanValue() : false;
  }

  @Override
  public void setDefaultAccount(boolean defaultAccount) {
    setPropertyImpl("defaultAccount", defaultAccount);
  }

  @Override
  @Column(name = "IS_DEFAULT_TICKET", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultTicket() {
    Boolean v = (Boolean) getPropertyImpl("defaultTicket");
    return v != null ? v.booleanValue() : false;
  }

  @Override
  public void setDefaultTicket(boolean defaultTicket) {
    setPropertyImpl("defaultTicket", defaultTicket);
  }

  @Override
  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress() {
    return (String) getPropertyImpl("emailAddress");
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    setPropertyImpl("emailAddress", emailAddress);
  }

  /**
   * Declared not nullable, and this is the only mapping that writes EMAIL_SMTP_NR, because the
   * join mapping below is neither insertable nor updatable.
   */
  @Override
  @Column(name = "EMAIL_SMTP_NR", nullable = false)
  public EmailSmtpKey getEmailSmtpKey() {
    return (EmailSmtpKey) getPropertyImpl("emailSmtpKey");
  }

  @Override
  public void setEmailSmtpKey(EmailSmtpKey emailSmtpKey) {
    setPropertyImpl("emailSmtpKey", emailSmtpKey);
  }

  @Override
  @Column(name = "FETCHEDFOLDER", length = 250)
  public String getFetchedfolder() {
    return (String) getPropertyImpl("fetchedfolder");
  }

  @Override
  public void setFetchedfolder(String fetchedfolder) {
    setPropertyImpl("fetchedfolder", fetchedfolder);
  }

  @Override
  @Column(name = "HOST", length = 250)
  public String getHost() {
    return (String) getPropertyImpl("host");
  }

  @Override
  public void setHost(String host) {
    setPropertyImpl("host", host);
  }

  @Override
  @Column(name = "INBOXFOLDER", length = 250)
  public String getInboxfolder() {
    return (String) getPropertyImpl("inboxfolder");
  }

  @Override
  public void setInboxfolder(String inboxfolder) {
    setPropertyImpl("inboxfolder", inboxfolder);
  }

  /**
   * The MetaDefaultValue states the same default twice, once as a Java constant and once as the
   * SQL value for the column.
   */
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "PASSWORD", length = 500)
  public String getPassword() {
    return (String) getPropertyImpl("password");
  }

  @Override
  public void setPassword(String password) {
    setPropertyImpl("password", password);
  }

  /**
   * Returns a boxed Long, so an absent port stays null instead of reading as 0, unlike the boolean
   * and version getters.
   */
  @Override
  @Column(name = "PORT", precision = 19, scale = 0)
  public Long getPort() {
    return (Long) getPropertyImpl("port");
  }

  @Override
  public void setPort(Long port) {
    setPropertyImpl("port", port);
  }

  /**
   * Unlike partitionUid, the constructor sets no value here, so callers must set this non-nullable
   * Uid themselves.
   */
  @Override
  @Type(type = "Uid_114246")
  @Column(name = "PROCESS_ASYNC_MODE_UID", nullable = false)
  public Uid getProcessAsyncModeUid() {
    return (Uid) getPropertyImpl("processAsyncModeUid");
  }

  @Override
  public void setProcessAsyncModeUid(Uid processAsyncModeUid) {
    setPropertyImpl("processAsyncModeUid", processAsyncModeUid);
  }

  @Override
  @Column(name = "IS_PROCESS_ASYNC", nullable = false, precision = 1, scale = 0)
  public boolean isProcessAsync() {
    Boolean v = (Boolean) getPropertyImpl("processAsync");
    return v != null ? v.booleanValue() : false;
  }

  @Override
  public void setProcessAsync(boolean processAsync) {
    setPropertyImpl("processAsync", processAsync);
  }

  @Override
  @Column(name = "IS_PROCESSED_WITH_BSI", nullable = false, precision = 1, scale = 0)
  public boolean isProcessedWithBsi() {
    Boolean v = (Boolean) getPropertyImpl("processedWithBsi");
    return v != null ? v.booleanValue() : false;
  }

  @Override
  public void setProcessedWithBsi(boolean processedWithBsi) {
    setPropertyImpl("processedWithBsi", processedWithBsi);
  }

  @Override
  @Column(name = "SSL_PROTOCOLS", length = 250)
  public String getSslProtocols() {
    return (String) getPropertyImpl("sslProtocols");
  }

  @Override
  public void setSslProtocols(String sslProtocols) {
    setPropertyImpl("sslProtocols", sslProtocols);
  }

  @Override
  @Column(name = "IS_SSL_REQUIRED", nullable = false, precision = 1, scale = 0)
  public boolean isSslRequired() {
    Boolean v = (Boolean) getPropertyImpl("sslRequired");
    return v != null ? v.booleanValue() : false;
  }

  @Override
  public void setSslRequired(boolean sslRequired) {
    setPropertyImpl("sslRequired", sslRequired);
  }

  @Override
  @Column(name = "USERNAME", length = 250)
  public String getUsername() {
    return (String) getPropertyImpl("username");
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl("username", username);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Reads as 0 until a version is set.
    Long v = (Long) getPropertyImpl("versionId");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Marked transient, so it maps no column. Each call looks the SMTP entity up again through
   * JPA.get and returns null when no SMTP key is set.
   */
  @Transient
  public BsiEmailSmtp getBsiEmailSmtp() {
    if (getEmailSmtpKey() == null) {
      return null;
    }

    return JPA.get(BsiEmailSmtp.class, getEmailSmtpKey());
  }

  /**
   * Join mapping for the foreign key definition only; always returns null.<br>
   * Use {@link #getBsiEmailSmtp()} for business logic access.
   *
   * @see #setJoinEmailSmtp(com.drasavo.crm.server.core.emailimport.BsiEmailSmtp)
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_SMTP_NR", referencedColumnName = "EMAIL_SMTP_NR", insertable = false, updatable = false)
  private BsiEmailSmtp getJoinEmailSmtp() {
    // The join column is neither insertable nor updatable, so changing the SMTP server goes
    // through setEmailSmtpKey only.
    return null;
  }

  /**
   * @see #getJoinEmailSmtp
   */
  private void setJoinEmailSmtp(BsiEmailSmtp joinEmailSmtp) {
  }
}
