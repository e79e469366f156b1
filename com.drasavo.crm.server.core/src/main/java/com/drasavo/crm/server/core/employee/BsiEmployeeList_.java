package com.drasavo.crm.server.core.employee;

/**
 * JPA Static metamodel for type-safe queries of table BSI_EMPLOYEE_LIST name 'BsiEmployeeList'
 */
public interface BsiEmployeeList_ {
  /**
   * @generated
   */
  String TABLE = "BsiEmployeeList";
  /**
   * property <code>attributeUid</code> of type {@link Uid}
   *
   * @generated
   */
  String attributeUid = "attributeUid";
  /**
   * property <code>attributeValueKey</code> of type {@link AttributeValueKey}
   *
   * @generated
   */
  String attributeValueKey = "attributeValueKey";
  /**
   * property <code>compositeKey</code> of type {@link EmployeeListKey}
   *
   * @generated
   */
  String compositeKey = "compositeKey";
  /**
   * property <code>itemKey</code> of type {@link EmployeeKey}
   *
   * @generated
   */
  String itemKey = "itemKey";
  /**
   * property <code>versionId</code> of type long
   *
   * @generated
   */
  String versionId = "versionId";
  /**
   * property <code>joinItem</code> of type {@link BsiEmployee}
   *
   * @generated
   */
  String joinItem = "joinItem";
}
