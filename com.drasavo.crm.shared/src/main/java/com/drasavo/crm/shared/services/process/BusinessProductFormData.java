/*
 * Holds two String value fields, ProductName and ProduktID, each returned by its getter through
 * getFieldByClass. ProduktID is a String, so its text is kept exactly as given, with no numeric
 * parsing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class BusinessProductFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  
  public ProductName getProductName() {
    return getFieldByClass(ProductName.class);
  }
  
  public ProduktID getProduktID() {
    return getFieldByClass(ProduktID.class);
  }
  
  public class ProductName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class ProduktID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
}
