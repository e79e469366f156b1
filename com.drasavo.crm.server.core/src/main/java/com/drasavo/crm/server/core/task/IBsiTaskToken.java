/*
 * Maps BSI_TASK_TOKEN, which holds search tokens for tasks. Each row keys a task number together
 * with a cleaned token of up to 250 characters, and may add a phonetic form of up to 60
 * characters. Implementing IBsiToken lets shared token-search code work on tasks, and each row
 * reaches its task through joinItem.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IBsiToken;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskTokenKey;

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

/**
 * Indexes on the phonetic and cleaned forms support matching by either one, and the index on
 * ITEM_NR supports lookups by task. The find finder uses the same two properties as the key, so it
 * matches at most one row when both are given.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TASK_TOKENX1", columnNames = "TOKEN_PHONETIC"),
    @DatabaseIndex(name = "BSI_TASK_TOKENX2", columnNames = "TOKEN_CLEAN"),
    @DatabaseIndex(name = "BSI_TASK_TOKENX3", columnNames = "ITEM_NR")
})
@Table(name = "BSI_TASK_TOKEN")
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
        "itemKey", "tokenClean"
    })})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiTaskToken extends IPersistenceEntity<TaskTokenKey>, IBsiToken<TaskKey, TaskTokenKey> {

  // Item and cleaned token form the key, so a task holds each cleaned token only once. The
  // standalone getters below are read-only repeats of these columns.
  @Id
  @Columns(columns = {@Column(name = "ITEM_NR", nullable = false),
      @Column(name = "TOKEN_CLEAN", nullable = false, length = 250)})
  TaskTokenKey getCompositeKey();

  void setCompositeKey(TaskTokenKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  TaskKey getItemKey();

  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  String getTokenClean();

  // Apart from the version, the phonetic form is the only nullable column that can be updated
  // freely.
  @Override
  @Column(name = "TOKEN_PHONETIC", length = 60)
  String getTokenPhonetic();

  void setTokenPhonetic(String tokenPhonetic);

}
