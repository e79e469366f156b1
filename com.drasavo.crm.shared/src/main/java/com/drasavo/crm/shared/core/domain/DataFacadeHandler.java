package com.drasavo.crm.shared.core.domain;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * Backs a facade interface with a data object (form data, table data, bean): a getter getX/isX returns
 * the value of the data's field or property X (getX().getValue(), getXProperty().getValue()) or the
 * data's own getX() (as it is where it is of the getter's type, e.g. a key or bean with a value of its own); a setter
 * setX sets it the same way. A property XUid or XKey (XUids) that the data does not hold stands
 * for its field X (e.g. getCountryUid for the field Country that holds the country's uid), so does a property X followed
 * by the name of its value type (setInChargeOfPersonKey(PersonKey) for the field InChargeOf), and a property X that
 * the data holds as a box XBox (getState for the field StateBox) or in one of its boxes (setProcessUid for the field
 * Process of the box Processes). A property OldX is the old value of the field X (setOldCustomerKey for the old value
 * of the field Customer).
 * <p>
 * A getter of a facade type (or an array of one) returns a facade over the value: a property XItems stands for the
 * table XTable, for the items of a group box's table (TextblockSharingTemplateItems for the TemplateTable of the
 * TextblockSharingGroupBox) or for the XTable of a box (AddressItems for the AddressTable of the AddressesBox); the
 * Items of a table are its rows. A method that names an item (addItem, removeItem, clearItems) is the data's method
 * that names a row (addRow, removeRow, clearRows), one that names the items of a property (clearTemplateReferenceItems)
 * is that method of the property's table; a facade argument stands for its data.
 */
class DataFacadeHandler implements InvocationHandler {
  private final Object m_data;

  DataFacadeHandler(Object data) {
    m_data = data;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    String name = method.getName();
    int argc = args == null ? 0 : args.length;
    // The Object methods use proxy identity, so two facades over the same data are not equal;
    // toString shows the data.
    if (method.getDeclaringClass() == Object.class) {
      if ("equals".equals(name)) {
        return proxy == args[0];
      }
      if ("hashCode".equals(name)) {
        return System.identityHashCode(proxy);
      }
      return "Facade[" + m_data + "]";
    }
    try {
      // A getter takes no arguments; get is checked before is, and its prefix is 3 letters long
      // against 2.
      if (argc == 0 && (name.startsWith("get") || name.startsWith("is"))) {
        String prop = name.substring(name.startsWith("get") ? 3 : 2);
        return toReturnType(readProperty(prop, method.getReturnType()), method.getReturnType());
      }
      if (argc == 1 && name.startsWith("set")) {
        // A facade argument is replaced by its data; the declared parameter type decides whether
        // the value goes into a holder or into a setter.
        writeProperty(name.substring(3), dataOf(args)[0], method.getParameterTypes()[0]);
        return null;
      }
      // any other method the data object has itself, an item method (addItem) the table's row method (addRow)
      for (Method m : m_data.getClass().getMethods()) {
        // Every Item in the name becomes Row (addItem: addRow). The first accepting method wins,
        // and getMethods has no defined order, so overloads accepting the same arguments are
        // picked arbitrarily.
        if ((m.getName().equals(name) || m.getName().equals(name.replace("Item", "Row"))) && accepts(m.getParameterTypes(), args)) {
          return toReturnType(m.invoke(m_data, dataOf(args)), method.getReturnType());
        }
      }
      // a method that names the items of a property (clearTemplateReferenceItems) is their item method (clearItems)
      int at = name.length() - name.replaceFirst("^[a-z]+", "").length();
      if (at > 0 && name.endsWith("Items") && name.length() > at + 5) {
        Object items = readProperty(name.substring(at), Object.class);
        for (Method m : items.getClass().getMethods()) {
          if (m.getName().equals(name.substring(0, at) + "Rows") && accepts(m.getParameterTypes(), args)) {
            return toReturnType(m.invoke(items, dataOf(args)), method.getReturnType());
          }
        }
      }
    }
    catch (InvocationTargetException e) {
      // Unwrapped so that the facade caller gets the data method's own exception.
      throw e.getCause();
    }
    throw new UnsupportedOperationException(method + " is not backed by " + m_data.getClass().getName());
  }

