/*
 * Maps BSI_UC_STEP_DECISION, keyed by a single Uid, storing a decision type and a serialized-data
 * large object per row. No joins or finders are declared, so the type and data are read after
 * loading by key, and the type is not resolved to another entity here.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessDecisionTypeKey;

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
 * Single-table inheritance on DTYPE, with this base type written as 0.
 */
@Table(name = "BSI_UC_STEP_DECISION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
public interface IBsiUcStepDecision extends IPersistenceEntity<Uid> {

	/**
	 * Key
	 */
	@Type(type ="Uid_45831")
	@Id
	@Column(name="STEP_DECISION_UID", nullable = false)
	Uid getKey();

	/**
	 * Uses the same Uid type name as the step and configuration keys.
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
	 * Field DecisionTypeKey
	 */
	@Column(name = "DECISION_TYPE_NR", nullable = false)	
	ProcessDecisionTypeKey getDecisionTypeKey();
	
	/**
	 * Non-null, so every decision row needs a type key, stored in DECISION_TYPE_NR.
	 */
	void setDecisionTypeKey(ProcessDecisionTypeKey value);
	
	/**
	 * Field Data
	 */
	@Lob
	@Column(name = "DATA", length = 2000000000)
	@ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
	@Basic(fetch = FetchType.LAZY)
	byte[] getData();
	
	/**
	 * The data column is marked as serialized data with lazy fetch requested and may be null.
	 */
	void setData(byte[] value);
	
}
