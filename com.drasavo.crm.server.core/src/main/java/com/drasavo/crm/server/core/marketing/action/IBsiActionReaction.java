/*
 * Stores how an action reacts to a given reaction attribute in BSI_ACTION_REACTION. Each row is
 * keyed by the action and the reaction attribute. It names who owns the resulting case
 * (responsible, user, advisor, team and team role), an optional process id and costs, a follow-up
 * action and a link type. The key columns are written only through the composite key and read back
 * through read-only getters. Joins lead from a row to its own action, to its follow-up action, and
 * from CASE_USER_NR to both a person and a user. The find finder takes the same two properties as
 * the key.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;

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
import org.hibernate.annotations.Type;

/**
 * The key leads with ACTION_NR, so the separate index on REACTION_ATTRIBUTE_UID supports lookups
 * by the attribute without the action.
 */
@SuppressWarnings("all")
@Table(name = "BSI_ACTION_REACTION")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_ACTION_REACTIONX1", columnNames = "REACTION_ATTRIBUTE_UID")})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"actionKey", "reactionAttributeUid"}))
@MetaJoins(manyToOne = {
		@MetaManyToOne(fromColumn = "ACTION_NR", toColumn = "ACTION_NR", toEntity = IBsiAction.class, property = "joinAction"),
		@MetaManyToOne(fromColumn = "FOLLOWUP_ACTION_NR", toColumn = "ACTION_NR", toEntity = IBsiAction.class, property = "joinFollowupAction", requiresReverseJoin = false),
		@MetaManyToOne(fromColumn = "CASE_USER_NR", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, property = "joinCasePerson", requiresReverseJoin = false),
		@MetaManyToOne(fromColumn = "CASE_USER_NR", toColumn = "USER_NR", toEntity = IBsiUser.class, property = "joinCaseUser", requiresReverseJoin = false)
}, oneToMany = {

})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiActionReaction extends IPersistenceEntity<ActionReactionKey> {

	// Action and reaction attribute are set together through this key; the matching getters below
	// are read-only copies of the same columns.
	@Id
	@Columns(columns = { @Column(name = "ACTION_NR", nullable = false), @Column(name = "REACTION_ATTRIBUTE_UID", nullable = false) })
	public ActionReactionKey getCompositeKey();

	public void setCompositeKey(ActionReactionKey compositeKey);

	public void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();

	@Column(name = "ACTION_NR", nullable = false, insertable = false, updatable = false)
	public ActionKey getActionKey();

	@Column(name = "REACTION_ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
	@Type(type = "Uid_108225")
	public Uid getReactionAttributeUid();

	// PRIMARY_PROCESS_ID is optional and holds at most 60 characters.
	@Column(name = "PRIMARY_PROCESS_ID", length = 60)
	public String getPrimaryProcessId();

	public void setPrimaryProcessId(String primaryProcessId);

	// Every case field from here to CASE_TEAM_ROLE_UID is required, so a reaction cannot be saved
	// without a full set of case owner values.
	@Column(name = "CASE_RESPONSIBLE_UID", nullable = false)
	@Type(type = "Uid_71401")
	public Uid getCaseResponsibleUid();

	public void setCaseResponsibleUid(Uid caseResponsibleUid);

	// CASE_USER_NR is typed as a UserKey, and its value feeds both joinCasePerson and
	// joinCaseUser.
	@Column(name = "CASE_USER_NR", nullable = false)
	public UserKey getCaseUserKey();

	public void setCaseUserKey(UserKey caseUserKey);

	@Column(name = "CASE_ADVISOR_UID", nullable = false)
	@Type(type = "Uid_113690")
	public Uid getCaseAdvisorUid();

	public void setCaseAdvisorUid(Uid caseAdvisorUid);

	@Column(name = "CASE_TEAM_UID", nullable = false)
	@Type(type = "Uid_109730")
	public Uid getCaseTeamUid();

	public void setCaseTeamUid(Uid caseTeamUid);

	@Column(name = "CASE_TEAM_ROLE_UID", nullable = false)
	@Type(type = "Uid_109485")
	public Uid getCaseTeamRoleUid();

	public void setCaseTeamRoleUid(Uid caseTeamRoleUid);

	// COSTS may be null; BigDecimal keeps the exact decimal amount without floating-point
	// rounding.
	@Column(name = "COSTS")
	public BigDecimal getCosts();

	public void setCosts(BigDecimal costs);

	// FOLLOWUP_ACTION_NR is required, so every reaction row names a follow-up action key, which
	// joinFollowupAction resolves to an action.
	@Column(name = "FOLLOWUP_ACTION_NR", nullable = false)
	public ActionKey getFollowupActionKey();

	public void setFollowupActionKey(ActionKey followupActionKey);

	// LINK_TYPE_UID is required and converted through the Hibernate type Uid_106715.
	@Type(type = "Uid_106715")
	@Column(name = "LINK_TYPE_UID", nullable = false)
	public Uid getLinkTypeUid();

	public void setLinkTypeUid(Uid linkTypeUid);
}
