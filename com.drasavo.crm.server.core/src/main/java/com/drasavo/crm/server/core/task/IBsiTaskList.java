/*
 * Maps BSI_TASK_LIST, which links tasks to attribute values: each row pairs a task number with an
 * attribute Uid and an attribute value number. The three columns together form the composite
 * primary key, so a task can hold a given value for a given attribute at most once. The type also
 * implements the shared IBsiList contract.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskListKey;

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

/**
 * The separate indexes on ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR serve lookups from the attribute
 * side. The generated find finder filters on all three key properties.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TASK_LISTX1", columnNames = "ATTRIBUTE_UID"),
    @DatabaseIndex(name = "BSI_TASK_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")
})
@Table(name = "BSI_TASK_LIST")
@MetaJoins(manyToOne = {
    @MetaManyToOne(
        property = "joinItem",
        toEntity = IBsiTask.class,
        fromColumn = "ITEM_NR",
        toColumn = "TASK_NR")
}, oneToMany = {})
@MetaFinders({@MetaFinder(
    name = "find",
    propertyNames = {
        "itemKey",
        "attributeUid",
        "attributeValueKey"
    })})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiTaskList extends IPersistenceEntity<TaskListKey>, IBsiList<TaskKey, BsiTask, TaskListKey> {

  // The composite key is the only writable mapping of its three columns. The single getters below
  // map the same columns with insertable=false and updatable=false, so JPA never maps one column
  // for writing twice, and those values change only through setCompositeKey.
  @Id
  @Columns(columns = {@Column(name = "ITEM_NR", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  TaskListKey getCompositeKey();

  void setCompositeKey(TaskListKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  TaskKey getItemKey();

  // Uid_108197 names the Hibernate type that converts the attribute Uid.
  @Override
  @Type(type = "Uid_108197")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();

}
