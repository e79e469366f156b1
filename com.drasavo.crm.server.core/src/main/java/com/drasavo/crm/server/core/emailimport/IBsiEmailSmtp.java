/*
 * Maps BSI_EMAIL_SMTP rows that hold mail server connection settings: host, port, username,
 * password, an SSL requirement with a list of protocols, a display name and a checksum, each row
 * in a partition. The row is the "one" side of a one-to-many join to IBsiEmailAccount through
 * EMAIL_SMTP_NR, so several accounts can point at the same server row. As with the other entities
 * here, only annotated accessors are declared.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The joinEmailAccounts join follows EMAIL_SMTP_NR from this table to the column of the same name
 * in the account table. No many-to-one joins are declared.
 */
@Table(name = "BSI_EMAIL_SMTP")
@MetaJoins(manyToOne = {}, oneToMany = {@MetaOneToMany(property = "joinEmailAccounts", fromColumn = "EMAIL_SMTP_NR", toEntity = IBsiEmailAccount.class, toColumn = "EMAIL_SMTP_NR")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmailSmtp extends IPersistenceEntity<EmailSmtpKey> {

  // Unlike the message log, keys come from the shared BSI_SEQ sequence. SMTP numbers are therefore
  // interleaved with those of any other entity drawing from BSI_SEQ, rather than forming their own
  // consecutive run.
  @Id
  @Column(name = "EMAIL_SMTP_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  EmailSmtpKey getKey();

  void setKey(EmailSmtpKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Defaults to MasterPartitionCode.UID on the Java side and to 1 in SQL, so rows created without
  // an explicit partition fall into that partition.
  @Column(name = "PARTITION_UID", nullable = false)
  @Type(type = "Uid_71063")
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Column(name = "HOST", length = 250)
  String getHost();

  void setHost(String host);

  @Column(name = "CHECKSUM", length = 500)
  String getChecksum();

  void setChecksum(String checksum);

  // A nullable Long of up to 19 digits, so callers must handle a row that has no port.
  @Column(name = "PORT", precision = 19, scale = 0)
  Long getPort();

  void setPort(Long port);

  @Column(name = "USERNAME", length = 250)
  String getUsername();

  void setUsername(String username);

  @Column(name = "PASSWORD", length = 500)
  String getPassword();

  void setPassword(String password);

  // The flag is not nullable. SSL_PROTOCOLS below is a separate optional string of up to 250
  // characters.
  @Column(name = "IS_SSL_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isSslRequired();

  void setSslRequired(boolean sslRequired);

  @Column(name = "SSL_PROTOCOLS", length = 250)
  String getSslProtocols();

  void setSslProtocols(String sslProtocols);

}
