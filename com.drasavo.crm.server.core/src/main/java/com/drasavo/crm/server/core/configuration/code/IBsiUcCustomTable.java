/*
 * Maps a row of BSI_UC_CUSTOM_TABLE, keyed by a single Uid, as a Scout persistence entity
 * interface. Each row carries a required search flag, an item key descriptor and lazily loaded
 * report data held as XML bytes. A many-to-one join exposes the IBsiUc row whose UC_UID equals
 * CUSTOM_TABLE_UID as joinUc.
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

@Table(name = "BSI_UC_CUSTOM_TABLE")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "CUSTOM_TABLE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc"), oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCustomTable extends IPersistenceEntity<Uid> {

  @Type(type = "Uid_106720")
  @Id
  @Column(name = "CUSTOM_TABLE_UID", nullable = false)
  Uid getKey();

  @Override
  void setKey(Uid key);

  @Override
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The boolean is held in a one-digit numeric column with no decimals. The column is not null,
  // which fits the primitive getter, since a primitive boolean cannot hold null.
  @Column(name = "IS_SEARCH_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isSearchRequired();

  void setSearchRequired(boolean value);

  // The XML_DOCUMENT content type marks these lazily fetched bytes as an XML document, not as
  // serialized data like the sibling column entity's blob.
  @Column(name = "REPORT_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  byte[] getReportData();

  void setReportData(byte[] value);

  // Declared as a 19-digit integer column with no decimals. The IDomainKeyDescriptor Hibernate
  // type converts the descriptor to and from that column.
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false, precision = 19, scale = 0)
  @Type(type = "IDomainKeyDescriptor")
  IDomainKeyDescriptor getItemKeyDescriptor();

  void setItemKeyDescriptor(IDomainKeyDescriptor key);
}
