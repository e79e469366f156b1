/*
 * JPA mapping of the BSI_EMAIL_ACCOUNT table, one row per email account. Besides key and version
 * it holds connection settings (host, port, username, password, SSL flag and protocols) and the
 * inbox, fetched and crashed folder names. It also holds default and processing flags, and a
 * required link to an SMTP configuration. FetchEmailJobFactory reads the key and processAsync
 * columns to decide which fetch jobs run asynchronously.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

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
 * Single-table inheritance: subtypes share this table and are told apart by the integer DTYPE
 * column, where 0 marks this base type. The only join is many-to-one, exposing the SMTP
 * configuration as joinEmailSmtp through EMAIL_SMTP_NR.
 */
@Table(name = "BSI_EMAIL_ACCOUNT")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "EMAIL_SMTP_NR", property = "joinEmailSmtp", toColumn = "EMAIL_SMTP_NR", toEntity = IBsiEmailSmtp.class)
}, oneToMany = { })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiEmailAccount extends IPersistenceEntity<EmailAccountKey> {

  // Mapped through the custom Hibernate type named in @Type. New rows default to the master
  // partition code on the Java side and to 1 on the SQL side.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid p0);

  // Required, and the source column of the joinEmailSmtp join to IBsiEmailSmtp, so every account
  // points at one SMTP row.
  @Column(name = "EMAIL_SMTP_NR", nullable = false)
  EmailSmtpKey getEmailSmtpKey();

  void setEmailSmtpKey(EmailSmtpKey p0);

  @Column(name = "EMAIL_ADDRESS", nullable = true, length = 250)
  String getEmailAddress();

  void setEmailAddress(String p0);

  // The boolean flags in this entity are stored as one-digit numeric columns (precision 1, scale
  // 0) and are declared not null.
  @Column(name = "IS_DEFAULT_ACCOUNT", nullable = false, precision = 1, scale = 0)
  boolean isDefaultAccount();

  void setDefaultAccount(boolean p0);

  @Column(name = "IS_DEFAULT_TICKET", nullable = false, precision = 1, scale = 0)
  boolean isDefaultTicket();

  void setDefaultTicket(boolean p0);

  @Column(name = "IS_PROCESSED_WITH_BSI", nullable = false, precision = 1, scale = 0)
  boolean isProcessedWithBsi();

  void setProcessedWithBsi(boolean p0);

  // Read by FetchEmailJobFactory at initialisation. Only accounts with this flag set and a
  // non-null key get fetch jobs built with async true.
  @Column(name = "IS_PROCESS_ASYNC", nullable = false, precision = 1, scale = 0)
  boolean isProcessAsync();

  void setProcessAsync(boolean p0);

  // Declared not null, so a mode UID must be stored even for accounts whose processAsync flag is
  // false.
  @Type(type = "Uid_114246")
  @Column(name = "PROCESS_ASYNC_MODE_UID", nullable = false)
  Uid getProcessAsyncModeUid();

  void setProcessAsyncModeUid(Uid p0);

  @Column(name = "USERNAME", nullable = true, length = 250)
  String getUsername();

  void setUsername(String p0);

  // Up to 500 characters and nullable, like USERNAME, so an account can be stored without
  // credentials.
  @Column(name = "PASSWORD", nullable = true, length = 500)
  String getPassword();

  void setPassword(String p0);

  @Column(name = "HOST", nullable = true, length = 250)
  String getHost();

  void setHost(String p0);

  // A nullable Long, so an unset port maps to null rather than 0; precision 19 covers the full
  // long range.
  @Column(name = "PORT", nullable = true, precision = 19, scale = 0)
  Long getPort();

  void setPort(Long p0);

  @Column(name = "IS_SSL_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isSslRequired();

  void setSslRequired(boolean p0);

  // Free text of up to 250 characters, kept separate from the IS_SSL_REQUIRED flag.
  @Column(name = "SSL_PROTOCOLS", nullable = true, length = 250)
  String getSslProtocols();

  void setSslProtocols(String p0);

  @Column(name = "INBOXFOLDER", nullable = true, length = 250)
  String getInboxfolder();

  void setInboxfolder(String p0);

  @Column(name = "FETCHEDFOLDER", nullable = true, length = 250)
  String getFetchedfolder();

  void setFetchedfolder(String p0);

  @Column(name = "CRASHED_FOLDER", nullable = true, length = 250)
  String getCrashedFolder();

  void setCrashedFolder(String p0);

  @Column(name = "CHECKSUM", nullable = true, length = 500)
  String getChecksum();

  void setChecksum(String p0);

  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at 1000000000
  // and stepping by 1. The message and attachment entities draw from the same sequence.
  @Id
  @Column(name = "EMAIL_ACCOUNT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  EmailAccountKey getKey();

  void setKey(EmailAccountKey key);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);
}
