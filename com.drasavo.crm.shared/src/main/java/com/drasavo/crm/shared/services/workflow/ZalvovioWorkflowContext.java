/*
 * Keeps workflow context values in a string-keyed map that JAXB writes as the root element,
 * wrapped in workflow_context_properties. Callers read, write, remove or test single keys, replace
 * the whole set, or take a copy, and a persistence value lives in the same map under a reserved
 * key. All accessors but getContextParametersMap check the map for null first and then return null
 * or false.
 */
package com.drasavo.crm.shared.services.workflow;

import com.zalvovio.commons.xml.utils.CollectionWrapper;

import java.io.Serializable;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement(name = "ZalvovioWorkflowContext")
@XmlSeeAlso(value = CollectionWrapper.class)
public final class ZalvovioWorkflowContext implements Serializable {

  /**
   * Shares the map with ordinary properties, so setPropertyValue with this key overwrites the
   * persistence data, and clear or setPropertyValues removes it.
   */
  private static final String PERSISTENCE_DATA = "persistence_data";

  private static final long serialVersionUID = 2329953980923898784L;

  @XmlElementWrapper(name = "workflow_context_properties")
  private HashMap<String, Object> wfContext;

  public ZalvovioWorkflowContext() {
    wfContext = new HashMap<String, Object>();
  }

  /**
   * Replaces rather than merges: old entries are cleared first, then all of properties are copied
   * in.
   */
  public void setPropertyValues(HashMap<String, Object> properties) {
    clear();

    if (wfContext != null) {
      wfContext.putAll(properties);
    }

  }

  public final HashMap<String, Object> getContextParametersMap() {
    // Returns a new HashMap with the same entries, so adding or removing keys in it leaves the
    // context unchanged, while the values themselves stay shared.
    return new HashMap<String, Object>(this.wfContext);
  }

  public Object getPropertyValue(String propertyName) {
    Object propertyValue = null;

    if (wfContext != null) {
      propertyValue = wfContext.get(propertyName);
    }
    return propertyValue;
  }

  /**
   * Returns the value just given, not the previous one as HashMap.put does, or null when there is
   * no map.
   */
  public Object setPropertyValue(String propertyName, Object propertyValue) {
    if (wfContext != null) {
      wfContext.put(propertyName, propertyValue);
    }
    else {
      propertyValue = null;
    }
    return propertyValue;
  }

  /**
   * Stores the value under the PERSISTENCE_DATA key.
   *
   * @param propertyValue
   *          The value to store.
   * @return The stored value, or null if there is no context.
   */
  public Object setPersistenceData(Object propertyValue) {
    if (wfContext != null) {
      wfContext.put(PERSISTENCE_DATA, propertyValue);
    }
    else {
      propertyValue = null;
    }
    return propertyValue;
  }

  public Object getPersistenceData() {
    Object propertyValue = null;

    if (wfContext != null) {
      propertyValue = wfContext.get(PERSISTENCE_DATA);
    }
    return propertyValue;
  }

  public void clear() {
    if (wfContext != null) {
      wfContext.clear();
    }
  }

  /**
   * Tells an absent key from a key stored with null: after setPropertyValue("a", null),
   * getPropertyValue("a") gives null but this returns true.
   */
  public boolean containsProperty(String propertyName) {
    boolean containsProperty = false;

    if (wfContext != null) {
      containsProperty = wfContext.containsKey(propertyName);
    }

    return containsProperty;
  }

  public Object removeProperty(String propertyName) {
    Object propertyValue = null;

    if (wfContext != null) {
      propertyValue = wfContext.remove(propertyName);
    }
    return propertyValue;
  }
}
