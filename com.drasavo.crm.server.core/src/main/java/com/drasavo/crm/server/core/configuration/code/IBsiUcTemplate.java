/*
 * Maps a row of BSI_UC_TEMPLATE, keyed by TEMPLATE_UID, as a Scout persistence entity for a
 * document template. A row holds a lazily loaded serialized document descriptor, a required
 * document type, lazily loaded placeholder text, a flag for whether sender and recipient are
 * required, an item key descriptor and a required preferred address usage. A many-to-one join
 * exposes the IBsiUc row whose UC_UID equals TEMPLATE_UID as joinUc.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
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
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_TEMPLATE")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "TEMPLATE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc"), oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcTemplate extends IPersistenceEntity<Uid> {

  @Type(type = "Uid_103815")
  @Id
  @Column(name = "TEMPLATE_UID", nullable = false)
  Uid getKey();

  @Override
  void setKey(Uid key);

  @Override
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The serialized bytes are requested lazily, so reading a template's flags or Uids does not pull
  // the descriptor, unless the provider ignores the lazy hint.
  @Column(name = "DOCUMENT_DESCRIPTOR", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getDocumentDescriptor();

  void setDocumentDescriptor(byte[] documentDescriptor);

  @Column(name = "DOCUMENT_TYPE_UID", nullable = false)
  @Type(type = "Uid_103578")
  Uid getDocumentTypeUid();

  void setDocumentTypeUid(Uid documentTypeUid);

  // The placeholder text is a character LOB marked SPECIAL and is fetched lazily like the
  // descriptor.
  @Column(name = "PLACEHOLDER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  String getPlaceholder();

  void setPlaceholder(String placeholder);

  // A not-null, one-digit flag mapped to a primitive boolean.
  @Column(name = "IS_SENDER_RECIPIENT_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isSenderRecipientRequired();

  void setSenderRecipientRequired(boolean value);

  // Uses the same IDomainKeyDescriptor Hibernate type as the custom table and custom column
  // entities.
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
  @Type(type = "IDomainKeyDescriptor")
  IDomainKeyDescriptor getItemKeyDescriptor();

  void setItemKeyDescriptor(IDomainKeyDescriptor key);

  // Not null, so every template row must name an address usage Uid.
  @Type(type = "Uid_113497")
  @Column(name = "PREFERRED_ADDRESS_USAGE_UID", nullable = false)
  Uid getPreferredAddressUsageUid();

  void setPreferredAddressUsageUid(Uid preferredAddressUsageUid);
}
