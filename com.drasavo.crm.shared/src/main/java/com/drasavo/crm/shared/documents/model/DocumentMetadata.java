/*
 * Holds named metadata values in a separate Hashtable for each MetadataPropertyType. The same name
 * can therefore carry one value per type at once. setProperty checks the value against the
 * declared type and stores it in the matching table, and each typed getter reads only its own
 * table. The DOM-node table is left out of serialization and rebuilt empty on read, so those nodes
 * exist only in the process that set them.
 */
package com.drasavo.crm.shared.documents.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Hashtable;

import org.w3c.dom.Node;

public class DocumentMetadata implements Serializable {

  private static final long serialVersionUID = 5401925090647997580L;

  private Hashtable<String, Double> doubleProperties;
  private Hashtable<String, Float> floatProperties;
  private Hashtable<String, Integer> intProperties;
  private Hashtable<String, Long> longProperties;
  private Hashtable<String, String> stringProperties;
  // DOM nodes are not serializable; they are kept only in memory.
  private transient Hashtable<String, Node> domNodeProperties;
  private Hashtable<String, Object> untypedProperties;

  public DocumentMetadata() {
    doubleProperties = new Hashtable<String, Double>();
    floatProperties = new Hashtable<String, Float>();
    intProperties = new Hashtable<String, Integer>();
    longProperties = new Hashtable<String, Long>();
    stringProperties = new Hashtable<String, String>();
    domNodeProperties = new Hashtable<String, Node>();
    untypedProperties = new Hashtable<String, Object>();
  }

  /**
   * A later call with the same name and type replaces the earlier value. A null pValue fails every
   * instanceof check, so a typed call with a null value throws IllegalArgumentException. A null
   * pType throws NullPointerException at the switch. Hashtable also rejects null names.
   */
  public void setProperty(String pName, MetadataPropertyType pType, Object pValue) {
    switch (pType) {
      case DOUBLE:
        if (!(pValue instanceof Double)) {
          throw new IllegalArgumentException("Propery type specified as Double but pValue does not contain a Double value!");
        }
        doubleProperties.put(pName, (Double) pValue);
        break;
      case FLOAT:
        if (!(pValue instanceof Float)) {
          throw new IllegalArgumentException("Propery type specified as Float but pValue does not contain a Float value!");
        }
        floatProperties.put(pName, (Float) pValue);
        break;
      case INT:
        if (!(pValue instanceof Integer)) {
          throw new IllegalArgumentException("Propery type specified as Integer but pValue does not contain a Integer value!");
        }
        intProperties.put(pName, (Integer) pValue);
        break;
      case LONG:
        if (!(pValue instanceof Long)) {
          throw new IllegalArgumentException("Propery type specified as Long but pValue does not contain a Long value!");
        }
        longProperties.put(pName, (Long) pValue);
        break;
      case STRING:
        if (!(pValue instanceof String)) {
          throw new IllegalArgumentException("Propery type specified as String but pValue does not contain a String value!");
        }
        stringProperties.put(pName, (String) pValue);
        break;
      case W3C_DOM_NODE:
        if (!(pValue instanceof Node)) {
          throw new IllegalArgumentException("Propery type specified as Node but pValue does not contain a Node value!");
        }
        domNodeProperties.put(pName, (Node) pValue);
        break;

      // UNKNOWN_TYPE lands here and accepts any object unchecked. A null value still throws
      // NullPointerException from Hashtable.put. The value must also be Serializable, or
      // serializing the metadata fails.
      default:
        untypedProperties.put(pName, pValue);
    }
  }

  public Double getDoubleProperty(String pName) {
    return doubleProperties.get(pName);
  }

  public Float getFloatProperty(String pName) {
    return floatProperties.get(pName);
  }

  public Integer getIntProperty(String pName) {
    return intProperties.get(pName);
  }

  public Long getLongProperty(String pName) {
    return longProperties.get(pName);
  }

  public String getStringProperty(String pName) {
    return stringProperties.get(pName);
  }

  public Node getDomNodeProperty(String pName) {
    return domNodeProperties.get(pName);
  }

  public Object getUntypedProperty(String pName) {
    return untypedProperties.get(pName);
  }

  /**
   * Default deserialization leaves the transient table null. Recreating it here keeps
   * getDomNodeProperty and W3C_DOM_NODE writes from throwing NullPointerException after a round
   * trip.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    domNodeProperties = new Hashtable<String, Node>();
  }

}
