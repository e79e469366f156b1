/*
 * Maps one row of the company-person link table, keyed by company, person and role together, and
 * offers a filter query over those rows. The three key parts live only in the composite key: their
 * getters read from it and their setters drop the value, so changes must go through
 * setCompositeKey. The getBsi methods load linked records through JPA.get by key part. The private
 * join accessors exist only as query mappings and always return null. find builds SQL from the
 * names in BsiCompanyPerson_ and binds each filter through CoreBinds.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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

@Table(name = "BSI_COMPANY_PERSON")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMPANY_PERSONX1", columnNames = { "PERSON_NR" }), @DatabaseIndex(name = "BSI_COMPANY_PERSONX2", columnNames = { "ROLE_UID" }) })
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "companyKey", "personKey", "roleUid" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCompanyPerson extends AbstractPersistenceEntityWithCompositeKey<CompanyPersonKey> implements IBsiCompanyPerson {

  private static final long serialVersionUID = 1L;

  // The three key columns are mapped here as one identifier, and the value is kept in the
  // inherited property map under compositeKey.
  @Override
  @Id
  @Columns(columns = { @Column(name = "COMPANY_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false) })
  public CompanyPersonKey getCompositeKey() {
    return (CompanyPersonKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CompanyPersonKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Returns null when no composite key is set yet. The column is read-only because COMPANY_NR is
  // already written as part of the identifier.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  // Ignores its argument, because the company part can only change by replacing the composite key.
  private void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  // Ignores its argument, like the other key-part setters.
  private void setPersonKey(PersonKey personKey) {
  }

  // Returns null when no composite key is set. The Uid_71073 Hibernate type converts the column
  // value.
  @Override
  @Type(type = "Uid_71073")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  private void setRoleUid(Uid roleUid) {
  }

  // Returns 0 when the version was never set, since the property map holds a nullable Long.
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

  // Loads the company by this row's company key through JPA.get on each call, and returns null
  // without a query when no key is set.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Maps COMPANY_NR to the company entity only so queries can join through joinCompany. In Java it
  // always returns null, so use getBsiCompany instead.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany joinCompany) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Loads the code record whose UC_UID equals this row's role uid, or returns null when the role
  // is unset.
  @Transient
  public BsiUc getBsiUc() {
    if (getRoleUid() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getRoleUid());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ROLE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }

  // Shares ROLE_UID with getBsiUc but resolves it against COMPANY_PERSON_ROLE_UID to load the role
  // definition.
  @Transient
  public BsiUcCompanyPersonRole getBsiUcRole() {
    if (getRoleUid() == null) {
      return null;
    }
    return JPA.get(BsiUcCompanyPersonRole.class, getRoleUid());
  }

  // This is a query-only mapping to the role definition, and it always returns null in Java.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ROLE_UID", referencedColumnName = "COMPANY_PERSON_ROLE_UID", insertable = false, updatable = false)
  private BsiUcCompanyPersonRole getJoinUcRole() {
    return null;
  }

  private void setJoinUcRole(BsiUcCompanyPersonRole joinUcRole) {
  }

  // Returns the rows matching every non-null filter, each added as an equality condition with a
  // bound value. With all three filters null there is no where part, so an empty list comes back
  // instead of the whole table. For example, find(c, null, null) yields every role row of company
  // c.
  public static List<BsiCompanyPerson> find(CompanyKey companyKeyFilter, PersonKey personKeyFilter, Uid roleUidFilter) {
    CoreBinds b = new CoreBinds();
    IContribution<?> contrib = QL.select(QL.col("*")).from(BsiCompanyPerson_.TABLE).toContribution();

    if (companyKeyFilter != null) {
      contrib.where(QL.eq(BsiCompanyPerson_.companyKey, b.setCompanyKey(companyKeyFilter)));
    }

    if (personKeyFilter != null) {
      contrib.where(QL.eq(BsiCompanyPerson_.personKey, b.setPersonKey(personKeyFilter)));
    }

    if (roleUidFilter != null) {
      contrib.where(QL.eq(BsiCompanyPerson_.roleUid, b.setUid(roleUidFilter)));
    }

    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return b.applyQueryParameters(JPA.createSQL92Query(BsiCompanyPerson.class, contrib.toString())).list();
  }

}
