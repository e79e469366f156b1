/*
 * Maps a BSI_USER_ACL row that grants a permission level to one user, for one permission name, in
 * one partition, keyed by all three together. The key parts are stored only inside the composite
 * key. The separate user, partition and permission name getters read through that key and are
 * mapped read-only, so changing a grant's identity means setting a new UserAclKey. The static find
 * builds an SQL query from whichever filters are given. getBsiUser and getBsiPerson load related
 * entities from the user part of the key.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserAclKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The MetaFinder names the find method and the three properties it filters on, listed in the order
 * of its parameters.
 */
@Table(name = "BSI_USER_ACL")
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"userKey", "partitionUid", "permissionName"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUserAcl extends AbstractPersistenceEntityWithCompositeKey<UserAclKey> implements IBsiUserAcl {

private static final long serialVersionUID = 1L;

public BsiUserAcl() {
   super();
}

// All three key columns are written from this one value. This is why the single-column getters
// below are mapped insertable and updatable false, since Hibernate does not allow the same column
// to be mapped twice for writing.
@Id
@Columns(columns = {@Column(name = "USER_NR", nullable = false), @Column(name = "PARTITION_UID", nullable = false), @Column(name = "PERMISSION_NAME", nullable = false, length = 250)})
@Override
public UserAclKey getCompositeKey() {
   return (UserAclKey) getPropertyImpl("compositeKey");
}

@Override
public void setCompositeKey(UserAclKey compositeKey) {
   setPropertyImpl("compositeKey", compositeKey);
}

@Type(type = "Uid_71063")
@Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
@Override
public Uid getPartitionUid() {
   // Returns null while no composite key is set. The empty private setter drops any value, so the
   // key stays the only source.
   return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
}

private void setPartitionUid(Uid partitionUid) {
};

@Column(name = "PERMISSION_NAME", nullable = false, insertable = false, updatable = false)
@Override
public String getPermissionName() {
   return getCompositeKey() != null ? getCompositeKey().getPermissionName() : null;
}

private void setPermissionName(String permissionName) {
};

@Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
@Override
public UserKey getUserKey() {
   return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
}

private void setUserKey(UserKey userKey) {
};

@Column(name = "PERMISSION_LEVEL", nullable = false, precision = 19, scale = 0)
@Override
public long getPermissionLevel() {
   Long value = (Long) getPropertyImpl("permissionLevel");
   return value != null ? value.longValue() : 0;
}

@Override
public void setPermissionLevel(long permissionLevel) {
   setPropertyImpl("permissionLevel", permissionLevel);
}

@Column(name = "VERSION_ID", nullable = false)
@Override
public long getVersionId() {
   Long value = (Long) getPropertyImpl("versionId");
   return value != null ? value.longValue() : 0;
}

@Override
public void setVersionId(long versionId) {
   setPropertyImpl("versionId", versionId);
}

@Transient
public BsiPerson getBsiPerson() {
   // Returns null without a lookup when there is no user key. Otherwise it fetches the person
   // whose key is converted from the user key.
   if(getUserKey() == null) return null;
   return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
}

@ManyToOne
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
private BsiPerson getJoinPerson() {
	return null;
}

private void setJoinPerson(BsiPerson joinPerson) {
}
// Looks the user up by the key's user part, or returns null without a lookup when that part is
// missing.
@Transient
public BsiUser getBsiUser() {
   if(getUserKey() == null) return null;
   return JPA.get(BsiUser.class, getUserKey());
}

@ManyToOne
@org.hibernate.annotations.ForeignKey(name="none")
@JoinColumn(name = "USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
private BsiUser getJoinUser() {
	return null;
}

private void setJoinUser(BsiUser joinUser) {
}

// Each non-null argument adds one equality condition whose value is bound as a parameter through
// CoreBinds. For example, find(userKey, null, null) yields a single where part and returns every
// grant of that user across all partitions and permission names.
public static List<BsiUserAcl> find(UserKey userKeyFilter, Uid partitionUidFilter, String permissionNameFilter) {
   CoreBinds binds = new CoreBinds();
   IContribution contrib = QL.select(QL.col("*")).from(BsiUserAcl_.TABLE).toContribution();
   if (userKeyFilter != null) contrib.where(QL.eq(BsiUserAcl_.userKey, binds.setUserKey(userKeyFilter)));
   if (partitionUidFilter != null) contrib.where(QL.eq(BsiUserAcl_.partitionUid, binds.setUid(partitionUidFilter)));
   if (permissionNameFilter != null) contrib.where(QL.eq(BsiUserAcl_.permissionName, binds.setString(permissionNameFilter)));

   // With all three filters null there is no condition at all, so an empty list is returned
   // instead of every row in the table.
   if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
   }
   // The binds supply the collected parameter values, then the assembled SQL runs with its rows
   // mapped to BsiUserAcl.
   return binds.applyQueryParameters(JPA.createSQL92Query(BsiUserAcl.class, contrib.toString())).list();
}

}
