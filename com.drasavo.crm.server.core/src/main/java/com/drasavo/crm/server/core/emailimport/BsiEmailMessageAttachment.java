/*
 * Maps one attachment of an imported email to a row of BSI_EMAIL_MESSAGE_ATTACHMENT, holding the
 * file bytes, name, extension and size together with the key of the message that owns it. As in
 * the message entity, the accessors read and write named slots through the base entity's property
 * store, and the mapping annotations sit on the getters. The owning message is reached by key
 * through getBsiEmailMessage, while the private join accessor only declares the attachment side of
 * the association over EMAIL_MESSAGE_NR for queries.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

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
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator, where this class writes 0, so
 * any subclass shares this table and differs only by that value.
 */
@Table(name = "BSI_EMAIL_MESSAGE_ATTACHMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailMessageAttachment extends AbstractPersistenceEntityWithSingleKey<EmailMessageAttachmentKey> implements IBsiEmailMessageAttachment {

  private static final long serialVersionUID = 1L;

  /**
   * Key
   */
  @Override
  @Id
  @Column(name = "EMAIL_MESSAGE_ATTACHMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), //
      @Parameter(name = "initial_value", value = "1000000000"), //
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailMessageAttachmentKey getKey() {
    // Draws keys from BSI_SEQ starting at 1000000000 and stepping by 1, the same sequence and
    // settings the message entity declares.
    return (EmailMessageAttachmentKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(EmailMessageAttachmentKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Declared non-null, so every attachment must name its message before it is persisted; this is
   * also the column that the message's attachment list and getJoinEmailMessage join on.
   */
  @Override
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  public EmailMessageKey getEmailMessageKey() {
    return (EmailMessageKey) getPropertyImpl("emailMessageKey");
  }

  @Override
  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    setPropertyImpl("emailMessageKey", emailMessageKey);
  }

  /**
   * The file bytes are a lazily fetched large object, and FILE_SIZE is stored separately with
   * nothing here computing it from the array, so the two agree only if the caller sets both.
   */
  @Override
  @Column(name = "FILE_CONTENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getFileContent() {
    return (byte[]) getPropertyImpl("fileContent");
  }

  @Override
  public void setFileContent(byte[] fileContent) {
    setPropertyImpl("fileContent", fileContent);
  }

  /**
   * The extension is limited to 60 characters and the file name to 250, so longer values do not
   * fit their columns.
   */
  @Override
  @Column(name = "FILE_EXTENSION", length = 60)
  public String getFileExtension() {
    return (String) getPropertyImpl("fileExtension");
  }

  @Override
  public void setFileExtension(String fileExtension) {
    setPropertyImpl("fileExtension", fileExtension);
  }

  @Override
  @Column(name = "FILE_NAME", length = 250)
  public String getFileName() {
    return (String) getPropertyImpl("fileName");
  }

  @Override
  public void setFileName(String fileName) {
    setPropertyImpl("fileName", fileName);
  }

  @Override
  @Column(name = "FILE_SIZE", precision = 19, scale = 0)
  public Long getFileSize() {
    return (Long) getPropertyImpl("fileSize");
  }

  @Override
  public void setFileSize(Long fileSize) {
    setPropertyImpl("fileSize", fileSize);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long property = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 rather than failing on unboxing a null Long.
    return property != null ? property : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiEmailMessage getBsiEmailMessage() {
    // Without a message key, no lookup is made and the result is null; otherwise the message is
    // loaded by key through JPA.get on each call.
    if (this.getEmailMessageKey() == null) {
      return null;
    }
    return JPA.get(BsiEmailMessage.class, this.getEmailMessageKey());
  }

  /**
   * EmailMessage
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_MESSAGE_NR", referencedColumnName = "EMAIL_MESSAGE_NR", insertable = false, updatable = false)
  private BsiEmailMessage getJoinEmailMessage() {
    // Returns null with a no-op setter: the many-to-one over EMAIL_MESSAGE_NR is declared neither
    // insertable nor updatable, so emailMessageKey alone writes that column.
    return null;
  }

  private void setJoinEmailMessage(BsiEmailMessage joinEmailMessage) {
  }
}
