/*
 * Maps BSI_COMPANY_SEGMENTATION, which tags a company with a segmentation value given as a Uid,
 * one row per company and segmentation pair. That pair forms the CompanySegmentationKey.
 * getCompanyKey and getSegmentationUid read the same columns without write access, so a row
 * changes only through setCompositeKey. Rows reach their company through the joinCompany join. The
 * finder matches both key properties and returns at most one row.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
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

/**
 * Single-table inheritance keyed by the integer DTYPE column; rows of this type carry 0.
 */
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name  = "BSI_COMPANY_SEGMENTATION")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMPANY_NR", property = "joinCompany", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR")
}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name  = "find", propertyNames = {"companyKey", "segmentationUid"})
})
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMPANY_SEGMENTATIONX1", columnNames = {
      "SEGMENTATION_UID"
  })
})
public interface IBsiCompanySegmentation extends IPersistenceEntity<CompanySegmentationKey> {

	@Id
	@Columns(columns = {
	@Column(name = "COMPANY_NR", nullable = false),
	@Column(name = "SEGMENTATION_UID", nullable = false)
	})
	public CompanySegmentationKey getCompositeKey();
	public void setCompositeKey(CompanySegmentationKey compositeKey);
	
	public void setVersionId(long versionId);
	
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();
	
	@Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
	public CompanyKey getCompanyKey();

	// The named custom Hibernate type converts this column to a Uid; it is read-only here because
	// the column already belongs to the key.
	@Type(type = "Uid_111866")
  @Column(name = "SEGMENTATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getSegmentationUid(); 
}
