/*
 * Holds the data of a business relation form as eight String value fields and one table field,
 * each returned by its getter through getFieldByClass. The table data, BusinessRelations, declares
 * zero columns, so its cell accessors carry no values.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class BusinessRelationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  
  public Branch getBranch() {
    return getFieldByClass(Branch.class);
  }
  
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }
  
  public ClientName getClientName() {
    return getFieldByClass(ClientName.class);
  }
  
  public Person getPerson() {
    return getFieldByClass(Person.class);
  }
  
  public TypeCode getTypeCode() {
    return getFieldByClass(TypeCode.class);
  }
  
  /**
   * Status here is a String, unlike the Long Status in BusinessProductsSearchFormData; the two are
   * separate inner classes that share only a simple name.
   */
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
  
  public BusinessUnit getBusinessUnit() {
    return getFieldByClass(BusinessUnit.class);
  }
  
  public BusinessRelations getBusinessRelations() {
    return getFieldByClass(BusinessRelations.class);
  }
  
  public ClientGroup getClientGroup() {
    return getFieldByClass(ClientGroup.class);
  }
  
  public class Branch extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Company extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class ClientName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Person extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class TypeCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Status extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class BusinessUnit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class BusinessRelations extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;
    
    /**
     * With a column count of 0, the table's rows have no cells, and the switches below match no
     * column.
     */
    @Override
    public int getColumnCount() {
      return 0;
    }
    
    /**
     * Returns null for every row and column index, since the switch has no cases.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
      }
      return null;
    }
    
    /**
     * Ignores its arguments for any row, column and value, so nothing is stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
      }
    }
  }
  
  public class ClientGroup extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
}
