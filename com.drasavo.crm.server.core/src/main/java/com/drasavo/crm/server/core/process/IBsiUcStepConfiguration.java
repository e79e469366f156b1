/*
 * Maps BSI_UC_STEP_CONFIGURATION, keyed by a single Uid, with a serialized-data large object and a
 * non-null long named LegacyValue. No joins or finders are declared, so rows are reached by key.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on DTYPE, with this base type stored as 0.
 */
@Table(name = "BSI_UC_STEP_CONFIGURATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
public interface IBsiUcStepConfiguration extends IPersistenceEntity<Uid> {

	/**
	 * Key
	 */
	@Type(type ="Uid_45831")
	@Id
	@Column(name="STEP_CONFIGURATION_UID", nullable = false)
	Uid getKey();

	/**
	 * Uses the same Uid type name as the step key.
	 */
	void setKey(Uid key);
	
	/**
	 * Field versionId
	 */
	void setVersionId(long versionId);

	/**
	 * Non-null, mapped on the getter.
	 */
	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	/**
	 * Field Data
	 */
	@Lob
	@Column(name = "DATA", length = 2000000000)
	@ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
	@Basic(fetch = FetchType.LAZY)
	byte[] getData();
	
	/**
	 * The bytes are marked as serialized data with lazy fetch requested. The column accepts null,
	 * and the byte array is stored as given.
	 */
	void setData(byte[] value);
	
	/**
	 * Field LegacyValue
	 */
	@Column(name = "LEGACY_VALUE", nullable = false, precision = 19, scale = 0)
	long getLegacyValue();
	
	/**
	 * Non-null with precision 19, so a row always carries a long here, 0 included.
	 */
	void setLegacyValue(long value);
	
}
