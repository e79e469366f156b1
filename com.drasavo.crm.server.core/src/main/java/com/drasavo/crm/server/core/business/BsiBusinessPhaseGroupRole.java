/*
 * Maps one row of BSI_BUSINESS_PHAS_GROUP_ROLE, which pairs a business phase group key with a role
 * uid, as a persistence entity keyed by a BusinessPhaseGroupRoleKey. Both parts are read from that
 * key and their own columns are mapped read-only, so changing either means setting a new composite
 * key. The only other value is a version number. A static finder queries by group key, role uid or
 * both.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupRoleKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table mapping with an integer DTYPE discriminator, value 0 for this class; the meta
 * finder entry lists the two filters of find.
 */
@Table(name = "BSI_BUSINESS_PHAS_GROUP_ROLE")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {BsiBusinessPhaseGroupRole_.groupKey, BsiBusinessPhaseGroupRole_.roleUid}),})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity()
public class BsiBusinessPhaseGroupRole extends AbstractPersistenceEntityWithCompositeKey<BusinessPhaseGroupRoleKey> implements IBsiBusinessPhaseGroupRole {

  private static final long serialVersionUID = 1L;

  /**
   * composite key columns
   **/
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "GROUP_NR", nullable = false), 
          @Column(name = "ROLE_UID", nullable = false)})
  public BusinessPhaseGroupRoleKey getCompositeKey() {
    // Two non-null key columns, GROUP_NR then ROLE_UID; this returns null until setCompositeKey
    // stores a key.
    return (BusinessPhaseGroupRoleKey) getPropertyImpl(BsiBusinessPhaseGroupRole_.compositeKey);
  }

  @Override
  public void setCompositeKey(BusinessPhaseGroupRoleKey compositeKey) {
    setPropertyImpl(BsiBusinessPhaseGroupRole_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "GROUP_NR", nullable = false, insertable = false, updatable = false)
  public BusinessPhaseGroupKey getGroupKey() {
    // Returns null when no composite key is set, and getRoleUid does the same.
    return (getCompositeKey() != null ? getCompositeKey().getGroupKey() : null);
  }

  // Has no body, so a value passed here is dropped; the group key changes only through
  // setCompositeKey.
  private void setGroupKey(BusinessPhaseGroupKey groupKey) {
    //set using composite key implementation
  }

  @Override
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_71098")
  public Uid getRoleUid() {
    return (getCompositeKey() != null ? getCompositeKey().getRoleUid() : null);
  }

  private void setRoleUid(Uid roleUid) {
    //set using composite key implementation
  }

  /**
   * property getters/setters
   **/

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiBusinessPhaseGroupRole_.versionId);
    // A missing stored value reads as 0.
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiBusinessPhaseGroupRole_.versionId, versionId);
  }

  /**
   * meta finders
   **/
  public static List<BsiBusinessPhaseGroupRole> find(final BusinessPhaseGroupKey groupKeyFilter, final Uid roleUidFilter) {
    // Each non-null filter binds its value and adds one equality condition; the group key uses its
    // own bind setter, and the role uid uses the generic Uid one.
    final CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBusinessPhaseGroupRole").toContribution();
    if (groupKeyFilter != null) {
      contrib.where(QL.eq("groupKey", binds.setBusinessPhaseGroupKey(groupKeyFilter)));
    }
    if (roleUidFilter != null) {
      contrib.where(QL.eq("roleUid", binds.setUid(roleUidFilter)));
    }
    // Both filters null means no condition, so an empty list is returned rather than every row;
    // find(groupKey, null) runs with one condition on groupKey.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhaseGroupRole.class, contrib.toString())).list();
  }
}
