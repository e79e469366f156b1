/*
 * JPA mapping of BSI_EMAIL_MESSAGE_ATTACHMENT, one row per file attached to an email message. Each
 * row points to its parent through EMAIL_MESSAGE_NR. IBsiEmailMessage uses that same column for
 * its joinEmailMessageAttachments one-to-many, and this side exposes the parent as
 * joinEmailMessage. The file is kept as a lazily fetched binary LOB, with name, extension and size
 * in their own nullable columns.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance with the integer DTYPE column, 0 for this base type. The only declared
 * join is many-to-one to the parent message; there are no one-to-many joins.
 */
@Table(name = "BSI_EMAIL_MESSAGE_ATTACHMENT")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "EMAIL_MESSAGE_NR", property = "joinEmailMessage", toColumn = "EMAIL_MESSAGE_NR", toEntity = IBsiEmailMessage.class)
}, oneToMany = { })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiEmailMessageAttachment extends IPersistenceEntity<EmailMessageAttachmentKey> {

  // Keys share the BSI_SEQ sequence with accounts and messages, starting at 1000000000 and
  // stepping by 1.
  @Id
  @Column(name = "EMAIL_MESSAGE_ATTACHMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  EmailMessageAttachmentKey getKey();

  void setKey(EmailMessageAttachmentKey p0);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  // Declared not null: an attachment row cannot be stored without its parent message key.
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  EmailMessageKey getEmailMessageKey();

  void setEmailMessageKey(EmailMessageKey p0);

  @Column(name = "FILE_NAME", nullable = true, length = 250)
  String getFileName();

  void setFileName(String p0);

  // Binary LOB of up to 2000000000 bytes, tagged OTHER and marked for lazy fetching. Reading name,
  // extension or size does not require loading it.
  @ColumnContent(contentType = ColumnContentType.OTHER)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "FILE_CONTENT", nullable = true, length = 2000000000)
  byte[] getFileContent();

  void setFileContent(byte[] p0);

  // Stored apart from FILE_NAME and limited to 60 characters.
  @Column(name = "FILE_EXTENSION", nullable = true, length = 60)
  String getFileExtension();

  void setFileExtension(String p0);

  // A nullable Long set independently of FILE_CONTENT; nothing here keeps it equal to the array
  // length.
  @Column(name = "FILE_SIZE", nullable = true, precision = 19, scale = 0)
  Long getFileSize();

  void setFileSize(Long p0);
}
