/*
 * Maps a row of BSI_UC_ADVISOR to a JPA entity keyed by a Uid, carrying a version number, the
 * advised type Uid and five boolean flags. Every accessor reads or writes the property store of
 * AbstractPersistenceEntityWithSingleKey under a name from BsiUcAdvisor_, so those names have to
 * match the mapped properties. Private join accessors declare associations from ADVISOR_UID to the
 * company and person advisor tables and to the BsiUc table. getBsiUc fetches that same BsiUc
 * directly by key.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column; rows whose DTYPE is 0 load as this class.
 */
@Entity
@Table(name = "BSI_UC_ADVISOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiUcAdvisor extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcAdvisor {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_113690")
  @Column(name = "ADVISOR_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcAdvisor_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcAdvisor_.key, key);
  }

  @Override
  @Column(name = "IS_ACCESS_CHECK_ROLE", nullable = false, precision = 1, scale = 0)
  public boolean isAccessCheckRole() {
    // The store holds a boxed Boolean that can be absent, for example on a new entity before any
    // setter has run; unboxing a null would throw a NullPointerException, so an absent value reads
    // as false.
    Boolean value = (Boolean) getPropertyImpl(BsiUcAdvisor_.accessCheckRole);
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setAccessCheckRole(boolean accessCheckRole) {
    setPropertyImpl(BsiUcAdvisor_.accessCheckRole, accessCheckRole);
  }

  @Override
  @Type(type = "Uid_113696")
  @Column(name = "ADVISED_TYPE_UID", nullable = false)
  public Uid getAdvisedTypeUid() {
    return (Uid) getPropertyImpl(BsiUcAdvisor_.advisedTypeUid);
  }

  @Override
  public void setAdvisedTypeUid(Uid advisedTypeUid) {
    setPropertyImpl(BsiUcAdvisor_.advisedTypeUid, advisedTypeUid);
  }

  @Override
  @Column(name = "IS_MARKETING_ROLE", nullable = false, precision = 1, scale = 0)
  public boolean isMarketingRole() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcAdvisor_.marketingRole);
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setMarketingRole(boolean marketingRole) {
    setPropertyImpl(BsiUcAdvisor_.marketingRole, marketingRole);
  }

  @Override
  @Column(name = "IS_PRESELECTED", nullable = false, precision = 1, scale = 0)
  public boolean isPreselected() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcAdvisor_.preselected);
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setPreselected(boolean preselected) {
    setPropertyImpl(BsiUcAdvisor_.preselected, preselected);
  }

  @Override
  @Column(name = "IS_REQUIRED", nullable = false, precision = 1, scale = 0)
  public boolean isRequired() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcAdvisor_.required);
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setRequired(boolean required) {
    setPropertyImpl(BsiUcAdvisor_.required, required);
  }

  @Override
  @Column(name = "IS_UNIQUE_VALUE", nullable = false, precision = 1, scale = 0)
  public boolean isUniqueValue() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcAdvisor_.uniqueValue);
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setUniqueValue(boolean uniqueValue) {
    setPropertyImpl(BsiUcAdvisor_.uniqueValue, uniqueValue);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiUcAdvisor_.versionId);
    // As with the flags, an unset version reads as 0 instead of failing on unboxing.
    return value != null ? value.longValue() : 0l;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUcAdvisor_.versionId, versionId);
  }

  /**
   * Declares a lazy one-to-many from ADVISOR_UID to the company advisor rows holding the same
   * value. The column is neither inserted nor updated through this mapping. The getter returns
   * null, so the association is reachable only through the property name joinCompanyAdvisors in
   * queries and not from Java code.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADVISOR_UID", referencedColumnName = "ADVISOR_UID", insertable = false, updatable = false)
  private List<BsiCompanyAdvisor> getJoinCompanyAdvisors() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompanyAdvisors(List<BsiCompanyAdvisor> joinCompanyAdvisors) {
  }

  /**
   * Same mapping as above for the person advisor rows, under the property name joinPersonAdvisors.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADVISOR_UID", referencedColumnName = "ADVISOR_UID", insertable = false, updatable = false)
  private List<BsiPersonAdvisor> getJoinPersonAdvisors() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPersonAdvisors(List<BsiPersonAdvisor> joinPersonAdvisors) {
  }

  /**
   * Marked transient so JPA does not map it. It looks up the BsiUc whose key equals this advisor's
   * key, and returns null when no key is set instead of passing null to JPA.get.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Many-to-one from ADVISOR_UID to UC_UID, the same pairing getBsiUc resolves by lookup; like the
   * other join accessors it returns null and serves only as the query property joinUc.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADVISOR_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc joinUc) {
  }

}
