/*
 * Maps the BSI_UC_BUSINESS_ROLE table as a JPA entity keyed by the Uid in BUSINESS_ROLE_UID,
 * keeping three non-null flags and a version number in the inherited property store under the
 * names listed in BsiUcBusinessRole_. getBsiUc fetches the BsiUc that shares this key, and a
 * read-only joinUc mapping lets queries join to it.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_BUSINESS_ROLE")

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcBusinessRole extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcBusinessRole {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_71098")
  @Id
  @Column(name = "BUSINESS_ROLE_UID", nullable = false)
  public Uid getKey() {
    // BUSINESS_ROLE_UID is both the primary key here and the join column of joinUc, which is why
    // that join is mapped read-only.
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_ACCESS_CHECK_ROLE", nullable = false, precision = 1, scale = 0)
  public boolean isAccessCheckRole() {
    Boolean value = (Boolean) getPropertyImpl("accessCheckRole");
    // Each flag getter maps a null stored Boolean to false instead of failing on unboxing.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setAccessCheckRole(boolean accessCheckRole) {
    setPropertyImpl("accessCheckRole", accessCheckRole);
  }

  @Override
  @Column(name = "IS_REQUIRED", nullable = false, precision = 1, scale = 0)
  public boolean isRequired() {
    Boolean value = (Boolean) getPropertyImpl("required");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setRequired(boolean required) {
    setPropertyImpl("required", required);
  }

  @Override
  @Column(name = "IS_UNIQUE_VALUE", nullable = false, precision = 1, scale = 0)
  public boolean isUniqueValue() {
    Boolean value = (Boolean) getPropertyImpl("uniqueValue");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setUniqueValue(boolean uniqueValue) {
    setPropertyImpl("uniqueValue", uniqueValue);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // A null stored version reads as 0.
    return (value != null ? value.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUc getBsiUc() {
    // With no key set the lookup is skipped and null is returned.
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, this.getKey());
  }

  // mapping-only join for queries; the entity itself is loaded via getBsiUc()
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_ROLE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    // Always null; the getter only carries mapping metadata, and insertable=false, updatable=false
    // keep that null from touching BUSINESS_ROLE_UID.
    return null;
  }

  /**
   * Discards whatever value is passed in.
   */
  private void setJoinUc(BsiUc joinUc) {
  }
}
