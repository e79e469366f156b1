/*
 * Hibernate result transformer that turns each query row into a stage-2 entity, or into a bad-row
 * entity when any property fails to convert. Bean introspection for the three stage bean types is
 * done once in the constructor. For each row, matching properties are first copied from the
 * stage-1 bean in tuple[0] and then overridden by aliased columns. transformValue applies the
 * annotations on the stage-2 getter: source mappings, null and mandatory checks, a column length
 * check, date parsing and a final type cast. A conversion failure does not stop the row;
 * getFilledBadTableBean lazily creates the bad bean and records the error message beside the
 * stage-1 data.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import javax.persistence.Column;

import org.eclipse.scout.commons.BeanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.beans.FastBeanInfo;
import org.eclipse.scout.commons.beans.FastPropertyDescriptor;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.PropertyNotFoundException;
import org.hibernate.transform.BasicTransformerAdapter;

public class S1S2ResultTransformer<S1B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage1Bean, S2B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage2Bean, SBB extends AbstractPersistenceEntityWithCompositeKey<?> & IStageBadBean>
    extends BasicTransformerAdapter {
  private static final long serialVersionUID = 1L;
  /**
   * Properties of AbstractPersistenceEntityWithCompositeKey and its supertypes are left out of
   * these maps, so they are never copied.
   */
  private final FastBeanInfo m_s1BeanInfo;
  private final FastBeanInfo m_s2BeanInfo;
  private final FastBeanInfo m_badBeanInfo;
  private final Class<? extends S1B> m_stage1BeanType;
  private final Class<? extends S2B> m_stage2BeanType;
  private final Class<? extends SBB> m_stageBadBeanType;
  /**
   * Supplies the stage bean classes and the preloaded value mappings used in transformValue.
   */
  private final AbstractInterfacesProcessor<S1B, S2B, SBB> m_interfacesProcessor;

  public S1S2ResultTransformer(AbstractInterfacesProcessor<S1B, S2B, SBB> interfacesProcessor) {
    m_interfacesProcessor = interfacesProcessor;
    m_stage1BeanType = interfacesProcessor.getStage1BeanClass();
    m_stage2BeanType = interfacesProcessor.getStage2BeanClass();
    m_stageBadBeanType = interfacesProcessor.getStageBadBeanClass();
    m_s1BeanInfo = BeanUtility.getFastBeanInfo(m_stage1BeanType, AbstractPersistenceEntityWithCompositeKey.class);
    m_s2BeanInfo = BeanUtility.getFastBeanInfo(m_stage2BeanType, AbstractPersistenceEntityWithCompositeKey.class);
    m_badBeanInfo = BeanUtility.getFastBeanInfo(m_stageBadBeanType, AbstractPersistenceEntityWithCompositeKey.class);
  }

  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    @SuppressWarnings("unchecked")
    S2B s2b = ServerDomainRegistry.newJPAEntity(m_stage2BeanType);
    // Stays null until the first conversion error; whether it is set decides what the row becomes.
    SBB sbb = null;

    Map<String, FastPropertyDescriptor> propertyDescriptorMap = m_s1BeanInfo.getPropertyDescriptorMap();
    // Stage-1 properties with no stage-2 counterpart, or only a read-only one, are skipped.
    for (String propertyName : propertyDescriptorMap.keySet()) {
      try {
        FastPropertyDescriptor s2Descriptor = m_s2BeanInfo.getPropertyDescriptor(propertyName);
        Method writeMethod = s2Descriptor != null ? s2Descriptor.getWriteMethod() : null;
        if (writeMethod != null) {
          // tuple[0] must be an S1B instance; otherwise invoke fails, and that failure is recorded
          // on the bad bean.
          Object value = m_s1BeanInfo.getPropertyDescriptor(propertyName).getReadMethod().invoke(tuple[0]);
          writeMethod.invoke(s2b, transformValue(propertyName, value, m_s2BeanInfo.getPropertyDescriptor(propertyName).getPropertyType()));
        }
      }
      catch (PropertyNotFoundException e) {
        //nop
      }
      catch (Exception e) {
        // The loop goes on after an error, so several failing properties all end up on the same
        // bad bean.
        sbb = getFilledBadTableBean(tuple[0], sbb, propertyName, e.getMessage());
      }
    }
    // Aliased columns are applied after the stage-1 copy and win over it for the same property;
    // null aliases are skipped.
    for (int i = 0; i < aliases.length; i++) {
      String alias = aliases[i];
      if (alias != null) {
        try {
          // An alias with no stage-2 property gives a null descriptor, and the resulting
          // NullPointerException is ignored.
          FastPropertyDescriptor propertyDescriptor = m_s2BeanInfo.getPropertyDescriptor(aliases[i]);
          propertyDescriptor.getWriteMethod().invoke(s2b, transformValue(aliases[i], tuple[i], propertyDescriptor.getPropertyType()));
        }
        catch (PropertyNotFoundException e) {
          //nop
        }
        catch (NullPointerException e) {
          //nop
        }
        catch (Exception e) {
          sbb = getFilledBadTableBean(tuple[0], sbb, aliases[i], e.getMessage());
        }
      }
    }
    return sbb == null ? s2b : sbb;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected Object transformValue(String propertyName, Object selectedValue, Class<?> targetType) throws Exception {
    // All annotations are read from the stage-2 getter, not from the setter or the stage-1 bean.
    Method readMethod = m_s2BeanInfo.getPropertyDescriptor(propertyName).getReadMethod();

    InterfacesSourceMapping sourceMappingAnnotation = readMethod.getAnnotation(InterfacesSourceMapping.class);
    InterfacesTarget targetAnnotation = readMethod.getAnnotation(InterfacesTarget.class);
    if (sourceMappingAnnotation != null) {
      IAttributeMappingDefinition amd = AttributeMappingDefinitionFactory.create(AttributeMappingKey.create(sourceMappingAnnotation.objectTypeId()));
      // The preloaded mappings are keyed by the getter and map raw source values to
      // AttributeValueKey instances.
      if (m_interfacesProcessor.getPreloadedMappings().containsKey(readMethod)) {
        // A null value is rejected for a primary key; for other properties it becomes null, unless
        // the column is mandatory, or else the configured default lookup key when one differs from
        // the sentinel.
        if (selectedValue == null) {
          if (sourceMappingAnnotation.isPrimaryKey()) {
            throw new Exception("Cannot insert NULL value into a primary key column");
          }
          else if (sourceMappingAnnotation.defaultLookupValue() == AbstractInterfacesProcessor.DEFAULT_DEFAULT_LOOKUP_VALUE_KEY.unwrap()) {
            if (targetAnnotation != null && targetAnnotation.isMandatory()) {
              throw new Exception("Cannot insert NULL value into a mandatory column");
            }
            return null;
          }
          else {
            return amd.createDomainKey(AttributeValueKey.create(sourceMappingAnnotation.defaultLookupValue()));
          }
        }
        else {
          // An unmapped source value fails; for example "XYZ" gives "The value 'XYZ' could not be
          // mapped to a CRM id", and that message is stored on the bad bean.
          Object value = m_interfacesProcessor.getPreloadedMappings().get(readMethod).get(selectedValue);
          if (value == null) {
            throw new Exception("The value '" + selectedValue + "' could not be mapped to a CRM id");
          }
          return amd.createDomainKey((AttributeValueKey) value);
        }

      }
      else {
        // Without preloaded mappings, the query is expected to deliver an AttributeValueKey
        // already; NULL_KEY is handled like a null value above.
        if (selectedValue instanceof AttributeValueKey) {
          AttributeValueKey valueKey = (AttributeValueKey) selectedValue;
          if (!valueKey.equals(AbstractInterfacesProcessor.NULL_KEY)) {
            return amd.createDomainKey(valueKey);
          }
          else {
            if (sourceMappingAnnotation.isPrimaryKey()) {
              throw new Exception("Cannot insert NULL value into a primary key column");
            }
            else if (sourceMappingAnnotation.defaultLookupValue() == AbstractInterfacesProcessor.DEFAULT_DEFAULT_LOOKUP_VALUE_KEY.unwrap()) {
              if (targetAnnotation != null && targetAnnotation.isMandatory()) {
                throw new Exception("Cannot insert NULL value into a mandatory column");
              }
              return null;
            }
            else {
              return amd.createDomainKey(AttributeValueKey.create(sourceMappingAnnotation.defaultLookupValue()));
            }
          }
        }
        else {
          // A non-null value that is not a key falls through to the generic conversion below.
          if (selectedValue == null) {
            throw new Exception("The value could not be mapped to a CRM id");
          }
        }
      }
    }
    // Reached for properties without a source mapping, and for non-null values that are not keys.
    if (selectedValue == null) {
      if (targetAnnotation != null && targetAnnotation.isMandatory()) {
        throw new Exception("Cannot insert NULL value into a mandatory column");
      }
      return null;
    }

    Column colAnnontaion = readMethod.getAnnotation(Column.class);
    // For example, a String of 51 characters fails against @Column(length = 50).
    if (colAnnontaion != null && selectedValue instanceof String && colAnnontaion.length() < ((String) selectedValue).length()) {
      throw new Exception("The string value is to long");
    }

    InterfacesInternal formatAnnotation = readMethod.getAnnotation(InterfacesInternal.class);
    // The format is used only for Date targets; every other type goes through the plain cast.
    if ((formatAnnotation != null) && StringUtility.hasText(formatAnnotation.format())) {
      if (targetType == Date.class) {
        return DateUtility.parse(selectedValue.toString(), formatAnnotation.format());
      }

    }
    return TypeCastUtility.castValue(selectedValue, targetType);
  }

  protected SBB getFilledBadTableBean(Object s1b, SBB sbb, String exceptionPropertyName, String errorMessage) {
    if (sbb == null) {
      // Created only once per row, with the raw stage-1 values copied over so the bad row keeps
      // the source data; copy failures are ignored.
      sbb = ServerDomainRegistry.newJPAEntity(m_stageBadBeanType);

      Map<String, FastPropertyDescriptor> propertyDescriptorMap = m_s1BeanInfo.getPropertyDescriptorMap();
      for (String propertyName : propertyDescriptorMap.keySet()) {
        try {
          m_badBeanInfo.getPropertyDescriptor(propertyName).getWriteMethod().invoke(sbb, m_s1BeanInfo.getPropertyDescriptor(propertyName).getReadMethod().invoke(s1b));
        }
        catch (Exception e) {
          //nop
        }
      }
    }
    try {
      // The message goes into the property named after the failing one plus "Exception" (for
      // "name" that is "nameException"), cut to 250 characters. A later error on the same property
      // overwrites it, and a missing property is ignored.
      m_badBeanInfo.getPropertyDescriptor(exceptionPropertyName + "Exception").getWriteMethod().invoke(sbb, StringUtility.substring(errorMessage, 0, 250));
    }
    catch (Exception e) {
      //nop
    }
    return sbb;
  }

}
