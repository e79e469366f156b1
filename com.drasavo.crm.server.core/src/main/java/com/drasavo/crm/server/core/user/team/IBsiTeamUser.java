/*
 * Maps the membership rows of table BSI_TEAM_USER as a persistence entity whose identity is a
 * composite key over team, partition, role and user number. The four key columns are written only
 * through the composite key. The separate typed getters read the same columns back and are mapped
 * as neither insertable nor updatable. Joins to person, user and service-line team are declared in
 * meta annotations, and a generated finder named "find" queries by the four key properties in the
 * listed order. Single-table inheritance with an integer DTYPE discriminator lets subtypes share
 * the table, and this base type is stored with DTYPE 0.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.serviceline.IBsiServiceLineTeam;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The extra index covers USER_NR on its own, because in the composite key that column comes last
 * rather than first.
 */
@Table(name = "BSI_TEAM_USER")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_TEAM_USERX1", columnNames = "USER_NR") })
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"),
		@MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser") }, oneToMany = {
				@MetaOneToMany(fromColumn = "TEAM_UID", toEntity = IBsiServiceLineTeam.class, toColumn = "TEAM_UID", property = "joinServiceLineTeams") })
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "teamUid", "partitionUid", "roleUid", "userKey" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiTeamUser extends IPersistenceEntity<TeamUserKey> {

	// All four columns are non-null and together form the primary key. Their order matches
	// TeamUserKey.createEx(team, partition, role, user), as called by the team code service.
	@Id
	@Columns(columns = {
			@Column(name = "TEAM_UID", nullable = false),
			@Column(name = "PARTITION_UID", nullable = false),
			@Column(name = "ROLE_UID", nullable = false),
			@Column(name = "USER_NR", nullable = false)
	})
	TeamUserKey getCompositeKey();

	// Setting the key is the only path that writes the four key columns, since their single
	// getters below are read-only mappings. storeTeamUsers sets the key on a fresh entity before
	// persisting it.
	void setCompositeKey(TeamUserKey pk);

	void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	// Each @Type name selects the Hibernate user type that maps the column to a Uid. The
	// insertable and updatable flags make this getter a read-only view of a column the key already
	// writes.
	@Type(type = "Uid_109730")
	@Column(name = "TEAM_UID", nullable = false, insertable = false, updatable = false)
	Uid getTeamUid();

	@Type(type = "Uid_71063")
	@Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
	Uid getPartitionUid();

	@Type(type = "Uid_109485")
	@Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
	Uid getRoleUid();

	// USER_NR is used four ways: it is part of the key, it is the source column of both
	// many-to-one joins (to PERSON_NR and to USER_NR), and it has its own index.
	@Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
	UserKey getUserKey();

}
