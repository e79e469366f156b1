/*
 * Holds the data of a customer overview box as Scout form field data, with name and client as text
 * and role and status as Long values. Each getter returns the nested holder of the requested class
 * through getFieldByClass, and the class keeps no other state.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public abstract class AbstractCustomerOverviewBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
  public AbstractCustomerOverviewBoxData() {
  }
  public Name getName() {
    return getFieldByClass(Name.class);
  }
  public Client getClient() {
    return getFieldByClass(Client.class);
  }
  public Role getRole() {
    return getFieldByClass(Role.class);
  }
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Name() {
    }
  }
  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Client() {
    }
  }
  /**
   * Role and Status are Long here, unlike the String fields with the same names in the customer
   * info box.
   */
  public class Role extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    public Role() {
    }
  }
  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    public Status() {
    }
  }
}
