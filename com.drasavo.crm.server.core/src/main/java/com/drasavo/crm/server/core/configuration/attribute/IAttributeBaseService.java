package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Server-side access to attribute beans and their stored values, per domain object.
 */
public interface IAttributeBaseService extends IServerService {

  /**
   * Load a single AttributeBean of the domain object. This is also applied to an AttributeFormData.
   * <p>
   * The type of the domain object determines the type of the AttributeBean instance and the contained attributes.
   * <p>
   * The loaded AttributeBean is added to the specified formData definition.
   * <p>
   * The attributeUid is specified in the AttributeFormData.
   * <p>
   * Loads always all values.
   * 
   * @param domainKey
   * @param formData
   * @throws ProcessingException
   */
  void loadAttributeBean(IDomainKey domainKey, AbstractFormData formData) throws ProcessingException;

  /**
   * Load all AttributeBeans of the matching context of the specified domain object.
   * 
   * @param domainKey
   * @param withValues
   *          might be false for performance reason
   * @return list can be empty, never null.
   * @throws ProcessingException
   */
  AttributeBean[] loadAllAttributeBeans(IDomainKey domainKey, boolean withValues) throws ProcessingException;

  /**
   * Load only the defined AttributeBeans of the specified domain object.
   * 
   * @param domainKey
   * @param withValues
   *          might be false for performance reason
   * @param attributeCodes
   * @return list can be empty, never null.
   * @throws ProcessingException
   */
  AttributeBean[] loadAttributeBeans(IDomainKey domainKey, boolean withValues, IAttributeCode... attributeCodes) throws ProcessingException;

  /**
   * Store the values of the AttributeBeans of the domain object. This is also applied to AttributeFormData.
   * <p>
   * The type of the domain object determines the type of the AttributeBean instance and the contained attributes.
   * <p>
   * The attributeUid is specified in the AttributeFormData.
   * <p>
   * Stores always all values.
   * 
   * @param domainKey
   * @param formData
   * @throws ProcessingException
   */
  void storeAttributeBeanValues(IDomainKey domainKey, AbstractFormData formData) throws ProcessingException;

  /**
   * Remove all value entries of the specified domain object.
   * 
   * @param domainKey
   * @throws ProcessingException
   */
  <T extends IDomainKey> int remove(T domainKey) throws ProcessingException;

  /**
   * Store all values of a simple AttributeBean of the domain object.
   * 
   * @param domainKey
   * @param attributeBean
   *          the attributeUid is specified in the AttributeBean attribute
   *          <code>AttributeUtility.ATTRIBUTE_NAME_METADATA</code>
   * @throws ProcessingException
   */
  <T extends IDomainKey> void storeAttributeBean(T domainKey, AttributeBean attributeBean) throws ProcessingException;

  /**
   * Resolves string display text fields.
   * 
   * @param capturePlanAttributeUid
   * @param attributeBeans
   * @throws ProcessingException
   */
  void resolveDisplayText(Uid capturePlanAttributeUid, AttributeBean... attributeBeans) throws ProcessingException;

}
