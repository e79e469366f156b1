/*
 * Declares the entity for BSI_PROJECT_ACTIVITY_LIST, in which each row pairs an activity key in
 * ITEM_NR with an ATTRIBUTE_UID and an ATTRIBUTE_VALUE_NR. The three columns together form the
 * composite key, and the same columns are exposed again through read-only getters for item,
 * attribute and value. A many-to-one join leads back to the activity, and a finder named find
 * looks up rows by those three properties.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityListKey;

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

@Table(name = "BSI_PROJECT_ACTIVITY_LIST")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_PROJECT_ACTIVITY_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
        @DatabaseIndex(name = "BSI_PROJECT_ACTIVITY_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})})
@MetaJoins(manyToOne = {
        @MetaManyToOne(fromColumn = "ITEM_NR",
                toEntity = IBsiProjectActivity.class,
                toColumn = "PROJECT_ACTIVITY_NR",
                property = BsiProjectActivityList_.joinItem)},
        oneToMany = {})
@MetaFinders({@MetaFinder(propertyNames = {
        BsiProjectActivityList_.itemKey,
        BsiProjectActivityList_.attributeUid,
        BsiProjectActivityList_.attributeValueKey}, name = "find")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiProjectActivityList extends IPersistenceEntity<ProjectActivityListKey>, IBsiList<ProjectActivityKey, BsiProjectActivity, ProjectActivityListKey> {

  // A row is identified by all three columns together, so one activity may hold several attribute
  // values, but a given combination of the three can exist only once.
  @Id
  @Columns(columns = {@Column(name = "ITEM_NR", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  ProjectActivityListKey getCompositeKey();

  void setCompositeKey(ProjectActivityListKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only mapping over the ITEM_NR key column; it is set through setCompositeKey, because no
  // setter exists for it.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  ProjectActivityKey getItemKey();

  // The attribute uid and value key are likewise read-only copies of key columns, and they
  // override the IBsiList accessors.
  @Override
  @Type(type = "Uid_109176")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
