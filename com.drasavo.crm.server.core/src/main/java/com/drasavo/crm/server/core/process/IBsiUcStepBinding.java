/*
 * Maps BSI_UC_STEP_BINDING, which pairs a parameter index on one step with a parameter index on a
 * source step. The four values together form the composite key, which is the only way to write
 * them. The read-only getters expose each part, and both step columns use the same Uid type name
 * as IBsiUcStep's key. A finder filters on all four parts, and an optional sort code is the only
 * data column.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepBindingKey;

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

/**
 * No joins are declared, so the step Uids are not resolved to step entities through this mapping.
 */
@Table(name = "BSI_UC_STEP_BINDING")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"stepUid", "paramIndex", "srcStepUid", "srcParamIndex"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
public interface IBsiUcStepBinding extends IPersistenceEntity<UcStepBindingKey> {

	/**
	 * Key
	 */
	@Id
	@Columns(columns = {@Column(name = "STEP_UID", nullable = false),
			@Column(name = "PARAM_INDEX", nullable = false, precision = 19, scale = 0),
			@Column(name = "SRC_STEP_UID", nullable = false),
			@Column(name = "SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0)})
	UcStepBindingKey getCompositeKey();

	// Writes all four key columns; none may be null, and a repeat of the same four values is the
	// same row.
	void setCompositeKey(UcStepBindingKey compositeKey);
	
	/**
	 * Field versionId
	 */
	void setVersionId(long versionId);

	// Non-null version column mapped on the getter.
	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	/**
	 * Binding StepUid
	 */
	@Type(type ="Uid_45831")
	@Column(name="STEP_UID", nullable = false, insertable = false, updatable = false)
	Uid getStepUid();
	

	/**
	 * Binding ParamIndex
	 */
	@Column(name="PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
	int getParamIndex();
	

	/**
	 * Binding SrcStepUid
	 */
	@Type(type ="Uid_45831")
	@Column(name="SRC_STEP_UID", nullable = false, insertable = false, updatable = false)
	Uid getSrcStepUid();
	

	/**
	 * Binding SrcParamIndex
	 */
	@Column(name="SRC_PARAM_INDEX", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
	int getSrcParamIndex();
	

	/**
	 * Field Sortcode
	 */
	@Column(name = "SORTCODE", precision = 19, scale = 0)
	Integer getSortcode();
	
	// Nullable Integer, so rows may have no sort code. Any ordering by it must handle null.
	void setSortcode(Integer value);
	
}
