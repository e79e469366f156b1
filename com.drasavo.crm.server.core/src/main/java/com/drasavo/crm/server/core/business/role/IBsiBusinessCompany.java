/*
 * Declares the persistence mapping for rows that link a company to a business under a role, each
 * row carrying a version id and a winner flag. The composite id spans the business, company and
 * role columns, so a company can hold several roles in one business but each role only once. Those
 * three columns are also exposed as read-only properties, which can be written only through the
 * composite key. A finder named find over business, company and role is declared; the page service
 * uses it to list the company roles of a business. The meta annotations add many-to-one joins to
 * business and company, indexes on role and company, and single-table inheritance keyed by an
 * integer discriminator, with this type at value 0.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.BusinessCompanyKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

@Table(name = "BSI_BUSINESS_COMPANY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_COMPANYX1", columnNames = {"ROLE_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESS_COMPANYX2", columnNames = {"COMPANY_NR"})
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness"),
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany")
}, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"businessKey", "companyKey", "roleUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBusinessCompany extends IPersistenceEntity<BusinessCompanyKey> {
  // The three not-null columns together form the primary key, held in one BusinessCompanyKey
  // object.
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "ROLE_UID", nullable = false)
  })
  @Id
  BusinessCompanyKey getCompositeKey();

  // Business, company and role can change only by setting a new composite key, because their
  // single-column getters are mapped neither insertable nor updatable.
  void setCompositeKey(BusinessCompanyKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This column is already written through the composite key, so this second mapping is read-only;
  // two writable mappings of the same column would conflict in JPA.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  @Column(name = "COMPANY_NR", nullable = false,insertable = false,updatable = false)
  CompanyKey getCompanyKey();

  // The role column is mapped to a Uid through the custom Hibernate type named in @Type.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  Uid getRoleUid();

  // Stored as a one-digit, not-null number; the primitive boolean return type means Java code
  // never sees a null winner flag.
  @Column(name = "IS_WINNER", nullable = false, precision = 1, scale = 0)
  boolean isWinner();

  void setWinner(boolean winner);
}
