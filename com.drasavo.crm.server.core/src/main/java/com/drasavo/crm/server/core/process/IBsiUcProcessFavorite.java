/*
 * Maps BSI_UC_PROCESS_FAVORITE rows, each identified by a primary process id paired with a
 * partition Uid. Both parts live in the composite key. The two read-only getters expose them
 * separately, and the finder named find takes exactly those two properties. No join annotations
 * are declared here.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcProcessFavoriteKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS_FAVORITE")
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "primaryProcessId", 
        "partitionUid"}
    ))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcProcessFavorite extends IPersistenceEntity<UcProcessFavoriteKey> {

  // There is one row per id and partition, so the same process id can appear once in each of
  // several partitions; for example, id P in partitions 1 and 2 gives two rows.
  @Id
  @Columns(columns = {
      @Column(name = "PRIMARY_PROCESS_ID", nullable = false, precision = 19, scale = 0),
      @Column(name = "PARTITION_UID", nullable = false)
  })
  UcProcessFavoriteKey getCompositeKey();

  void setCompositeKey(UcProcessFavoriteKey compositeKey);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long value);

  // Read-only, since the key writes this column; setters exist only for the key and the version.
  @Column(name = "PRIMARY_PROCESS_ID", nullable = false, length = 60, insertable = false, updatable = false)
  String getPrimaryProcessId();

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  Uid getPartitionUid();
}
