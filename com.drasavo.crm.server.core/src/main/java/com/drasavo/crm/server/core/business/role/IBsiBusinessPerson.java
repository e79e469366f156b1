/*
 * Declares the persistent entity linking a business to a person under a role, stored in table
 * BSI_BUSINESS_PERSON. One row is identified by the business number, person number and role UID
 * together. Those three columns are written only through the composite key and are read back
 * through separate read-only getters. Scout metadata adds joins to the business and person
 * entities and a finder over all three key properties.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.BusinessPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance puts subtypes in this same table. Each row type is told apart by the
 * integer DTYPE column, and this base type uses 0. The extra indexes serve lookups by role or by
 * person, which the key's leading business column would not serve.
 */
@Table(name = "BSI_BUSINESS_PERSON")
@org.eclipse.scout.rt.persistence.annotation.MetaJoins(manyToOne = {
        @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", fromColumn = "BUSINESS_NR", property = "joinBusiness"),
        @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(toEntity = com.drasavo.crm.server.core.person.IBsiPerson.class, toColumn = "PERSON_NR", fromColumn = "PERSON_NR", property = "joinPerson") },
        oneToMany = {})
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(value = { @org.eclipse.scout.rt.persistence.annotation.MetaFinder(propertyNames = { "businessKey", "personKey", "roleUid" }, name = "find") })
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class, bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue(value = "0")
@DatabaseIndexes(indexes = {
		@DatabaseIndex(name = "BSI_BUSINESS_PERSONX1", columnNames = "ROLE_UID"),
		@DatabaseIndex(name = "BSI_BUSINESS_PERSONX2", columnNames = "PERSON_NR") })

public interface IBsiBusinessPerson extends IPersistenceEntity<BusinessPersonKey> {

  // The key maps onto all three non-null columns, so the same business, person and role
  // combination can appear only once.
  @Id
  @Columns(columns = {		
          
		  @Column(nullable = false, name = "BUSINESS_NR"),          
		  @Column(nullable = false, name = "PERSON_NR"),
		  @Column(nullable = false, name = "ROLE_UID")
  	})
  public abstract BusinessPersonKey getCompositeKey();      
  public abstract void setCompositeKey(BusinessPersonKey pk);

  // The column mapping for the version sits on the getter below, not on this setter.
  public abstract void setVersionId(long versionId);
  @Column(nullable = false, name = "VERSION_ID")
  public abstract long getVersionId();
  
  // insertable=false and updatable=false keep this second mapping of BUSINESS_NR read-only, so the
  // composite key stays the only writer of the column.
  @Column(nullable = false, name = "BUSINESS_NR", insertable = false, updatable = false)
  public abstract BusinessKey getBusinessKey();
  
  
  @Column(nullable = false, name = "PERSON_NR", insertable = false, updatable = false)
  public abstract PersonKey getPersonKey();
  
  
  // The @Type annotation names a Hibernate custom type that converts ROLE_UID to a Uid. Like the
  // two getters above, this mapping is read-only.
  @Type(type = "Uid_71098")
  @Column(nullable = false, name = "ROLE_UID", insertable = false, updatable = false)
  public abstract Uid getRoleUid();

  
}
