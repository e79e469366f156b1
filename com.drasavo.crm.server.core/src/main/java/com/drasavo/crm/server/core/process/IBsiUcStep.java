/*
 * Maps BSI_UC_STEP, one row per step, keyed by a single Uid. Each step stores its successor in
 * NEXT_STEP_UID, which uses the same Uid type name as the key, so steps form chains through this
 * one table. It also stores flags for hiding the back and next buttons and for step-list
 * visibility, a set of responsible Uids and a planned duration. A one-to-many join exposes each
 * step's IBsiUcStepLanguage rows, matched on STEP_UID.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * joinUcStepLanguages collects the language rows whose STEP_UID equals this step's key.
 * Single-table inheritance with DTYPE 0 applies here as well.
 */
@Table(name = "BSI_UC_STEP")
@MetaJoins(oneToMany = @MetaOneToMany(fromColumn = "STEP_UID", toEntity = IBsiUcStepLanguage.class, toColumn = "STEP_UID", property = "joinUcStepLanguages"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
public interface IBsiUcStep extends IPersistenceEntity<Uid> {

	/**
	 * Key
	 */
	@Type(type ="Uid_45831")
	@Id
	@Column(name="STEP_UID", nullable = false)
	Uid getKey();

	/**
	 * The key is also the target that other rows point to through NEXT_STEP_UID and the
	 * step-language join, so changing it detaches those references.
	 */
	void setKey(Uid key);
	
	/**
	 * Field versionId
	 */
	void setVersionId(long versionId);

	/**
	 * Mapped on the getter and non-null.
	 */
	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	/**
	 * Field IsHideBackButton
	 */
	@Column(name = "IS_HIDE_BACK_BUTTON", nullable = false, precision = 1, scale = 0)
	boolean isHideBackButton();
	
	/**
	 * The flag column has precision 1 and scale 0, so it is stored as a one-digit number.
	 */
	void setHideBackButton(boolean value);
	
	/**
	 * Field IsHideNextButton
	 */
	@Column(name = "IS_HIDE_NEXT_BUTTON", nullable = false, precision = 1, scale = 0)
	boolean isHideNextButton();
	
	/**
	 * Stored the same way as the back-button flag.
	 */
	void setHideNextButton(boolean value);
	
	/**
	 * Field NextStepUid
	 */
	@Type(type ="Uid_45831")
	@Column(name = "NEXT_STEP_UID", nullable = false)
	Uid getNextStepUid();
	
	/**
	 * Non-null, so every step must name a next-step Uid.
	 */
	void setNextStepUid(Uid value);
	
	/**
	 * Field ResponsibleUid
	 */
	@Type(type ="Uid_71401")
	@Column(name = "RESPONSIBLE_UID", nullable = false)
	Uid getResponsibleUid();
	
	/**
	 * Non-null; like the other responsible columns, each uses its own Uid type name.
	 */
	void setResponsibleUid(Uid value);
	
	/**
	 * Field ResponsibleAdvisorUid
	 */
	@Type(type ="Uid_113690")
	@Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
	Uid getResponsibleAdvisorUid();
	
	/**
	 * A separate non-null column from RESPONSIBLE_UID, with its own type name.
	 */
	void setResponsibleAdvisorUid(Uid value);
	
	/**
	 * Field ResponsibleTeamUid
	 */
	@Type(type ="Uid_109730")
	@Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
	Uid getResponsibleTeamUid();
	
	/**
	 * Non-null team Uid, stored next to the team role set below.
	 */
	void setResponsibleTeamUid(Uid value);
	
	/**
	 * Field ResponsibleTeamRoleUid
	 */
	@Type(type ="Uid_109485")
	@Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
	Uid getResponsibleTeamRoleUid();
	
	/**
	 * Non-null, so a role Uid is required even when the team Uid alone would do.
	 */
	void setResponsibleTeamRoleUid(Uid value);
	
	/**
	 * Field PlannedUnitUid
	 */
	@Type(type ="Uid_71414")
	@Column(name = "PLANNED_UNIT_UID", nullable = false)
	Uid getPlannedUnitUid();
	
	/**
	 * Non-null; this unit Uid is stored alongside getPlannedSec.
	 */
	void setPlannedUnitUid(Uid value);
	
	/**
	 * Field PlannedSec
	 */
	@Column(name = "PLANNED_SEC", precision = 19, scale = 0)
	Integer getPlannedSec();
	
	/**
	 * The only nullable step column, a boxed Integer, so null is stored as SQL NULL rather than 0.
	 */
	void setPlannedSec(Integer value);
	
	/**
	 * Field IsVisibleInStepList
	 */
	@Column(name = "IS_VISIBLE_IN_STEP_LIST", nullable = false, precision = 1, scale = 0)
	boolean isVisibleInStepList();
	
	/**
	 * Non-null flag stored as a one-digit number, like the button flags.
	 */
	void setVisibleInStepList(boolean value);
	
}
