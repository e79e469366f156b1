package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.service.IService;

import java.util.Map;

/**
 * Copies property values between JAXB beans and data beans, either by an explicit name mapping or
 * by matching property names.
 */
public interface IBeanAutoMapperProcessService extends IService {
  /**
   * Converts a JaxbBean to a DataBean<br/>
   * Key: DataBean property name.<br/>
   * Value: JaxbBean property name.
   * 
   * @param jaxbBean
   * @param dataBean
   */
  void fromJaxbBeanToDataBean(Object jaxbBean, Object dataBean, Map<String, String> mapping);

  /**
   * Converts a DataBean to a JaxbBean<br/>
   * Key: DataBean property name.<br/>
   * Value: JaxbBean property name.
   * 
   * @param dataBean
   * @param jaxbBean
   */
  void fromDataBeanToJaxbBean(Object dataBean, Object jaxbBean, Map<String, String> mapping);

  /**
   * Converts a JaxbBean to a DataBean If the property names are identical.
   * 
   * @param jaxbBean
   * @param dataBean
   */
  void fromJaxbBeanToDataBean(Object jaxbBean, Object dataBean);

  /**
   * Converts a DataBean to a JaxbBean If the property names are identical.
   * 
   * @param dataBean
   * @param jaxbBean
   */
  void fromDataBeanToJaxbBean(Object dataBean, Object jaxbBean);
}
