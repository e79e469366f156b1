/*
 * Maps rows of a read-only database view that lists, for each business, the persons and companies
 * attached to it together with a role uid. The view's SELECT unions two source tables. Each branch
 * stamps its rows with its own constant item type and legal entity type, so a row's origin is part
 * of its five-part key. Business key, legal entity key and role uid are read out of that composite
 * key, and none of their columns is insertable or updatable. A static finder queries by business
 * key, role uid or both.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.IBusinessLegalEntityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * Hibernate treats the entity as immutable. The DatabaseView annotation lists the view's six
 * columns and the SELECT behind it, where both branches set DTYPE to 0 to match the discriminator
 * value below. Synchronize names the two source tables, so Hibernate flushes pending changes to
 * them before querying this view.
 */
@Immutable()
@DatabaseView(
    columns = { 
        "DTYPE", 
        "ITEM_TYPE_ID", 
        "BUSINESS_NR", 
        "LEGAL_ENTITY_TYPE_ID", 
        "LEGAL_ENTITY_KEY0_NR", 
        "ROLE_UID" 
        },
    sqlSelect = "SELECT 0 DTYPE,  106352 ITEM_TYPE_ID, BP.BUSINESS_NR BUSINESS_NR, 318596 LEGAL_ENTITY_TYPE_ID, BP.PERSON_NR LEGAL_ENTITY_KEY0_NR, BP.ROLE_UID ROLE_UID FROM BSI_BUSINESS_PERSON BP WHERE 1=1 UNION ALL SELECT 0 DTYPE,  106351 ITEM_TYPE_ID, BC.BUSINESS_NR BUSINESS_NR, 318594 LEGAL_ENTITY_TYPE_ID, BC.COMPANY_NR LEGAL_ENTITY_KEY0_NR, BC.ROLE_UID FROM BSI_BUSINESS_COMPANY BC WHERE 1=1") 
@Table(name = "BSI_BUSINESS_ROLE_VIEW")
@Synchronize ({
"BSI_BUSINESS_PERSON",
"BSI_BUSINESS_COMPANY"})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {BsiBusinessRoleView_.businessKey, BsiBusinessRoleView_.roleUid}),})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity()
public class BsiBusinessRoleView extends AbstractPersistenceEntityWithCompositeKey<IBusinessLegalEntityKey> implements IBsiBusinessRoleView {

  private static final long serialVersionUID = 1L;

  /**
   * composite key columns
   **/
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "ITEM_TYPE_ID", nullable = false), 
          @Column(name = "BUSINESS_NR", nullable = false), 
          @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false), 
          @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false), 
          @Column(name = "ROLE_UID", nullable = false)})
  @ColumnPropertyNames(value = {
      "typeId", 
      "key0", 
      "key1", 
      "key2", 
      "key3"})
  @Type(type = "DynamicDomainKey4")
  public IBusinessLegalEntityKey getCompositeKey() {
    // The five key columns pair in order with the key properties typeId, key0, key1, key2 and
    // key3, so typeId holds ITEM_TYPE_ID and key3 holds ROLE_UID; this returns null until a key is
    // set.
    return (IBusinessLegalEntityKey) getPropertyImpl(BsiBusinessRoleView_.compositeKey);
  }

  @Override
  public void setCompositeKey(IBusinessLegalEntityKey compositeKey) {
    setPropertyImpl(BsiBusinessRoleView_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getBusinessKey() {
    // Null-safe read of the business part of the composite key.
    return (getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null);
  }

  // Has no body; the entity is immutable and the value comes only from the composite key.
  private void setBusinessKey(BusinessKey businessKey) {
    //set using composite key implementation
  }

  // Reuses two of the key columns, LEGAL_ENTITY_TYPE_ID as typeId and LEGAL_ENTITY_KEY0_NR as
  // key0, so the key names a person or a company depending on which branch of the view produced
  // the row.
  @Override
  @Columns(
      columns = {
          @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, insertable = false, updatable = false), 
          @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames(value = {
      "typeId", 
      "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILegalEntityKey getLegalEntityKey() {
    return (getCompositeKey() != null ? getCompositeKey().getLegalEntityKey() : null);
  }

  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    //set using composite key implementation
  }

  @Override
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRoleUid() {
    return (getCompositeKey() != null ? getCompositeKey().getRoleUid() : null);
  }

  private void setRoleUid(Uid roleUid) {
    //set using composite key implementation
  }

  /**
   * meta finders
   **/
  public static List<BsiBusinessRoleView> find(final BusinessKey businessKeyFilter, final Uid roleUidFilter) {
    // Each non-null filter binds its value and adds one equality condition on the view's
    // properties.
    final CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBusinessRoleView").toContribution();
    if (businessKeyFilter != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKeyFilter)));
    }
    if (roleUidFilter != null) {
      contrib.where(QL.eq("roleUid", binds.setUid(roleUidFilter)));
    }
    // No filters means no condition, so an empty list is returned instead of reading the whole
    // view; find(businessKey, null) returns every person and company role row of that business.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessRoleView.class, contrib.toString())).list();
  }
}
