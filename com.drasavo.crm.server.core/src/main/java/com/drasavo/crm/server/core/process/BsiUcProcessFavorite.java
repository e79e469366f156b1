/*
 * Maps BSI_UC_PROCESS_FAVORITE rows, each identified by a composite key of primary process id and
 * partition Uid, and offers a static finder over those two columns. The partition and process id
 * getters read through the composite key, so replacing the key is the only way to change them.
 * find turns its non-null filters into bound conditions and runs them as an SQL92 query against
 * this entity.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcProcessFavoriteKey;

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

/**
 * The finder declared here, named find over primaryProcessId and partitionUid, matches the
 * parameters of the static find method below.
 */
@Table(name = "BSI_UC_PROCESS_FAVORITE")
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "primaryProcessId", "partitionUid" }), })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcProcessFavorite extends AbstractPersistenceEntityWithCompositeKey<UcProcessFavoriteKey> implements IBsiUcProcessFavorite {
  private static final long serialVersionUID = 1L;

  public BsiUcProcessFavorite() {
  }

  // The key object spans two columns; the separate getters for those columns are read-only views
  // of it.
  @Override
  @Id
  @Columns(columns = { @Column(name = "PRIMARY_PROCESS_ID", nullable = false, precision = 19, scale = 0), @Column(name = "PARTITION_UID", nullable = false) })
  public UcProcessFavoriteKey getCompositeKey() {
    return (UcProcessFavoriteKey) getPropertyImpl("compositeKey");  
  }

  @Override
  public void setCompositeKey(UcProcessFavoriteKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Derived from the composite key and null when no key is set. The column is neither insertable
  // nor updatable here, so its value is written only through the key.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid() {
    return (getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null);
  }

  // A private no-op so the mapped property has a setter; to change the partition, set a new
  // composite key.
  @SuppressWarnings("unused")
  private void setPartitionUid(Uid partitionUid) {
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", nullable = false, length = 60, insertable = false, updatable = false)
  public String getPrimaryProcessId() {
    return (getCompositeKey() != null ? getCompositeKey().getPrimaryProcessId() : null);
  }

  @SuppressWarnings("unused")
  private void setPrimaryProcessId(String primaryProcessId) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Each non-null filter adds one equality condition, and its value is passed through binds
  // instead of being written into the query text. binds then supplies those parameters to the
  // created query. When both filters are null there is no condition, and an empty list is returned
  // instead of every row. Example: find("P1", null) adds only the primaryProcessId condition and
  // returns that process id's favorites across all partitions.
  public static List<BsiUcProcessFavorite> find(String primaryProcessIdFilter, Uid partitionUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiUcProcessFavorite").toContribution();
    if (primaryProcessIdFilter != null) {
      contrib.where(QL.eq("primaryProcessId", binds.setString(primaryProcessIdFilter)));
    }
    if (partitionUidFilter != null) {
      contrib.where(QL.eq("partitionUid", binds.setUid(partitionUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessFavorite.class, contrib.toString())).list();
  }
}
