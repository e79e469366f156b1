/*
 * Maps one BSI_BUSINESS_COMPANY row, linking a business to a company under a role, as an entity
 * identified by a three-part composite key. Values are kept in the base class under string
 * property names, and the business, company and role getters read their parts from the composite
 * key. Related rows are loaded on demand with JPA.get. The static find builds its query from
 * whichever filters are given and passes their values through one CoreBinds instance.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.BusinessCompanyKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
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
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * All rows share one table and are told apart by the integer DTYPE column; rows of this class
 * itself carry 0. The finder's property order matches the three parameters of find.
 */
@Entity
@Table(name = "BSI_BUSINESS_COMPANY")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = { BsiBusinessCompany_.businessKey, BsiBusinessCompany_.companyKey, BsiBusinessCompany_.roleUid })})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_COMPANYX1", columnNames = { "ROLE_UID" }),
    @DatabaseIndex(name = "BSI_BUSINESS_COMPANYX2", columnNames = { "COMPANY_NR" })})
public class BsiBusinessCompany extends AbstractPersistenceEntityWithCompositeKey<BusinessCompanyKey> implements IBsiBusinessCompany {
  private static final long serialVersionUID = 1L;

  // Business, company and role together form the identity, so one business and company pair can
  // appear once per role.
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "ROLE_UID", nullable = false)})
  @Override
  public BusinessCompanyKey getCompositeKey() {
    return (BusinessCompanyKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(BusinessCompanyKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Yields null when no composite key is set. The column is read-only here because BUSINESS_NR is
  // already written through the composite key.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public BusinessKey getBusinessKey() {
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  // Left empty: the value comes from the composite key, so anything passed in is dropped.
  @SuppressWarnings("unused")
  private void setBusinessKey(BusinessKey businessKey) {
  }

  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CompanyKey getCompanyKey() {
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  @SuppressWarnings("unused")
  private void setCompanyKey(CompanyKey companyKey) {
  }

  // Follows the business key pattern, with the Hibernate type named above converting the Uid
  // value.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  @SuppressWarnings("unused")
  private void setRoleUid(Uid roleUid) {
  }

  // An unset property reads as 0.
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

  // An unset flag reads as false; it is stored in a one-digit numeric column.
  @Column(name = "IS_WINNER", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isWinner() {
    Boolean value = (Boolean) getPropertyImpl("winner");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setWinner(boolean winner) {
    setPropertyImpl("winner", winner);
  }

  // Runs a lookup on each call, and returns null without one when the key or its business part is
  // missing.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Mapped only so queries can join on BUSINESS_NR; the getter always returns null, so use
  // getBsiBusiness to load the business.
  @ManyToOne
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  @ManyToOne
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  // Each non-null filter adds one equality part and null filters are skipped, so find(b, null, r)
  // gives two parts. With all three null it returns an empty list instead of querying.
  public static List<BsiBusinessCompany> find(BusinessKey businessKeyFilter, CompanyKey companyKeyFilter, Uid roleUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select((CharSequence) QL.col("*")).from("BsiBusinessCompany").toContribution();
    if (businessKeyFilter != null) {
      // The binds object records the value and returns what the condition refers to, so the same
      // instance must apply the values later.
      contrib.where(QL.eq(BsiBusinessCompany_.businessKey, binds.setBusinessKey(businessKeyFilter)));
    }
    if (companyKeyFilter != null) {
      contrib.where(QL.eq(BsiBusinessCompany_.companyKey, binds.setCompanyKey(companyKeyFilter)));
    }
    if (roleUidFilter != null) {
      contrib.where(QL.eq(BsiBusinessCompany_.roleUid, binds.setUid(roleUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The query text comes from the where parts, the recorded bind values are applied, and the
    // rows are read as this entity class.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessCompany.class, contrib.toString())).list();
  }
}
