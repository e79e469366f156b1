/*
 * Maps BSI_UC_PROCESS_INFO_LIST, which holds numbered values under one process attribute, and
 * plugs into the shared IBsiList contract with the info key as the parent key. The three-column
 * composite key is the parent pair plus ATTRIBUTE_VALUE_NR. Read-only getters expose the parent
 * pair as one UcProcessInfoKey and each column on its own. The many-to-one joinItem points at
 * IBsiUcProcessInfo without a generated reverse join, while that entity itself declares the
 * one-to-many back here.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoListKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS_INFO_LIST")
@MetaJoins(
    manyToOne = { 
        @MetaManyToOne(fromColumn = {"PROCESS_UID",
        "ATTRIBUTE_UID"}, property = "joinItem", toEntity = IBsiUcProcessInfo.class, toColumn = {"PROCESS_UID",
        "ATTRIBUTE_UID"}, requiresReverseJoin = false)
    }, 
    oneToMany = {})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "itemKey", 
        "processUid", 
        "attributeUid", 
        "attributeValueKey"}
    ))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcProcessInfoList extends IPersistenceEntity<UcProcessInfoListKey>, IBsiList<UcProcessInfoKey, BsiUcProcessInfo, UcProcessInfoListKey> {

  // For example, process P and attribute A with values 1, 2 and 3 give three rows that all share
  // the item key (P, A).
  @Id
  @Columns(columns = {
      @Column(name = "PROCESS_UID", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  UcProcessInfoListKey getCompositeKey();

  void setCompositeKey(UcProcessInfoListKey compositeKey);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long value);

  // The same two columns form the key of IBsiUcProcessInfo, so this getter yields the parent's key
  // directly for joinItem and for the finder.
  @Columns(columns = {
      @Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  })
  UcProcessInfoKey getItemKey();

  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false)
  Uid getProcessUid();

  // Overrides the IBsiList accessor and maps it read-only onto the key column.
  @Type(type = "Uid_108196")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  Uid getAttributeUid();

  // Also satisfies IBsiList, here bound to ATTRIBUTE_VALUE_NR, the only key column not shared with
  // the parent.
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  AttributeValueKey getAttributeValueKey();
}
