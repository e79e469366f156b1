/*
 * Maps BSI_COMPANY_LIST, where each row records that one company carries one attribute value for
 * one attribute, and fits that row into the shared IBsiList contract typed with CompanyKey,
 * BsiCompany and CompanyListKey. Item number, attribute Uid and attribute value number together
 * form the key. A company may therefore hold several values of the same attribute as separate
 * rows, but never the same value twice. The three key columns are also mapped as read-only
 * getters, and the join resolves ITEM_NR to a company. The finder covers all three key properties
 * and so selects at most one row.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyListKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name  = "BSI_COMPANY_LIST")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ITEM_NR", property = "joinItem", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR")
}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name  = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})
})
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMPANY_LISTX1", columnNames = {
      "ATTRIBUTE_UID"
  }),
  @DatabaseIndex(name = "BSI_COMPANY_LISTX2", columnNames = {
      "ATTRIBUTE_VALUE_NR"
  })
})
public interface IBsiCompanyList extends IPersistenceEntity<CompanyListKey>, IBsiList<CompanyKey, BsiCompany, CompanyListKey> {

	@Id
	@Columns(columns = {
	@Column(name = "ITEM_NR", nullable = false),
	@Column(name = "ATTRIBUTE_UID", nullable = false),
	@Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
	})
	public CompanyListKey getCompositeKey();
	public void setCompositeKey(CompanyListKey compositeKey);
	
	public void setVersionId(long versionId);
	
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();
	
	@Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
	public CompanyKey getItemKey();

	// The named custom Hibernate type converts this column to a Uid; like the other key columns it
	// is read-only here and is set through the composite key.
	@Type(type = "Uid_108194")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid();

	@Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey();
}
