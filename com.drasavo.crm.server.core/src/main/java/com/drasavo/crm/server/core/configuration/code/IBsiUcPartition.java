/*
 * Maps a row of BSI_UC_PARTITION as a Scout persistence entity whose composite UcPartitionKey
 * spans UC_UID and PARTITION_UID, plus an active flag. The key owns both columns, and getUcUid and
 * getPartitionUid read them read-only, so a row's identity changes only through setCompositeKey.
 * The finder named find looks rows up by ucUid and partitionUid. No joins are declared.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PARTITION")
@MetaJoins(manyToOne = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"ucUid", "partitionUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcPartition extends IPersistenceEntity<UcPartitionKey> {

	@Override
	@Columns(columns = {
	    @Column(name = "UC_UID", nullable = false),
	    @Column(name = "PARTITION_UID", nullable = false)
	})
	@Id
	UcPartitionKey getCompositeKey();

	@Override
	void setCompositeKey(UcPartitionKey compositeKey);

	@Override
	void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	// Read-only view of the first key column, mapped through the Hibernate type named Uid_0.
	@Type(type = "Uid_0")
	@Column(name = "UC_UID", nullable = false, insertable = false, updatable = false)
	Uid getUcUid();

	// Read-only view of the second key column. Without insertable and updatable set to false,
	// Hibernate would map PARTITION_UID for writing twice.
	@Type(type = "Uid_71063")
	@Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
	Uid getPartitionUid();

	// Not null, stored as a one-digit number.
	@Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
	boolean isActive();

	void setActive(boolean active);
}
