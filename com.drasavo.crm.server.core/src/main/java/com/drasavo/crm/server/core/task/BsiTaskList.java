/*
 * Maps one row of BSI_TASK_LIST as a persistence entity whose identity is a TaskListKey made of
 * item, attribute uid and attribute value key. Values live in the base class's property store,
 * read and written through getPropertyImpl and setPropertyImpl under fixed names. The three key
 * columns are exposed again as read-only getters derived from the composite key. find builds an
 * equality query over any non-null subset of them.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskListKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_TASK_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TASK_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
    @DatabaseIndex(name = "BSI_TASK_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})})
@MetaFinders({
    // Single-table inheritance: rows are told apart by the integer DTYPE column, and this class's
    // rows carry 0.
    @MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})})@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiTaskList extends AbstractPersistenceEntityWithCompositeKey<TaskListKey> implements IBsiTaskList {
  
  private static final long serialVersionUID = 1L;
  
  // The id spans three non-null columns, so two rows are distinct only if item, attribute uid or
  // attribute value key differs.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)}) public TaskListKey getCompositeKey() {
    return (TaskListKey)getPropertyImpl("compositeKey");  }
  
  @Override
  public void setCompositeKey(TaskListKey compositeKey) {
    setPropertyImpl("compositeKey", (TaskListKey)compositeKey ); }
  
  // Read from the composite key, or null before a key is set; the column is not insertable or
  // updatable because its value is written through the composite key's ATTRIBUTE_UID column.
  @Override
  @Type(type="Uid_108197")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return (getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null); }
    
  // Does nothing; to change this value, set a new composite key.
  private void setAttributeUid(Uid attributeUid) { }
  
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return (getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null); }
    
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) { }
  
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public TaskKey getItemKey() {
    return (getCompositeKey() != null ? getCompositeKey().getItemKey() : null); }
    
  private void setItemKey(TaskKey itemKey) { }
  
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing when unboxing null.
    Long value = (Long)getPropertyImpl("versionId");
    return ((value != null) ? value : 0L);
  }
  
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId); }
    
  // Returns null when no item key is set, without a lookup; otherwise fetches the task through
  // JPA.get by item key.
  @Override
  @Transient public BsiTask getBsiItem() {    if (getItemKey() == null) {
      return null;    }

    return JPA.get(BsiTask.class, getItemKey());
  }
  
  // Maps ITEM_NR to the task's TASK_NR as a many-to-one join whose columns are never written; the
  // Java getter always returns null, so the join serves queries that name joinItem.
  @ManyToOne    @ForeignKey(name = "none")    @JoinColumn(name = "ITEM_NR", referencedColumnName = "TASK_NR", insertable = false, updatable = false)
  private BsiTask getJoinItem() { return null;    }
  
  private void setJoinItem(BsiTask joinItem) { }
  
  // Each non-null filter adds one equality condition on its property, with the value registered in
  // binds; for example, find(k, null, null) queries only rows whose itemKey equals k.
  public static List<BsiTaskList> find(TaskKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        QL.col("*")
    ).from("BsiTaskList").toContribution();
    
    if (itemKeyFilter != null) {
      contrib.where(
        QL.eq("itemKey", binds.setTaskKey(itemKeyFilter))
      );
    }
    if (attributeUidFilter != null) {
      contrib.where(
        QL.eq("attributeUid", binds.setUid(attributeUidFilter))
      );
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(
        QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKeyFilter))
      );
    }
    
    // With every filter null no condition exists, so an empty list is returned instead of querying
    // every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiTaskList.class, contrib.toString())).list();
  }
  
}
