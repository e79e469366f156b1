/*
 * Stand-in for the framework's code service contract (the service that CODES asks), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import org.eclipse.scout.service.IService;

public interface ICodeService extends IService {

  <T extends ICodeType> T getCodeType(Class<T> type);

  ICodeType findCodeTypeById(Object id);

  ICodeType[] getAllCodeTypes(String classPrefix);

  <T extends ICodeType> T reloadCodeType(Class<T> type);

  ICodeType<?>[] reloadCodeTypes(Class... types);
}
