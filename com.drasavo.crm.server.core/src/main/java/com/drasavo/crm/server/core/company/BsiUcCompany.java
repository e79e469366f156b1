/*
 * JPA entity for one row of BSI_UC_COMPANY, keyed by a Uid in COMPANY_UID, that stores a default
 * person role Uid, a set of boolean flags and a version number. Values live in the base class's
 * property store under their property names and are read and written by the annotated getters and
 * setters. The same COMPANY_UID value refers to the UC_UID of a BsiUc row. getBsiUc loads that
 * row, and the private joinUc mapping exposes the link to queries under the name held in
 * BsiUcCompany_.
 */
package com.drasavo.crm.server.core.company;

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

/**
 * Single-table inheritance with the integer discriminator DTYPE; rows of this class carry 0.
 */
@Table(name = "BSI_UC_COMPANY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCompany extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCompany {

  private static final long serialVersionUID = 1L;

  public BsiUcCompany()  {
  }

  @Override
  @Type(type = "Uid_111864")
  @Id
  @Column(name = "COMPANY_UID", nullable = false)
  public Uid getKey() {
    return (Uid)getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * The column is NOT NULL and this getter supplies no default, so this Uid must be set before the
   * entity is persisted.
   */
  @Override
  @Type(type = "Uid_71073")
  @Column(name = "DEFAULT_PERSON_ROLE_UID", nullable = false)
  public Uid getDefaultPersonRoleUid() {
    return (Uid)getPropertyImpl("defaultPersonRoleUid");
  }

  @Override
  public void setDefaultPersonRoleUid(Uid defaultPersonRoleUid) {
    setPropertyImpl("defaultPersonRoleUid", defaultPersonRoleUid);
  }

  /**
   * Each IS_ flag is a one-digit numeric column. An unset flag reads as false, so a new entity
   * writes false rather than null to its NOT NULL column.
   */
  @Override
  @Column(name="IS_HAS_BANK_CONNECTION", nullable=false, precision=1, scale = 0)
  public boolean isHasBankConnection() {
    Boolean res = (Boolean)getPropertyImpl("hasBankConnection");
    return (res != null ? res : false);
  }

  @Override
  public void setHasBankConnection(boolean hasBankConnection) {
    setPropertyImpl("hasBankConnection", hasBankConnection);
  }

  @Override
  @Column(name="IS_HAS_FINANCIAL_DATA", nullable=false, precision=1, scale = 0)
  public boolean isHasFinancialData() {
    Boolean res = (Boolean)getPropertyImpl("hasFinancialData");
    return (res != null ? res : false);
  }

  @Override
  public void setHasFinancialData(boolean hasFinancialData) {
    setPropertyImpl("hasFinancialData", hasFinancialData);
  }

  @Override
  @Column(name="IS_HAS_GROUP_STRUCTURE", nullable=false, precision=1, scale = 0)
  public boolean isHasGroupStructure() {
    Boolean res = (Boolean)getPropertyImpl("hasGroupStructure");
    return (res != null ? res : false);
  }

  @Override
  public void setHasGroupStructure(boolean hasGroupStructure) {
    setPropertyImpl("hasGroupStructure", hasGroupStructure);
  }

  @Override
  @Column(name="IS_HAS_INSTALLED_BASE", nullable=false, precision=1, scale = 0)
  public boolean isHasInstalledBase() {
    Boolean res = (Boolean)getPropertyImpl("hasInstalledBase");
    return (res != null ? res : false);
  }

  @Override
  public void setHasInstalledBase(boolean hasInstalledBase) {
    setPropertyImpl("hasInstalledBase", hasInstalledBase);
  }

  @Override
  @Column(name="IS_HAS_LOGO", nullable=false, precision=1, scale = 0)
  public boolean isHasLogo() {
    Boolean res = (Boolean)getPropertyImpl("hasLogo");
    return (res != null ? res : false);
  }

  @Override
  public void setHasLogo(boolean hasLogo) {
    setPropertyImpl("hasLogo", hasLogo);
  }

  @Override
  @Column(name="IS_HAS_MARKETING", nullable=false, precision=1, scale = 0)
  public boolean isHasMarketing() {
    Boolean res = (Boolean)getPropertyImpl("hasMarketing");
    return (res != null ? res : false);
  }

  @Override
  public void setHasMarketing(boolean hasMarketing) {
    setPropertyImpl("hasMarketing", hasMarketing);
  }

  @Override
  @Column(name="IS_HAS_TARGET_PLAN", nullable=false, precision=1, scale = 0)
  public boolean isHasTargetPlan() {
    Boolean res = (Boolean)getPropertyImpl("hasTargetPlan");
    return (res != null ? res : false);
  }

  @Override
  public void setHasTargetPlan(boolean hasTargetPlan) {
    setPropertyImpl("hasTargetPlan", hasTargetPlan);
  }

  /**
   * Reads as 0 until it is set.
   */
  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    Long res = (Long)getPropertyImpl("versionId");
    return (res != null ? res : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * The key is both this row's id and the UC_UID of the related BsiUc, so the lookup reuses
   * getKey. It returns null without querying when no key is set.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (null == getKey()) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Mapping-only join to BsiUc; always returns null.
   */
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_UID", referencedColumnName = "UC_UID", insertable=false, updatable=false)
  private BsiUc getJoinUc() {
    // Only the annotations matter here. They let queries join from COMPANY_UID to BsiUc.UC_UID,
    // and insertable/updatable false leave that column to be written only through the key.
    return null;
  }
  /**
   * see getJoinUc
   */
  private void setJoinUc(BsiUc joinUc) {
  }
}
