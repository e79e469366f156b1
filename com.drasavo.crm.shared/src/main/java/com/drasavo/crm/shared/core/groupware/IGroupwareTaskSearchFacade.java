/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.drasavo.crm.shared.core.groupware;

public interface IGroupwareTaskSearchFacade {
}
