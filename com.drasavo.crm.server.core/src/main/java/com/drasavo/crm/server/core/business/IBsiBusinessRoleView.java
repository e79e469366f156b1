/*
 * Maps the database view BSI_BUSINESS_ROLE_VIEW as an immutable JPA entity. The view unions the
 * role rows that link businesses to persons with those that link businesses to companies, so a
 * business's roles can be read in one shape whoever holds them. Each branch stamps fixed
 * ITEM_TYPE_ID and LEGAL_ENTITY_TYPE_ID numbers and puts the person or company number into
 * LEGAL_ENTITY_KEY0_NR. Synchronize names both source tables, so Hibernate flushes pending changes
 * to them before it queries this entity. The finder find looks rows up by businessKey and roleUid.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.IBusinessLegalEntityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * The view's column list must follow the SELECT order. Both branches emit DTYPE 0, matching the
 * discriminator value, so every row maps to this type. UNION ALL keeps any duplicate rows from the
 * two tables.
 */
@Immutable
@DatabaseView(columns = { "DTYPE", "ITEM_TYPE_ID", "BUSINESS_NR", "LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR", "ROLE_UID" }, sqlSelect = "SELECT 0 DTYPE,  106352 ITEM_TYPE_ID, BP.BUSINESS_NR BUSINESS_NR, 318596 LEGAL_ENTITY_TYPE_ID, BP.PERSON_NR LEGAL_ENTITY_KEY0_NR, BP.ROLE_UID ROLE_UID FROM BSI_BUSINESS_PERSON BP WHERE 1=1 UNION ALL SELECT 0 DTYPE,  106351 ITEM_TYPE_ID, BC.BUSINESS_NR BUSINESS_NR, 318594 LEGAL_ENTITY_TYPE_ID, BC.COMPANY_NR LEGAL_ENTITY_KEY0_NR, BC.ROLE_UID FROM BSI_BUSINESS_COMPANY BC WHERE 1=1")
@Table(name = "BSI_BUSINESS_ROLE_VIEW")
@Synchronize(value = { "BSI_BUSINESS_PERSON", "BSI_BUSINESS_COMPANY" })
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "businessKey", "roleUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBusinessRoleView extends IPersistenceEntity<IBusinessLegalEntityKey> {

  // The five key columns fill the DynamicDomainKey4 properties in order. For a person-branch row,
  // typeId holds its fixed ITEM_TYPE_ID, key0 the business number, key1 its fixed
  // LEGAL_ENTITY_TYPE_ID, key2 the person number and key3 the role.
  @Id
  @Columns(columns = { @Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "BUSINESS_NR", nullable = false), @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false) })
  @ColumnPropertyNames(value = { "typeId", "key0", "key1", "key2", "key3" })
  @Type(type = "DynamicDomainKey4")
  IBusinessLegalEntityKey getCompositeKey();

  void setCompositeKey(IBusinessLegalEntityKey key);

  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  // Persons and companies share LEGAL_ENTITY_KEY0_NR. typeId, read from LEGAL_ENTITY_TYPE_ID, is
  // what tells whether key0 is a person number or a company number.
  @Columns(columns = { @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, insertable = false, updatable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, insertable = false, updatable = false) })
  @ColumnPropertyNames(value = { "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getLegalEntityKey();

  // ROLE_UID comes from the person or company link row, depending on the branch.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  Uid getRoleUid();
}
