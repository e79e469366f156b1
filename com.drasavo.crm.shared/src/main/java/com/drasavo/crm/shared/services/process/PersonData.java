/*
 * Declares PersonData as an empty class with no members.
 */
package com.drasavo.crm.shared.services.process;

public class PersonData {
}