  private Object readProperty(String prop, Class<?> type) throws Exception {
    Method getter = findMethod(m_data.getClass(), "get" + prop, 0);
    if (getter == null) {
      getter = findMethod(m_data.getClass(), "is" + prop, 0);
    }
    if (getter != null) {
      Object v = getter.invoke(m_data);
      // When the getter already returns the requested type, e.g. a field data, it is returned
      // itself and not its value.
      Object holder = type.isInstance(v) ? NO_HOLDER : unwrapHolder(v);
      // NO_HOLDER, not null, marks a non-holder, because a holder's value may itself be null.
      return holder != NO_HOLDER ? holder : v;
    }
    Method propGetter = findMethod(m_data.getClass(), "get" + prop + "Property", 0);
    if (propGetter != null) {
      return unwrapHolder(propGetter.invoke(m_data));
    }
    if (findMethod(m_data.getClass(), "get" + prop + "Box", 0) != null) {
      return readProperty(prop + "Box", type);
    }
    if (prop.endsWith("Items")) {
      String x = prop.substring(0, prop.length() - 5);
      // A bare Items property is the data's own rows (getRows).
      if (x.isEmpty() || findMethod(m_data.getClass(), "get" + x + "Table", 0) != null) {
        return readProperty(x.isEmpty() ? "Rows" : x + "Table", type);
      }
      // Tries the shortest prefix before an uppercase letter first: TextblockSharingTemplateItems
      // finds getTextblockSharingGroupBox, then reads TemplateItems on that box.
      for (int i = 1; i < x.length(); i++) {
        Method box = Character.isUpperCase(x.charAt(i)) ? findMethod(m_data.getClass(), "get" + x.substring(0, i) + "GroupBox", 0) : null;
        if (box != null) {
          return new DataFacadeHandler(box.invoke(m_data)).readProperty(prop.substring(i), type);
        }
      }
      // The first no-argument Box method whose type has the XTable; the whole property is read
      // again on that box.
      for (Method box : m_data.getClass().getMethods()) {
        if (box.getName().endsWith("Box") && box.getParameterTypes().length == 0 && findMethod(box.getReturnType(), "get" + x + "Table", 0) != null) {
          return new DataFacadeHandler(box.invoke(m_data)).readProperty(prop, type);
        }
      }
    }
    // The steps below run only after every direct getter failed, so a real getter OldX or XUid
    // always wins.
    Object old = oldValueHolder(prop, type);
    if (old != null) {
      return findMethod(old.getClass(), "getOldValue", 0).invoke(old);
    }
    String field = fieldOf(prop, type);
    if (field != null) {
      return readProperty(field, type);
    }
    Object box = boxOf(prop);
    if (box != null) {
      return new DataFacadeHandler(box).readProperty(prop, type);
    }
    throw new UnsupportedOperationException(m_data.getClass().getName() + " has no field or property " + prop);
  }

  /**
   * @return the box (field data) of the data that holds the field X (Processes for Process), else null
   */
  private Object boxOf(String prop) throws Exception {
    for (Method m : m_data.getClass().getMethods()) {
      if (m.getParameterTypes().length == 0 && AbstractFormFieldData.class.isAssignableFrom(m.getReturnType()) && findMethod(m.getReturnType(), "get" + prop, 0) != null) {
        return m.invoke(m_data);
      }
    }
    return null;
  }

  /**
   * @return the field data that holds the old value of a property OldX (OldCustomerKey: the field Customer), else null
   */
  private Object oldValueHolder(String prop, Class<?> type) throws Exception {
    String x = prop.startsWith("Old") ? prop.substring(3) : "";
    Method getter = x.isEmpty() ? null : findMethod(m_data.getClass(), "get" + x, 0);
    if (getter == null && !x.isEmpty() && fieldOf(x, type) != null) {
      getter = findMethod(m_data.getClass(), "get" + fieldOf(x, type), 0);
    }
    Object holder = getter != null ? getter.invoke(m_data) : null;
    return holder != null && findMethod(holder.getClass(), "setOldValue", 1) != null ? holder : null;
  }

  /**
   * @return X for a property XUid or XKey (XUids of a field that holds several uids) or for a property X followed
   *         by the simple name of its value type (e.g. InChargeOfPersonKey of a PersonKey for the field InChargeOf),
   *         the first X that the data has a getter for (AdvisorUserKey of a UserKey for the property AdvisorUser), else
   *         null
   */
  private String fieldOf(String prop, Class<?> type) {
    String first = null;
    // The value type's name is tried first: for AdvisorUserKey of a UserKey, UserKey gives
    // Advisor; without getAdvisor, Key gives AdvisorUser, taken if getAdvisorUser exists, else
    // Advisor is returned. An array type's simple name ends in [] and never matches.
    for (String suffix : new String[]{type.getSimpleName(), "Uid", "Key", "Uids"}) {
      if (prop.endsWith(suffix) && prop.length() > suffix.length()) {
        String x = prop.substring(0, prop.length() - suffix.length());
        if (findMethod(m_data.getClass(), "get" + x, 0) != null) {
          return x;
        }
        first = first == null ? x : first;
      }
    }
    return first;
  }

