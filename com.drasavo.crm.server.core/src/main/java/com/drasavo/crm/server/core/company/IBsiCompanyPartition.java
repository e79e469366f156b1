/*
 * Maps BSI_COMPANY_PARTITION, which assigns a company to a partition identified by a Uid. Both
 * values form the key, so a company can sit in several partitions, one row each. Beyond the
 * CompanyPartitionKey and the version the row carries nothing. The company and partition getters
 * only read the key columns, so an assignment is made or moved by setting a composite key. The
 * finder on companyKey and partitionUid matches the full key.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyPartitionKey;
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

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name  = "BSI_COMPANY_PARTITION")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMPANY_NR", property = "joinCompany", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", requiresReverseJoin = false)
}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name  = "find", propertyNames = {"companyKey", "partitionUid"})
})
public interface IBsiCompanyPartition extends IPersistenceEntity<CompanyPartitionKey> {

	@Id
	@Columns(columns = {
	@Column(name = "COMPANY_NR", nullable = false),
	@Column(name = "PARTITION_UID", nullable = false)
	})
	public CompanyPartitionKey getCompositeKey();
	public void setCompositeKey(CompanyPartitionKey compositeKey);
	
	public void setVersionId(long versionId);
	
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();
	
	@Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
	public CompanyKey getCompanyKey();

	// The named custom Hibernate type turns the column into a Uid; the column is neither
	// insertable nor updatable, so its value comes only from the composite key.
	@Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid(); 
}
