/*
 * Maps the link table between folders and the items placed in them; each row is keyed by the
 * composite FolderContentKey of folder number plus item type id and item key number. The key
 * columns are also exposed read-only as folderKey and itemKey, so the find finder, queries and the
 * joinFolder join to IBsiFolder can use them, while only the composite key can be set.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderContentKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * joinFolder lets queries filter links by the owning folder's user, as getParentFolderForItem
 * does.
 */
@Table(name = "BSI_FOLDER_CONTENT")
@MetaJoins(
    manyToOne = @MetaManyToOne(fromColumn = "FOLDER_NR", toEntity = IBsiFolder.class, property = "joinFolder", toColumn = "FOLDER_NR"),
    oneToMany = {})
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "folderKey", "itemKey" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiFolderContent extends IPersistenceEntity<FolderContentKey> {

  // The three columns together form the id, in the same order as FolderContentKey.createEx(folder,
  // item).
  @Id
  @Columns(columns = {
      @Column(name = "FOLDER_NR", nullable = false),
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  public abstract FolderContentKey getCompositeKey();

  public abstract void setCompositeKey(FolderContentKey compositeKey);

  public abstract void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();

  // Mapped a second time over an id column, so it is marked neither insertable nor updatable; the
  // value is written only through the composite key.
  @Column(name = "FOLDER_NR", nullable = false, insertable = false, updatable = false)
  public abstract FolderKey getFolderKey();

  // Rebuilds the item key from type id and key0 through the DynamicDomainRootKey type, again
  // read-only.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames(value = { "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public abstract IDomainRootKey getItemKey();

}
