/*
 * Describes, through JPA and persistence annotations, a row of BSI_COMPANY_COMPANY_LIST that
 * attaches one attribute value to a company-to-company relation. The row's identity is a
 * five-column composite key, while the relation's three columns are also exposed as a read-only
 * item key and as single read-only properties, so every write of those columns goes through the
 * composite key. Meta joins lead from each row to its relation entity and to the group company,
 * and a finder named find filters on the six key properties. As an IBsiList it binds
 * CompanyCompanyKey items, BsiCompanyCompany and CompanyCompanyListKey together.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Two indexes serve lookups by attribute and by attribute value alone, which the composite primary
 * key does not lead with. The first meta join matches all three relation columns to
 * IBsiCompanyCompany as joinItem; the second maps GROUP_COMPANY_NR onto the company table's
 * COMPANY_NR as joinGroupCompany, with requiresReverseJoin set to false. Single-table inheritance
 * stores subtypes in the same table, told apart by the integer DTYPE column, where rows of this
 * type hold 0.
 */
@Table(name = "BSI_COMPANY_COMPANY_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_COMPANY_LISTX1", columnNames = "ATTRIBUTE_UID"),
    @DatabaseIndex(name = "BSI_COMPANY_COMPANY_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")
})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          fromColumn = {"COMPANY_NR", "GROUP_COMPANY_NR", "RELATION_UID"},
          toEntity = IBsiCompanyCompany.class,
          toColumn = {"COMPANY_NR", "GROUP_COMPANY_NR", "RELATION_UID"},
          property = "joinItem"),
      @MetaManyToOne(
          fromColumn = "GROUP_COMPANY_NR",
          toEntity = IBsiCompany.class,
          toColumn = "COMPANY_NR",
          property = "joinGroupCompany",
          requiresReverseJoin = false)
    },
    oneToMany = { })
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"itemKey", "companyKey", "groupCompanyKey", "relationUid", "attributeUid", "attributeValueKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiCompanyCompanyList extends IPersistenceEntity<CompanyCompanyListKey>, IBsiList<CompanyCompanyKey, BsiCompanyCompany, CompanyCompanyListKey> {

  // The primary key covers all five columns, so one relation can carry several rows as long as the
  // attribute or attribute value differs; none of the five columns may be null.
  @Id
  @Columns(
      columns = {
        @Column(name = "COMPANY_NR", nullable = false),
        @Column(name = "GROUP_COMPANY_NR", nullable = false),
        @Column(name = "RELATION_UID", nullable = false),
        @Column(name = "ATTRIBUTE_UID", nullable = false),
        @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
      })
  public CompanyCompanyListKey getCompositeKey();

  // Setting the composite key is the only way to change the five key columns, because every other
  // property on them is marked not insertable and not updatable.
  public void setCompositeKey(CompanyCompanyListKey key);

  public void setVersionId(long version);

  // Non-null version column paired with setVersionId.
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Projects the first three key columns as a CompanyCompanyKey named by the listed property
  // names, which the finder and the joinItem join use; it is read-only.
  @Columns(
      columns = {
        @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false),
        @Column(name = "GROUP_COMPANY_NR", nullable = false, insertable = false, updatable = false),
        @Column(name = "RELATION_UID", nullable = false, insertable = false, updatable = false)
      })
  @ColumnPropertyNames({
    "companyKey",
    "groupCompanyKey",
    "relationUid"
  })
  public CompanyCompanyKey getItemKey();

  // Read-only view of the COMPANY_NR key column.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey();

  // Read-only view of GROUP_COMPANY_NR, the column joinGroupCompany follows.
  @Column(name = "GROUP_COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getGroupCompanyKey();

  // The relation code is mapped through a named Hibernate type and is read-only here.
  @Type(type = "Uid_71072")
  @Column(name = "RELATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRelationUid();

  // Satisfies IBsiList's attribute accessor from the read-only ATTRIBUTE_UID column, through its
  // own named Hibernate type.
  @Override
  @Type(type = "Uid_108981")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid();

  // Satisfies IBsiList's attribute value accessor from the read-only ATTRIBUTE_VALUE_NR column.
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey();

}
