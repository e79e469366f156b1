/*
 * Maps rows of BSI_EMPLOYEE_LIST, each tying one employee (ITEM_NR) to one attribute UID and one
 * attribute value, with all three columns forming the composite key. The item, attribute and value
 * getters read from the composite key, and their own columns are neither insertable nor updatable,
 * so values are written only through setCompositeKey. Single-table inheritance uses the integer
 * column DTYPE, with this class stored as 0. The static find method adds one equality condition
 * for each non-null filter, runs the query, and returns an empty list when no filter is given.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeListKey;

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

/**
 * Separate indexes on ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR support searches by attribute or by
 * value without an item number, since neither column leads the composite key.
 */
@Table(name = "BSI_EMPLOYEE_LIST")
@DatabaseIndexes(indexes =
  {
      @DatabaseIndex(name = "BSI_EMPLOYEE_LISTX1", columnNames =
      {
        "ATTRIBUTE_UID"
      }),
      @DatabaseIndex(name = "BSI_EMPLOYEE_LISTX2", columnNames =
      {
        "ATTRIBUTE_VALUE_NR"
      })
  })
@MetaFinders(
  {
    // The property names are listed in the same order as the parameters of the static find method.
    @MetaFinder(name = "find", propertyNames =
    {
      BsiEmployeeList_.itemKey, BsiEmployeeList_.attributeUid, BsiEmployeeList_.attributeValueKey
    })
  })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmployeeList extends AbstractPersistenceEntityWithCompositeKey<EmployeeListKey> implements IBsiEmployeeList {

  private static final long serialVersionUID = 1L;

  // The key spans ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR, so one employee can hold the same
  // attribute value only once.
  @Override
  @Id
  @Columns(columns =
  {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false),
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  public EmployeeListKey getCompositeKey() {
    // The value lives in the generic property store under the metamodel name; only setCompositeKey
    // writes it, which keeps the cast sound.
    return (EmployeeListKey)getPropertyImpl(BsiEmployeeList_.compositeKey);
  }

  @Override
  public void setCompositeKey(EmployeeListKey compositeKey) {
    setPropertyImpl(BsiEmployeeList_.compositeKey, compositeKey);
  }

  @Override
  @Type(type = "Uid_108198")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    // A new entity has no key yet, so this returns null instead of failing; the same guard is used
    // for the value and item getters.
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  /**
   * Property <code>Uid</code> is read-only as it mirrors the column <code>ATTRIBUTE_UID</code>
   * of table <code>BSI_EMPLOYEE_LIST</code>. To set the value use property <code>compositeKey</code>.
   */
  private void setAttributeUid(Uid uid) {
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  /**
   * Property <code>AttributeValueKey</code> is read-only as it mirrors the column <code>ATTRIBUTE_VALUE_NR</code>
   * of table <code>BSI_EMPLOYEE_LIST</code>. To set the value use property <code>compositeKey</code>.
   */
  private void setAttributeValueKey(AttributeValueKey key) {
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public EmployeeKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  /**
   * Property <code>ItemKey</code> is read-only as it mirrors the column <code>ITEM_NR</code>
   * of table <code>BSI_EMPLOYEE_LIST</code>. To set the value use property <code>compositeKey</code>.
   */
  @SuppressWarnings("unused")
  private void setItemKey(EmployeeKey key) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl(BsiEmployeeList_.versionId);
    // The primitive return type cannot carry null, so an unset version reads as 0.
    return (value != null ? value.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiEmployeeList_.versionId, versionId);
  }

  @Override
  @Transient
  public BsiEmployee getBsiItem() {
    // Without an item key there is nothing to load, so null is returned rather than passing null
    // to JPA.get.
    if (getItemKey() == null) {
      return null;
    }
    // The employee is fetched through JPA.get on each call, and this entity keeps no reference to
    // it.
    return JPA.get(BsiEmployee.class, getItemKey());
  }

  // The mapping lets queries join ITEM_NR to the employee's EMPLOYEE_NR, and the name "none" is
  // the Hibernate convention for not creating a foreign key constraint; the getter returns null,
  // so Java code reaches the employee through getBsiItem.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiEmployee getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiEmployee joinItem) {
  }

  /**
   * can be used via reflection
   */
  public static List<BsiEmployeeList> find(EmployeeKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    // Filter values go into bind variables rather than into the SQL text, and they are applied to
    // the query at the end.
    CoreBinds bindVars = new CoreBinds();
    // The entity is named by its simple class name, so the query reads from BsiEmployeeList.
    IContribution contrib = QL.select(
    	QL.col("*")
    ).from(
        BsiEmployeeList.class.getSimpleName()
    ).toContribution();
    // Each non-null filter adds one where part; for example, an item and an attribute given with a
    // null value yield two where parts.
    if (itemKeyFilter != null) {
      contrib.where(
        QL.eq(BsiEmployeeList_.itemKey, bindVars.setEmployeeKey(itemKeyFilter))
      );
    }
    if (attributeUidFilter != null) {
      contrib.where(
        QL.eq(BsiEmployeeList_.attributeUid, bindVars.setUid(attributeUidFilter))
      );
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(
          QL.eq(BsiEmployeeList_.attributeValueKey, bindVars.setAttributeValueKey(attributeValueKeyFilter))
        );
    }
    // With all three filters null there would be no condition, so an empty list is returned
    // instead of every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Bound values must be applied before list() runs the query.
    return bindVars.applyQueryParameters(JPA.createSQL92Query(BsiEmployeeList.class, contrib.toString())).list();
  }
}
