/*
 * Maps a row of BSI_UC_CUSTOM_COLUMN, keyed by a single Uid, as a Scout persistence entity
 * interface. Each row names the custom table it belongs to, an item key descriptor and a lazily
 * loaded blob of serialized column data. A many-to-one join exposes the IBsiUc row whose UC_UID
 * equals CUSTOM_COLUMN_UID as joinUc. No join is declared for the custom table reference.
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

@Table(name = "BSI_UC_CUSTOM_COLUMN")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "CUSTOM_COLUMN_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc"), oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCustomColumn extends IPersistenceEntity<Uid> {

  @Id
  @Column(name = "CUSTOM_COLUMN_UID", nullable = false)
  @Type(type = "Uid_106669")
  Uid getKey();

  @Override
  void setKey(Uid key);

  @Override
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Stored through the Hibernate type named IDomainKeyDescriptor, which converts between the
  // descriptor object and the column value.
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
  @Type(type = "IDomainKeyDescriptor")
  IDomainKeyDescriptor getItemKeyDescriptor();

  void setItemKeyDescriptor(IDomainKeyDescriptor key);

  // Uses the same Hibernate type, Uid_106720, that maps the key of IBsiUcCustomTable. The column
  // is not null, so every custom column must name its table.
  @Column(name = "CUSTOM_TABLE_UID", nullable = false)
  @Type(type = "Uid_106720")
  Uid getCustomTableUid();

  void setCustomTableUid(Uid customTableUid);

  // Length 2000000000 sizes the column for very large values. @Basic(fetch = LAZY) asks the
  // provider to load the bytes only when they are accessed, though JPA treats this as a hint the
  // provider may ignore. The content type marks the bytes as serialized data.
  @Column(name = "COLUMN_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getColumnData();

  void setColumnData(byte[] value);
}
