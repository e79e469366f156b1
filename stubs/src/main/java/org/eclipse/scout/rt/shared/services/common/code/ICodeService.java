/*
 * Stand-in for the framework's code service contract (the service that CODES asks), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import org.eclipse.scout.commons.osgi.BundleClassDescriptor;
import org.eclipse.scout.service.IService;

public interface ICodeService extends IService {

  <T extends ICodeType> T getCodeType(Class<T> type);

  <T extends ICodeType> T getCodeType(Long partitionId, Class<T> type);

  <T extends ICode> T getCode(Class<T> type);

  <T extends ICode> T getCode(Long partitionId, Class<T> type);

  ICodeType[] getCodeTypes(Class... types);

  ICodeType[] getCodeTypes(Long partitionId, Class... types);

  ICodeType findCodeTypeById(Object id);

  ICodeType findCodeTypeById(Long partitionId, Object id);

  ICodeType[] getAllCodeTypes(String classPrefix);

  ICodeType[] getAllCodeTypes(String classPrefix, Long partitionId);

  BundleClassDescriptor[] getAllCodeTypeClasses(String classPrefix);

  <T extends ICodeType> T reloadCodeType(Class<T> type);

  ICodeType<?>[] reloadCodeTypes(Class... types);
}
