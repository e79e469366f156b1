/*
 * Attribute code type with a fixed id and two codes. Each code is a holder class that cannot be
 * instantiated, and its only member is a Uid built from a number and this code type class.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TargetPlanCompanyAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 395225L;

  public static final class AppointmentFrequencyCode {
    public static final Uid UID = Uid.create(395228L, TargetPlanCompanyAttributeCodeType.class);

    private AppointmentFrequencyCode() {
    }
  }

  public static final class CompetitorCode {
    public static final Uid UID = Uid.create(395226L, TargetPlanCompanyAttributeCodeType.class);

    private CompetitorCode() {
    }
  }
}
