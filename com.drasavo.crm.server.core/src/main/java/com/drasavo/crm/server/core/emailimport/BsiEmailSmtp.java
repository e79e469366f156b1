/*
 * Maps one row of BSI_EMAIL_SMTP, which holds SMTP server settings: host, port, SSL requirement
 * and protocols, login, display name and a checksum. Accessors keep values in the base class's
 * property store under the names in BsiEmailSmtp_. The constructor sets the partition to the
 * master partition, so a new row already has a value for the NOT NULL PARTITION_UID column. The
 * private joinEmailAccounts mapping lets queries reach the accounts whose EMAIL_SMTP_NR refers to
 * this row.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

import java.util.List;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * Single-table inheritance, as with the log entity: the integer DTYPE column separates subclasses,
 * and 0 marks this base type.
 */
@Table(name = "BSI_EMAIL_SMTP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@javax.persistence.Entity
public class BsiEmailSmtp extends AbstractPersistenceEntityWithSingleKey<EmailSmtpKey> implements IBsiEmailSmtp {

  private static final long serialVersionUID = 1L;

  /**
   * Assigns MasterPartitionCode.UID, the same Java value declared by MetaDefaultValue on
   * getPartitionUid; callers may overwrite it after construction.
   */
  public BsiEmailSmtp() {
    super();
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * Keys come from the shared BSI_SEQ sequence, not a per-table one as for the log entity, so
   * numbers here may skip values drawn by any other user of that sequence.
   */
  @Override
  @javax.persistence.Id
  @javax.persistence.Column(name = "EMAIL_SMTP_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
      @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
  })
  @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailSmtpKey getKey() {
    return (EmailSmtpKey)getPropertyImpl(BsiEmailSmtp_.key);
  }

  @Override
  public void setKey(EmailSmtpKey key) {
    setPropertyImpl(BsiEmailSmtp_.key, key);
  }

  @Override
  @javax.persistence.Column(name = "CHECKSUM", length = 500)
  public String getChecksum() {
    return (String)getPropertyImpl(BsiEmailSmtp_.checksum);
  }

  @Override
  public void setChecksum(String checksum) {
    setPropertyImpl(BsiEmailSmtp_.checksum, checksum);
  }

  @Override
  @javax.persistence.Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String)getPropertyImpl(BsiEmailSmtp_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiEmailSmtp_.displayName, displayName);
  }

  @Override
  @javax.persistence.Column(name = "HOST", length = 250)
  public String getHost() {
    return (String)getPropertyImpl(BsiEmailSmtp_.host);
  }

  @Override
  public void setHost(String host) {
    setPropertyImpl(BsiEmailSmtp_.host, host);
  }

  /**
   * MetaDefaultValue records the default in two forms: the Java constant, which the constructor
   * also assigns, and the SQL literal 1 for the database side.
   */
  @Override
  @org.hibernate.annotations.Type(type = "Uid_71063")
  @javax.persistence.Column(name = "PARTITION_UID", nullable = false)
  @org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid)getPropertyImpl(BsiEmailSmtp_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiEmailSmtp_.partitionUid, partitionUid);
  }

  @Override
  @javax.persistence.Column(name = "PASSWORD", length = 500)
  public String getPassword() {
    return (String)getPropertyImpl(BsiEmailSmtp_.password);
  }

  @Override
  public void setPassword(String password) {
    setPropertyImpl(BsiEmailSmtp_.password, password);
  }

  /**
   * Port is a nullable Long, so unlike isSslRequired an unset port reads as null and callers have
   * to handle that.
   */
  @Override
  @javax.persistence.Column(name = "PORT", precision = 19, scale = 0)
  public Long getPort() {
    return (Long)getPropertyImpl(BsiEmailSmtp_.port);
  }

  @Override
  public void setPort(Long port) {
    setPropertyImpl(BsiEmailSmtp_.port, port);
  }

  @Override
  @javax.persistence.Column(name = "SSL_PROTOCOLS", length = 250)
  public String getSslProtocols() {
    return (String)getPropertyImpl(BsiEmailSmtp_.sslProtocols);
  }

  @Override
  public void setSslProtocols(String sslProtocols) {
    setPropertyImpl(BsiEmailSmtp_.sslProtocols, sslProtocols);
  }

  @Override
  @javax.persistence.Column(name = "IS_SSL_REQUIRED", nullable = false, precision = 1, scale = 0)
  public boolean isSslRequired() {
    // A missing value reads as false rather than failing on unboxing.
    Boolean value = (Boolean)getPropertyImpl(BsiEmailSmtp_.sslRequired);
    return (value != null ? value.booleanValue() : false);
  }

  @Override
  public void setSslRequired(boolean sslRequired) {
    setPropertyImpl(BsiEmailSmtp_.sslRequired, sslRequired);
  }

  @Override
  @javax.persistence.Column(name = "USERNAME", length = 250)
  public String getUsername() {
    return (String)getPropertyImpl(BsiEmailSmtp_.username);
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl(BsiEmailSmtp_.username, username);
  }

  @Override
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0.
    Long value = (Long)getPropertyImpl(BsiEmailSmtp_.versionId);
    return (value != null ? value.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiEmailSmtp_.versionId, versionId);
  }

  /**
   * Lazy one-to-many whose EMAIL_SMTP_NR join column lives in the account table. It is read-only
   * and always returns null in Java, so code cannot load accounts through it, while queries can
   * join through the name joinEmailAccounts. The name "none" stops Hibernate from creating a
   * foreign-key constraint.
   */
  @javax.persistence.OneToMany(fetch = javax.persistence.FetchType.LAZY)
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "EMAIL_SMTP_NR", referencedColumnName = "EMAIL_SMTP_NR", insertable = false, updatable = false)
  private List<BsiEmailAccount> getJoinEmailAccounts() {
    return null;
  }

  /**
   * Discards whatever the provider passes in, so the getter keeps returning null.
   */
  private void setJoinEmailAccounts(List<BsiEmailAccount> joinEmailAccounts) {
  }

}
