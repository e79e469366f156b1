/*
 * Lists the CRM entity kinds a workflow step can name, bound to XML as an enumeration whose XML
 * form is each constant's @XmlEnumValue string. Each constant also keeps that same string in
 * value, so value() and fromValue translate between a constant and its string without going
 * through JAXB.
 */
package com.drasavo.crm.shared.services.workflow;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "bsiCrmEntity", namespace = "http://vendor.example/crm/shared/services/workflow/model_1_0_0/")
@XmlEnum
public enum BsiCrmEntity
{

  @XmlEnumValue("Project")
  PROJECT("Project"),
  @XmlEnumValue("Person")
  PERSON("Person"),
  @XmlEnumValue("Company")
  COMPANY("Company"),
  @XmlEnumValue("Contact")
  CONTACT("Contact"),
  @XmlEnumValue("Task")
  TASK("Task"),
  @XmlEnumValue("Ticket")
  TICKET("Ticket"),
  @XmlEnumValue("Interaction")
  INTERACTION("Interaction"),
  @XmlEnumValue("Payment")
  PAYMENT("Payment"),
  @XmlEnumValue("Resource")
  RESOURCE("Resource"),
  @XmlEnumValue("ResourceMonth")
  RESOURCE_MONTH("ResourceMonth"),
  @XmlEnumValue("ResourceYear")
  RESOURCE_YEAR("ResourceYear"),
  @XmlEnumValue("Document")
  DOCUMENT("Document"),
  @XmlEnumValue("TargetPlan")
  TARGET_PLAN("TargetPlan"),
  @XmlEnumValue("InstalledBase")
  INSTALLED_BASE("InstalledBase"),
  @XmlEnumValue("Interest")
  INTEREST("Interest"),
  @XmlEnumValue("Action")
  ACTION("Action"),
  @XmlEnumValue("Campaign")
  CAMPAIGN("Campaign"),
  @XmlEnumValue("ProjectActivity")
  PROJECT_ACTIVITY("ProjectActivity"),
  @XmlEnumValue("ProjectProduct")
  PROJECT_PRODUCT("ProjectProduct"),
  @XmlEnumValue("ProjectDelivery")
  PROJECT_DELIVERY("ProjectDelivery"),
  @XmlEnumValue("Lunch")
  LUNCH("Lunch"),
  @XmlEnumValue("Course")
  COURSE("Course"),
  @XmlEnumValue("Distributor")
  DISTRIBUTOR("Distributor"),
  @XmlEnumValue("UserCode")
  USER_CODE("UserCode"),
  @XmlEnumValue("Case")
  CASE("Case"),
  @XmlEnumValue("Knowledge")
  KNOWLEDGE("Knowledge"),
  @XmlEnumValue("Team")
  TEAM("Team"),
  @XmlEnumValue("Process")
  PROCESS("Process"),
  @XmlEnumValue("Role")
  ROLE("Role"),
  @XmlEnumValue("CSVImport")
  CSV_IMPORT("CSVImport"),
  @XmlEnumValue("Address")
  ADDRESS("Address"),
  @XmlEnumValue("Portfolio")
  PORTFOLIO("Portfolio"),
  @XmlEnumValue("CapturePlan")
  CAPTURE_PLAN("CapturePlan"),
  @XmlEnumValue("Account")
  ACCOUNT("Account"),
  @XmlEnumValue("Card")
  CARD("Card"),
  @XmlEnumValue("IdentificationMethod")
  IDENTIFICATION_METHOD("IdentificationMethod"),
  @XmlEnumValue("Bundle")
  BUNDLE("Bundle");
  private final String value;

  private BsiCrmEntity(String v)
  {
    value = v;
  }

  public String value()
  {
    return value;
  }

  /**
   * Scans the constants in declaration order and returns the first whose string equals v exactly;
   * matching is case-sensitive, so "ResourceMonth" gives RESOURCE_MONTH but "resourcemonth"
   * throws.
   */
  public static BsiCrmEntity fromValue(String v)
  {
    for (BsiCrmEntity c : BsiCrmEntity.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    // Any unmatched input, including null, ends here with an IllegalArgumentException whose
    // message is v.
    throw new IllegalArgumentException(v);
  }
}
