/*
 * Declares the JPA mapping of a company-to-company relation row, keyed by company, group company
 * and relation uid together. The meta annotations describe joins from both company columns to the
 * company entity and from the three key columns to the multi-valued attribute list rows, plus a
 * finder over the three key properties. The key columns are written only through the composite
 * key, while the single-column getters read them back.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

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
 * All types mapped here share this table and are told apart by the integer DTYPE column, in which
 * this base type stores 0. An extra index covers RELATION_UID on its own.
 */
@Table(name = "BSI_COMPANY_COMPANY")
@DatabaseIndexes(indexes = {
                   @DatabaseIndex(name = "BSI_COMPANY_COMPANYX1", columnNames = "RELATION_UID")
})
@MetaJoins(manyToOne = {
             @MetaManyToOne(fromColumn = "COMPANY_NR",
                            toEntity = IBsiCompany.class,
                            toColumn = "COMPANY_NR",
                            property = "joinCompany"),
             @MetaManyToOne(fromColumn = "GROUP_COMPANY_NR",
                            toEntity = IBsiCompany.class,
                            toColumn = "COMPANY_NR",
                            property = "joinGroupCompany")
}, oneToMany = @MetaOneToMany(fromColumn = {
                                            "COMPANY_NR",
                                            "GROUP_COMPANY_NR",
                                            "RELATION_UID"
},
                              toEntity = IBsiCompanyCompanyList.class,
                              toColumn = {
                                          "COMPANY_NR",
                                          "GROUP_COMPANY_NR",
                                          "RELATION_UID"
},
                              property = "joinCompanyCompanyLists"))
@MetaFinders({
               // The finder named find takes the three key properties in the same order as the key
               // columns.
               @MetaFinder(
                   name = "find",
                   propertyNames = {
                                     "companyKey",
                                     "groupCompanyKey",
                                     "relationUid"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class,
            jpaWrapperClass = JPA.class,
            bindsClass = CoreBinds.class)
public interface IBsiCompanyCompany extends IPersistenceEntity<CompanyCompanyKey> {

  // CompanyCompanyKey is spread over the three non-null columns named in @Columns, in this order.
  @Override
  @Id
  @Columns(columns = {
            @Column(name = "COMPANY_NR", nullable = false),
            @Column(name = "GROUP_COMPANY_NR", nullable = false),
            @Column(name = "RELATION_UID", nullable = false)
  })
  CompanyCompanyKey getCompositeKey();

  @Override
  void setCompositeKey(CompanyCompanyKey companyRelationKey);

  @Override
  void setVersionId(long numUpdated);

  // A non-null VERSION_ID column holds the row's version count.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // A read-only view of a key column: with insertable and updatable false it never writes the
  // column that the id already maps.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  @Column(name = "GROUP_COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getGroupCompanyKey();

  // Uses the custom Hibernate type named in @Type and is read-only like the other key column
  // getters.
  @Type(type = "Uid_71072")
  @Column(name = "RELATION_UID", nullable = false, insertable = false, updatable = false)
  Uid getRelationUid();

  // Nullable: null means no share was entered or the relation type carries none, and the
  // percentage check treats it as nothing to limit.
  @Column(name = "SHARE_PERCENTAGE")
  BigDecimal getSharePercentage();

  void setSharePercentage(BigDecimal sharePercentage);

  // Holds at most 250 characters and is filled from the form's notes field.
  @Column(name = "TEXT", length = 250)
  String getText();

  void setText(String text);
}
