/*
 * Maps a row of BSI_UC_PARTITION, identified by the pair UC_UID and PARTITION_UID held together in
 * one UcPartitionKey, and offers a filtered lookup. The two uid getters read their values out of
 * the composite key, so that key is the only writable source for both columns. The find method
 * builds a QL select from BsiUcPartition_ names, binds each non-null filter through CoreBinds, and
 * runs the result as an SQL92 query through JPA.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Entity
@Table(name="BSI_UC_PARTITION")
@MetaFinders({ 
  @MetaFinder(name="find", propertyNames={"ucUid", "partitionUid"}) })
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiUcPartition extends AbstractPersistenceEntityWithCompositeKey<UcPartitionKey> implements IBsiUcPartition {

  private static final long serialVersionUID = 1L;

  @Override
  @Id()
  @Columns(columns={
     @Column(name="UC_UID", nullable=false),
     @Column(name="PARTITION_UID", nullable=false)}
  )
  public UcPartitionKey getCompositeKey() {
    return (UcPartitionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcPartitionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // This value is derived from the composite key, and its column is mapped with insertable and
  // updatable off, so it is never written on its own; a null key yields null.
  @Override
  @Column(name="PARTITION_UID", nullable=false, insertable=false, updatable=false)
  @Type(type="Uid_71063")
  public Uid getPartitionUid() {
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  // Left empty because the value lives in the composite key; to change it, use setCompositeKey.
  private void setPartitionUid(Uid PartitionUid) {
  }

  @Override
  @Column(name="UC_UID", nullable=false, insertable=false, updatable=false)
  @Type(type="Uid_0")
  public Uid getUcUid() {
    return getCompositeKey() != null ? getCompositeKey().getUcUid() : null;
  }

  private void setUcUid(Uid UcUid) {
  }

  @Override
  @Column(name="IS_ACTIVE", nullable=false, precision=1, scale=0)
  public boolean isActive() {
    // An unset flag reads as false.
    Boolean active = (Boolean) getPropertyImpl("active");
    return active != null ? active : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    Long versionId = (Long) getPropertyImpl("versionId");
    return versionId != null ? versionId : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Finds partitions by the given filters; returns an empty list if no filter is set.
   */
  public static List<BsiUcPartition> find(Uid ucUidFilter, Uid partitionUidFilter) {
    CoreBinds binds = new CoreBinds();
    // A filter is added only for a non-null argument, and each uid is bound through binds rather
    // than written into the query text.
    IContribution qlQuery = QL.select(QL.col("*")).from(BsiUcPartition_.TABLE).toContribution();
    if(ucUidFilter != null) {
      qlQuery.where(QL.eq(BsiUcPartition_.ucUid, binds.setUid(ucUidFilter)));
    }
    if(partitionUidFilter != null) {
      qlQuery.where(QL.eq(BsiUcPartition_.partitionUid, binds.setUid(partitionUidFilter)));
    }
    // When both filters are null, no where part exists, so an empty list is returned instead of
    // reading the whole table. For example, find(u, null) queries by ucUid alone.
    if (qlQuery.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    } else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcPartition.class, qlQuery.toString())).list();
    }
  }

}
