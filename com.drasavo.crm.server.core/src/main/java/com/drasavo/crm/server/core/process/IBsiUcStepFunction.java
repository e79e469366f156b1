/*
 * Maps BSI_UC_STEP_FUNCTION, which records which function Uids belong to which step Uid. The row
 * exists only as its composite key of step and function plus a version, so adding or removing an
 * association means inserting or deleting a row. The read-only getters expose the two key parts,
 * and a finder filters on either of them. The step column uses the same Uid type name as
 * IBsiUcStep's key, but no join to it is declared.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepFunctionKey;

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
 * No MetaJoins is declared, so neither Uid is resolved to an entity through this mapping.
 */
@Table(name = "BSI_UC_STEP_FUNCTION")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"stepUid", "functionUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
public interface IBsiUcStepFunction extends IPersistenceEntity<UcStepFunctionKey> {

	/**
	 * Key
	 */
	@Id
	@Columns(columns = {@Column(name = "STEP_UID", nullable = false), @Column(name = "FUNCTION_UID", nullable = false)})
	UcStepFunctionKey getCompositeKey();

	// The only writer of STEP_UID and FUNCTION_UID; both are non-null, and a repeat of the same
	// pair refers to the same row.
	void setCompositeKey(UcStepFunctionKey compositeKey);
	
	/**
	 * Field versionId
	 */
	void setVersionId(long versionId);

	// Non-null version column, the only column outside the key.
	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	/**
	 * Binding StepUid
	 */
	@Type(type ="Uid_45831")
	@Column(name="STEP_UID", nullable = false, insertable = false, updatable = false)
	Uid getStepUid();
	

	/**
	 * Binding FunctionUid
	 */
	@Type(type ="Uid_111774")
	@Column(name="FUNCTION_UID", nullable = false, insertable = false, updatable = false)
	Uid getFunctionUid();
	

}
