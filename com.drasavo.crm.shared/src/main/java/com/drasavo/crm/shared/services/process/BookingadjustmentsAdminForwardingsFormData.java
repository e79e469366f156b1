/*
 * Holds three Long value fields, MComplianceTeam, ComplianceGrenze and MFinanceTeam, each returned
 * by its getter through the inherited getFieldByClass lookup. Unlike the booking adjustment form
 * data, it extends AbstractFormData directly and has no bean properties.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class BookingadjustmentsAdminForwardingsFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  
  public MComplianceTeam getMComplianceTeam() {
    return getFieldByClass(MComplianceTeam.class);
  }
  
  public ComplianceGrenze getComplianceGrenze() {
    return getFieldByClass(ComplianceGrenze.class);
  }
  
  public MFinanceTeam getMFinanceTeam() {
    return getFieldByClass(MFinanceTeam.class);
  }
  
  public class MComplianceTeam extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  public class ComplianceGrenze extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  public class MFinanceTeam extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
}
