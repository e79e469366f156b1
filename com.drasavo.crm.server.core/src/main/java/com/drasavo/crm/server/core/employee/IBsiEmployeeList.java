/*
 * Maps BSI_EMPLOYEE_LIST, which assigns attribute values to employees. Each row links an employee
 * in ITEM_NR to an attribute UID and an attribute value key, and these three columns together form
 * the composite key. It implements the IBsiList contract typed for employees and declares a finder
 * over the same three properties.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.EmployeeListKey;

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
 * ITEM_NR leads the composite primary key, so the two extra indexes serve lookups by attribute or
 * by value that don't start from an employee. The finder find is declared over exactly the three
 * key properties, and the single many-to-one join resolves ITEM_NR to the employee.
 */
@Table(name = "BSI_EMPLOYEE_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_EMPLOYEE_LISTX1", columnNames = {"ATTRIBUTE_UID"}), 
    @DatabaseIndex(name = "BSI_EMPLOYEE_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})
})
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR", property = "joinItem") }, oneToMany = {})
@MetaFinders({@MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" })})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmployeeList extends
    IPersistenceEntity<EmployeeListKey>,
    IBsiList<EmployeeKey, BsiEmployee, EmployeeListKey> {
  // The composite key is the only mapping that writes these three columns, so a row repeating an
  // existing employee, attribute and value breaks the primary key.
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  EmployeeListKey getCompositeKey();

  void setCompositeKey(EmployeeListKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The key columns are mapped a second time here as read-only, because JPA allows only one
  // writable mapping per column. Their values change through setCompositeKey, not through these
  // getters.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  EmployeeKey getItemKey();

  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  @Type(type = "Uid_108198")
  Uid getAttributeUid();

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  AttributeValueKey getAttributeValueKey();
  
}
