/*
 * Base of parameters whose value is read from the parameter table. The constructor loads the value
 * once for the current partition through IParameterProcessService, choosing the typed getter from
 * the class's type argument T. The value is final, so an instance keeps what it read at creation.
 * formatValue turns a value into display text.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

/**
 * Parameter stored in the parameter table. Subclasses declare <code>public static final String ID</code>;
 * the value (of the type argument T) is read on creation for the current partition.
 */
public abstract class AbstractSqlParameter<T> implements IParameter<T, String> {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractSqlParameter.class);

  private final T m_value;

  /**
   * Calls loadValue and getId during construction, before subclass field initializers run, so
   * overrides of those methods must not use subclass instance fields. A ProcessingException is
   * logged and leaves the value null; other runtime exceptions propagate out of the constructor.
   */
  public AbstractSqlParameter() {
    T value = null;
    try {
      value = loadValue(PartitionUid.get());
    }
    catch (ProcessingException e) {
      LOG.error("failed loading parameter " + getId(), e);
    }
    m_value = value;
  }

  @Override
  public String getId() {
    return CoreUtility.getParameterId(getClass());
  }

  @Override
  public T getValue() {
    return m_value;
  }

  protected String getConfiguredDescription() {
    return getId();
  }

  @Override
  public String getDescription() {
    return getConfiguredDescription();
  }

  @Override
  public String getDisplayText() {
    return formatValue(getValue());
  }

  /**
   * @return the value for display
   */
  public String formatValue(Object value) {
    if (value == null) {
      return null;
    }
    if (value instanceof Uid) {
      return CoreUtility.getCodeText((Uid) value);
    }
    // Uids show their code text, and arrays are joined with a comma. For example, two uids whose
    // texts are "Red" and "Blue" give "Red, Blue".
    if (value instanceof Uid[]) {
      StringBuilder sb = new StringBuilder();
      for (Uid uid : (Uid[]) value) {
        if (sb.length() > 0) {
          sb.append(", ");
        }
        sb.append(CoreUtility.getCodeText(uid));
      }
      return sb.toString();
    }
    if (value instanceof Date) {
      // Formatted in the default locale's date-time style, so the text differs between locales.
      return DateFormat.getDateTimeInstance().format((Date) value);
    }
    return value.toString();
  }

  /**
   * @return the type argument T of the parameter class
   */
  protected Class<?> getValueType() {
    // Walks up from the runtime class to the class that directly extends AbstractSqlParameter. For
    // FooParameter extends AbstractSqlParameter<Integer>, it returns Integer.class; for List<Uid>,
    // it returns the raw List.class. If T is still a type variable at that level, it returns
    // Object.class, which loadValue rejects.
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
      Type t = c.getGenericSuperclass();
      if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == AbstractSqlParameter.class) {
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
          arg = ((ParameterizedType) arg).getRawType();
        }
        return arg instanceof Class ? (Class<?>) arg : Object.class;
      }
    }
    return Object.class;
  }

  /**
   * @return the value stored for the partition, read from the parameter table (not from the cache)
   */
  public T loadValueForPartition(Uid partitionUid) throws ProcessingException {
    return loadValue(partitionUid);
  }

  @SuppressWarnings("unchecked")
  protected T loadValue(Uid partitionUid) throws ProcessingException {
    IParameterProcessService svc = SERVICES.getService(IParameterProcessService.class);
    // Without the service registered, the value is null rather than an error.
    if (svc == null) {
      return null;
    }
    Class<?> type = getValueType();
    String id = getId();
    // Any Number subclass, such as Integer or Double, goes to the number getter with that exact
    // class.
    if (type == Boolean.class) {
      return (T) svc.getBooleanParameterValue(id, partitionUid);
    }
    if (Number.class.isAssignableFrom(type)) {
      return (T) svc.getNumberParameterValue(id, partitionUid, (Class<? extends Number>) type);
    }
    if (type == String.class) {
      return (T) svc.getStringParameterValue(id, partitionUid);
    }
    if (type == Date.class) {
      return (T) svc.getDateParameterValue(id, partitionUid);
    }
    if (type == Uid[].class) {
      return (T) svc.getUidArrayParameterValue(id, partitionUid);
    }
    if (type == Uid.class) {
      // Uid parameters are read as a Long number and wrapped with Uid.create, with null passed as
      // the second argument.
      return (T) Uid.create(svc.getNumberParameterValue(id, partitionUid, Long.class), (Long) null);
    }
    // Root keys are rebuilt from a stored Long through the descriptor registered for the type. A
    // missing descriptor or value yields null.
    if (IDomainRootKey.class.isAssignableFrom(type)) {
      IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(type);
      Long v = svc.getNumberParameterValue(id, partitionUid, Long.class);
      return desc != null && v != null ? (T) desc.newInstance(v) : null;
    }
    // Reached for any other T. The constructor catches this exception and logs it, leaving the
    // value null.
    throw new ProcessingException("unsupported parameter type " + type + " of " + getClass().getName());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + getId() + "=" + m_value + "]";
  }
}
