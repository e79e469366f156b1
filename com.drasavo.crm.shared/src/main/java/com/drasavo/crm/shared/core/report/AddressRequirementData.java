/*
 * Declares no fields or methods; unlike its neighbours, it is not Serializable.
 */
package com.drasavo.crm.shared.core.report;

public class AddressRequirementData {
}
