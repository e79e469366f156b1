/*
 * Maps one row of BSI_TASK_TOKEN as a persistence entity that pairs a task with a clean token
 * string and an optional phonetic form, keyed by a TaskTokenKey of item and clean token. Values
 * are kept in the base class's property store under fixed names. Item key and clean token are read
 * back from the composite key, while the phonetic form and the version are ordinary columns. find
 * looks rows up by exact item key and clean token, and getBsiItem resolves the owning task.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskTokenKey;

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

/**
 * Indexes the phonetic token, the clean token and the item column each on its own.
 */
@Table(name = "BSI_TASK_TOKEN")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TASK_TOKENX1", columnNames = {"TOKEN_PHONETIC"}),
    @DatabaseIndex(name = "BSI_TASK_TOKENX2", columnNames = {"TOKEN_CLEAN"}),
    @DatabaseIndex(name = "BSI_TASK_TOKENX3", columnNames = {"ITEM_NR"})})
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"itemKey", "tokenClean"})})@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiTaskToken extends AbstractPersistenceEntityWithCompositeKey<TaskTokenKey> implements IBsiTaskToken {
  
  private static final long serialVersionUID = 1L;
  
  // Item and clean token together form the id, so a task holds at most one row per clean token;
  // the clean token is limited to 250 characters.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "TOKEN_CLEAN", nullable = false, length = 250)}) public TaskTokenKey getCompositeKey() {
    return (TaskTokenKey)getPropertyImpl("compositeKey");  }
  
  @Override
  public void setCompositeKey(TaskTokenKey compositeKey) {
    setPropertyImpl("compositeKey", (TaskTokenKey)compositeKey ); }
  
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public TaskKey getItemKey() {
    return (getCompositeKey() != null ? getCompositeKey().getItemKey() : null); }
    
  private void setItemKey(TaskKey itemKey) { }
  
  // Taken from the composite key, or null before one is set; read-only here because the column is
  // written through the key.
  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  public String getTokenClean() {
    return (getCompositeKey() != null ? getCompositeKey().getTokenClean() : null); }
    
  // Does nothing; a new clean token needs a new composite key.
  private void setTokenClean(String tokenClean) { }
  
  // Unlike the key columns, the phonetic token is a plain nullable column of up to 60 characters
  // with a working setter.
  @Override
  @Column(name = "TOKEN_PHONETIC", length = 60)
  public java.lang.String getTokenPhonetic() {
    return (String)getPropertyImpl("tokenPhonetic");  }
  
  @Override
  public void setTokenPhonetic(String tokenPhonetic) {
    setPropertyImpl("tokenPhonetic", tokenPhonetic); }
    
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing version reads as 0, avoiding an unboxing failure on null.
    Long value = (Long)getPropertyImpl("versionId");
    return ((value != null) ? value : 0L);
  }
  
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId); }
    
  // Returns null without a lookup when no item key is set; otherwise fetches the task through
  // JPA.get.
  @Override
  @Transient public BsiTask getBsiItem() {    if (getItemKey() == null) {
      return null;    }

    return JPA.get(BsiTask.class, getItemKey());
  }
  
  // Join from ITEM_NR to the task's TASK_NR for queries; the Java getter always returns null.
  @ManyToOne    @ForeignKey(name = "none")    @JoinColumn(name = "ITEM_NR", referencedColumnName = "TASK_NR", insertable = false, updatable = false)
  private BsiTask getJoinItem() { return null;    }
  
  private void setJoinItem(BsiTask joinItem) { }
  
  public static List<BsiTaskToken> find(TaskKey itemKeyFilter, String tokenCleanFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        QL.col("*")
    ).from("BsiTaskToken").toContribution();
    
    if (itemKeyFilter != null) {
      contrib.where(
        QL.eq("itemKey", binds.setTaskKey(itemKeyFilter))
      );
    }
    if (tokenCleanFilter != null) {
      contrib.where(
        QL.eq("tokenClean", binds.setString(tokenCleanFilter))
      );
    }
    
    // With both filters null no condition exists, so an empty list is returned instead of every
    // token row; tokenClean is compared by equality, not by pattern.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiTaskToken.class, contrib.toString())).list();
  }
  
}
