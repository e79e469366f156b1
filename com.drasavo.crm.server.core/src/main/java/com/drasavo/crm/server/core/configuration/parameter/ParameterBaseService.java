/*
 * Reads and writes configuration parameters, each stored as one database row with a string, a
 * decimal and an integer column. The type-aware methods map a Java type onto one of these columns
 * and delegate to the raw Impl methods, which choose the table from the partition: the master
 * partition uses BsiParameter, and any other partition uses BsiParameterPartition keyed by
 * parameter id plus partition. Reads pass through getParameterValueImpl, which bundles a row into
 * a ParameterValues holder. The encodings on the write path (booleans as 1/0, dates as
 * yyyyMMddHHmmss text, Uid arrays as ';'-joined numbers) mirror the ones the read path decodes.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterPartitionKey;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class ParameterBaseService extends AbstractService implements IParameterBaseService{

  /**
   * Converts the stored columns into clazz by checking types in order; a missing row gives null
   * for most types, and a type matching no branch raises ProcessingException.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {

    if (clazz==Boolean.class){
      // Booleans come from the integer column, so a stored 1 or 0 is cast to a Boolean.
      return (T)(TypeCastUtility.castValue(getNumberValueImpl(parameterId, partitionUid, Integer.class), clazz));
    }
    else if (Number.class.isAssignableFrom(clazz)) {
      return (T) getNumberValueImpl(parameterId, partitionUid, (Class<? extends Number>) clazz);
    }
    else if (clazz == Uid.class) {
      return (T) Uid.create(getNumberValueImpl(parameterId, partitionUid, Long.class), null);
    }
    else if (clazz==String.class) {
      return (T) getStringValueImpl(parameterId, partitionUid);
    }
    else if (clazz==Date.class){
      String s = getStringValueImpl(parameterId, partitionUid);
      // Uses the same pattern as storeParameterValue, so a date written as 20240131235900 reads
      // back unchanged.
      return (T)DateUtility.parse(s, "yyyyMMddHHmmss");
    }
    else if (Uid[].class.isAssignableFrom(clazz)) {

      ArrayList<Uid> result = new ArrayList<Uid>();
      String stringValue = getStringValueImpl(parameterId, partitionUid);
      // Accepts both ';' and newline as separators, so "5;7\n9" yields three Uids; entries that do
      // not cast to Long are skipped.
      for (String val : StringUtility.split(stringValue, "[;\\n]")) {
        Long keyVal = TypeCastUtility.castValue(val, Long.class);
        if (keyVal != null) {
          result.add(Uid.create(keyVal, null));
        }
      }
      // An empty or missing string gives null rather than an empty array.
      if (result.size() == 0) {
        return null;
      }
      return (T) result.toArray(new Uid[result.size()]);
    }
    else if (IDomainRootKey.class.isAssignableFrom(clazz)) {
     // domain keys expose their descriptor in a static DESCRIPTOR field
     try {
     // Reads the static DESCRIPTOR field reflectively; any failure, such as a key class without
     // that field, becomes a ProcessingException.
     IDomainKeyDescriptor keyDesc = (IDomainKeyDescriptor) clazz.getField("DESCRIPTOR").get(null);
     if (keyDesc != null) {
       // If the descriptor is null, control falls through to the exception after the branches.
       return (T) keyDesc.newInstance(new Object[] {getNumberValueImpl(parameterId, partitionUid, Long.class) });
     }
   }
   catch (Throwable t) {
     throw new ProcessingException(
           "Could not load parameter with default conversion. "
               + "Use a specific loadXXX()-method to load the parameter: "
               + parameterId + " of " + clazz.toString() + " and transform it manually");
   }
    }
    else {
      throw new ProcessingException(
            "Could not load parameter with default conversion. "
                + "Use a specific loadXXX()-method to load the parameter: "
                + parameterId + " of " + (clazz == null ? " <unkonwn class> " : clazz.toString()) + " and transform it manually");
    }
    //fall through
    throw new ProcessingException(
        "Could not load parameter with default conversion. "
            + "Use a specific loadXXX()-method to load the parameter: "
            + parameterId + " of " + (clazz == null ? " <unkonwn class> " : clazz.toString()) + " and transform it manually");

  }

  /**
   * Returns null when no row exists for the id in the chosen partition; otherwise it copies the
   * three value columns.
   */
  protected ParameterValues getParameterValueImpl(String parameterId, Uid partitionUid) throws ProcessingException {

    // This is a reference comparison, so the master table is used only when the exact
    // MasterPartitionCode.UID instance is passed in.
    if (partitionUid == PartitionCodeType.MasterPartitionCode.UID) {
      BsiParameter parameter = JPA.get(BsiParameter.class, ParameterKey.create(parameterId));
      if (parameter != null) {
        // Master rows keep their text in a LOB column, while partition rows use a plain string
        // column.
        return new ParameterValues(parameter.getValueLob(), parameter.getValueDecimal(), parameter.getValueInteger());
      }
    }
    else {
      BsiParameterPartition partitionParameter = JPA.get(BsiParameterPartition.class, ParameterPartitionKey.createEx(ParameterKey.create(parameterId), partitionUid));
      if (partitionParameter != null) {
        return new ParameterValues(partitionParameter.getValueString(), partitionParameter.getValueDecimal(), partitionParameter.getValueInteger());
      }
    }
    return null;
  }

  @Override
  public String getStringValueImpl(String parameterId, Uid partitionUid) throws ProcessingException {
    ParameterValues values = getParameterValueImpl(parameterId, partitionUid);
    if (values == null) {
      return null;
    }
    return values.getStringValue();
  }

  @Override
  public <T extends Number> T getNumberValueImpl(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    ParameterValues values = getParameterValueImpl(parameterId, partitionUid);
    if (values == null) {
      return null;
    }

    // Floating and BigDecimal targets read the decimal column; every other Number type reads the
    // integer column.
    if (clazz == Double.class || clazz == Float.class || clazz == BigDecimal.class) {
      return TypeCastUtility.castValue(values.getDecimalValue(), clazz);
    }
    return TypeCastUtility.castValue(values.getLongValue(), clazz);

  }

  /**
   * Puts the value into exactly one of the three columns and leaves the other two null; a null
   * value leaves all three null.
   */
  @Override
  public void storeParameterValue(AbstractSqlParameter<?> param, Uid partitionUid, Object value) throws ProcessingException {

    String stringValue = null;
    BigDecimal decimalValue = null;
    Long longValue = null;

    if (value != null) {

      // The target type is the generic argument of the parameter's class, not the runtime type of
      // value.
      Class<?> clazz = TypeCastUtility.getGenericsParameterClass(param.getClass(), AbstractSqlParameter.class);
      if (clazz == Boolean.class) {
        // Booleans are stored as 1 or 0 in the integer column, which getParameterValue casts back.
        longValue = ((Boolean) value) ? 1l : 0l;
      }
      else if (Uid[].class.isAssignableFrom(clazz)) {
        Uid[] valueUid = (Uid[]) value;
        Long[] longValues = new Long[valueUid.length];
        for (int i = 0; i < valueUid.length; i++) {
          longValues[i] = DomainUtility.valueOf(valueUid[i]);
        }
        // For example, Uids with values 5 and 7 are stored as "5;7", and an empty array is stored
        // as null.
        stringValue = StringUtility.join(";", longValues);
        if (stringValue.trim().length() == 0) {
          stringValue = null;
        }
      }
      else if (Number.class.isAssignableFrom(clazz)) {
        if (clazz == Double.class || clazz == Float.class || clazz == BigDecimal.class) {
          decimalValue = TypeCastUtility.castValue(value, BigDecimal.class);
        }
        else {
          longValue = TypeCastUtility.castValue(value, Long.class);
        }
      }
      else if (clazz == Uid.class) {
        longValue = DomainUtility.valueOf((Uid) value);
      }
      else if (clazz == String.class) {
        stringValue = (String) value;
      }
      else if (clazz == Date.class) {
        Date date = (Date) value;
        stringValue = DateUtility.format(date, "yyyyMMddHHmmss");
      }
      else if (value instanceof IDomainRootKey) {
        longValue = ((IDomainRootKey) value).unwrap();
       }
      else {
        throw new ProcessingException("Expected the storable value to be one of Long, String, or Double, but was: " + clazz.getSimpleName());
      }
    }

    storeParameterValueImpl(param.getId(), partitionUid, stringValue, decimalValue, longValue);
  }

  /**
   * Overwrites all three columns at once, so a column not passed in is cleared.
   */
  @Override
  public void storeParameterValueImpl(String parameterId, Uid partitionUid, String stringValue, BigDecimal decimalValue, Long longValue) throws ProcessingException {

    // A master row is created if it is missing and is kept even when all values are null.
    if (partitionUid == PartitionCodeType.MasterPartitionCode.UID) {
      BsiParameter parameter = JPA.get(BsiParameter.class, ParameterKey.create(parameterId));
      if (parameter == null) {
        parameter = ServerDomainRegistry.newJPAEntity(BsiParameter.class);
        parameter.setKey(ParameterKey.create(parameterId));
        JPA.persist(parameter);
      }
      parameter.setValueDecimal(decimalValue);
      parameter.setValueInteger(longValue);
      parameter.setValueLob(stringValue);
    }
    else {
      BsiParameterPartition partitionParameter = JPA.get(BsiParameterPartition.class, ParameterPartitionKey.createEx(ParameterKey.create(parameterId), partitionUid));
      // A partition row whose values are all null is deleted, so reads for that partition then
      // return null.
      if (stringValue == null && longValue == null && decimalValue == null) {
        if (partitionParameter != null) {
          JPA.delete(partitionParameter);
        }
        return; // nothing more to do
      }
      if (partitionParameter == null) {
        partitionParameter = ServerDomainRegistry.newJPAEntity(BsiParameterPartition.class);
        // The new row gets the same composite key that the lookup above used, so later lookups
        // find it.
        partitionParameter.setCompositeKey(ParameterPartitionKey.createEx(ParameterKey.create(parameterId), partitionUid));
        JPA.persist(partitionParameter);
      }
      partitionParameter.setValueDecimal(decimalValue);
      partitionParameter.setValueInteger(longValue);
      partitionParameter.setValueString(stringValue);
    }
  }

  /**
   * Holds one row's three column values, whichever table they came from.
   */
  protected static class ParameterValues {

    private String m_stringValue;
    private BigDecimal m_decimalValue;
    private Long m_longValue;

    ParameterValues(String stringValue, BigDecimal decimalValue, Long longValue) {
      m_stringValue = stringValue;
      m_decimalValue = decimalValue;
      m_longValue = longValue;
    }

    public String getStringValue() {
      return m_stringValue;
    }

    public BigDecimal getDecimalValue() {
      return m_decimalValue;
    }

    public Long getLongValue() {
      return m_longValue;
    }
  }
}
