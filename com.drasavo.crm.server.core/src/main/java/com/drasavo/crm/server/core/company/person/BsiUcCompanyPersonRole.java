/*
 * Maps one company-person role definition, keyed by a single Uid, with a flag for use in display
 * names and a version number. Values sit in the inherited property map, and the primitive getters
 * return false or 0 while a value is unset. getBsiUc loads the matching code record by the same
 * Uid. The private join accessor exists only as a query mapping.
 */
package com.drasavo.crm.server.core.company.person;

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

@Table(name = "BSI_UC_COMPANY_PERSON_ROLE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcCompanyPersonRole extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCompanyPersonRole {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_71073")
  @Id
  @Column(name = "COMPANY_PERSON_ROLE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * Stored as a one-digit numeric column, and reads false when never set.
   */
  @Override
  @Column(name = "IS_USE_FOR_DISPLAY_NAME", nullable = false, precision = 1, scale = 0)
  public boolean isUseForDisplayName() {
    Boolean value = (Boolean) getPropertyImpl("useForDisplayName");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setUseForDisplayName(boolean useForDisplayName) {
    setPropertyImpl("useForDisplayName", Boolean.valueOf(useForDisplayName));
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  /**
   * Looks up the code record with the same uid on each call. A null key gives null without a
   * query.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Joins COMPANY_PERSON_ROLE_UID to UC_UID for queries through joinUc, and always returns null in
   * Java.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_PERSON_ROLE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }

}