  private void writeProperty(String prop, Object value, Class<?> type) throws Exception {
    Method getter = findMethod(m_data.getClass(), "get" + prop, 0);
    // A holder is used only when the getter does not already return the value's type; otherwise
    // the setter further down is tried.
    if (getter != null && !getter.getReturnType().isAssignableFrom(type) && findMethod(getter.getReturnType(), "setValue", 1) != null) {
      Object holder = getter.invoke(m_data);
      findMethod(holder.getClass(), "setValue", 1).invoke(holder, value);
      return;
    }
    Method propGetter = findMethod(m_data.getClass(), "get" + prop + "Property", 0);
    if (propGetter != null) {
      Object holder = propGetter.invoke(m_data);
      findMethod(holder.getClass(), "setValue", 1).invoke(holder, value);
      return;
    }
    Method setter = findMethod(m_data.getClass(), "set" + prop, 1);
    if (setter != null) {
      setter.invoke(m_data, value);
      return;
    }
    if (findMethod(m_data.getClass(), "get" + prop + "Box", 0) != null) {
      writeProperty(prop + "Box", value, type);
      return;
    }
    Object old = oldValueHolder(prop, type);
    if (old != null) {
      findMethod(old.getClass(), "setOldValue", 1).invoke(old, value);
      return;
    }
    String field = fieldOf(prop, type);
    if (field != null) {
      writeProperty(field, value, type);
      return;
    }
    Object box = boxOf(prop);
    if (box != null) {
      new DataFacadeHandler(box).writeProperty(prop, value, type);
      return;
    }
    throw new UnsupportedOperationException(m_data.getClass().getName() + " has no field or property " + prop);
  }

  private static final Object NO_HOLDER = new Object();

  /**
   * @return the value of a field/property data (an object with getValue and setValue), else NO_HOLDER
   */
  private static Object unwrapHolder(Object v) throws Exception {
    if (v == null) {
      return NO_HOLDER;
    }
    Method gv = findMethod(v.getClass(), "getValue", 0);
    if (gv != null && findMethod(v.getClass(), "setValue", 1) != null) {
      return gv.invoke(v);
    }
    return NO_HOLDER;
  }

  /**
   * @return the value, as a facade (or array of facades) over it where the type is a facade (array) that it is not
   */
  private static Object toReturnType(Object v, Class<?> type) {
    // Only interfaces whose simple name ends in Facade are wrapped; arrays are converted element
    // by element into an array of the declared component type.
    if (v != null && !type.isInstance(v) && type.isInterface() && type.getSimpleName().endsWith("Facade")) {
      return DomainRegistry.newObjectFacade(type, v);
    }
    if (v != null && !type.isInstance(v) && type.isArray() && v.getClass().isArray()) {
      Object a = Array.newInstance(type.getComponentType(), Array.getLength(v));
      for (int i = 0; i < Array.getLength(a); i++) {
        Array.set(a, i, toReturnType(Array.get(v, i), type.getComponentType()));
      }
      return a;
    }
    if (v == null && type == boolean.class) {
      return Boolean.FALSE;
    }
    // A proxy cannot return null for a primitive, so null becomes false or zero; long and double
    // get their own zero, the rest an Integer 0.
    if (v == null && type.isPrimitive() && type != void.class) {
      return type == long.class ? (Object) 0L : type == double.class ? (Object) 0d : (Object) 0;
    }
    return v;
  }

  /**
   * @return the arguments, each facade replaced by the data it stands for
   */
  private static Object[] dataOf(Object[] args) {
    // Cloned so that the proxy's argument array stays unchanged.
    Object[] a = args == null ? null : args.clone();
    for (int i = 0; a != null && i < a.length; i++) {
      if (a[i] != null && Proxy.isProxyClass(a[i].getClass()) && Proxy.getInvocationHandler(a[i]) instanceof DataFacadeHandler) {
        a[i] = ((DataFacadeHandler) Proxy.getInvocationHandler(a[i])).m_data;
      }
    }
    return a;
  }

  private static boolean accepts(Class<?>[] types, Object[] args) {
    Object[] a = dataOf(args);
    if (types.length != (a == null ? 0 : a.length)) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      // Null fits any reference parameter but no primitive one; a primitive parameter is compared
      // through its wrapper, so an int parameter accepts an Integer.
      if (a[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(a[i])) {
        return false;
      }
    }
    return true;
  }

  private static Method findMethod(Class<?> c, String name, int argc) {
    // Only public methods, inherited ones included; among overloads with the same arity the pick
    // depends on the order of getMethods.
    for (Method m : c.getMethods()) {
      if (m.getName().equals(name) && m.getParameterTypes().length == argc) {
        return m;
      }
    }
    return null;
  }
}
