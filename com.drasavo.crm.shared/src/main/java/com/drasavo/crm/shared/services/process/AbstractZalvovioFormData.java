/*
 * Carries Scout's private form field map through a single String property.
 * serializeFieldMapContent reads AbstractFormData's m_fieldMap by reflection, writes it with Java
 * serialization and stores the Base64 text in fieldMapContent, which JAXB exposes as the
 * binaryFieldMapContent attribute. builFieldMapFromSerializedContent reverses this: it first
 * checks each class name in the stream against a prefix list, then writes the decoded map back
 * into m_fieldMap. Serialize must run before the string leaves and build after it arrives. Every
 * failure is only printed and leaves the previous state in place.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.Base64Utility;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * This entity can be used as root class for form data.
 * <p>
 * This class savely read/write the private form.fieldMap object
 *
 */
public class AbstractZalvovioFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private String fieldMapContent;

  @XmlAttribute(name = "binaryFieldMapContent")
  public String getFieldMapContent() {
    return fieldMapContent;
  }

  public void setFieldMapContent(String fieldMapContent) {
    this.fieldMapContent = fieldMapContent;
  }

  @SuppressWarnings("unchecked")
  public void serializeFieldMapContent() {
    Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> map = getFieldMap();
    // If reflection fails, getFieldMap returns null and fieldMapContent keeps whatever it held
    // before.
    if (map != null) {
      try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(map);
        // Closing flushes the ObjectOutputStream buffer; reading baos before this could return a
        // truncated stream.
        oos.close();
        String encodedValue = Base64Utility.encode(baos.toByteArray());
        fieldMapContent = encodedValue;
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @SuppressWarnings("unchecked")
  public void builFieldMapFromSerializedContent() {

    Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> map = null;

    if (fieldMapContent != null && fieldMapContent.length() > 0) {
      try {
        byte data[] = Base64Utility.decode(fieldMapContent);
        // resolveClass runs for every class descriptor in the stream, including the field data
        // classes written as map keys. One rejected name throws InvalidClassException, the catch
        // below prints it, and setFieldMap is never reached.
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data)) {
          @Override
          protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            if (!isAllowedClassName(desc.getName())) {
              throw new InvalidClassException(desc.getName(), "class not allowed in field map content");
            }
            return super.resolveClass(desc);
          }
        };
        map = (Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData>) ois.readObject();
        ois.close();

        setFieldMap(map);

      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private static boolean isAllowedClassName(String name) {
    String n = name;
    // Array names are unwrapped to their element type. "[[I" strips to "I", a single letter, so
    // primitive arrays pass; "[Ljava.lang.String;" becomes "java.lang.String" and is then checked
    // against the prefixes like any other name.
    if (n.startsWith("[")) {
      while (n.startsWith("[")) {
        n = n.substring(1);
      }
      if (n.length() == 1) {
        return true;
      }
      if (n.startsWith("L") && n.endsWith(";")) {
        n = n.substring(1, n.length() - 1);
      }
    }
    return n.startsWith("java.lang.") || n.startsWith("java.util.") || n.startsWith("java.math.")
        || n.startsWith("java.sql.") || n.startsWith("org.eclipse.scout.") || n.startsWith("com.drasavo.");
  }

  private Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> getFieldMap() {

    Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> res = null;
    try {
      // If AbstractFormData has no field with this name, NoSuchFieldException is printed and null
      // is returned.
      Field fieldMapField = AbstractFormData.class.getDeclaredField("m_fieldMap");
      fieldMapField.setAccessible(true);
      res = (Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData>) fieldMapField.get(this);

    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  private void setFieldMap(Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> map) {

    try {
      Field fieldMapField = AbstractFormData.class.getDeclaredField("m_fieldMap");
      fieldMapField.setAccessible(true);
      fieldMapField.set(this, map);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

}
