/*
 * Code type listing the field types an attribute can take. Each nested holder class is never
 * instantiated and only pairs a numeric ID with a Uid built from that ID and this code type class.
 * Callers then compare an attribute definition's field type Uid against these constants by equals.
 * ConfigurationDataModelInjector uses such comparisons to turn group and tab box attributes into
 * folders and to mark listbox attributes as multi-valued.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Attribute Field Type codes.
 */
public class AttributeFieldTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, distinct from the code IDs below.
   */
  public static final long ID = 103278L;

  @Override
  public String getConfiguredText() {
    return "Attribute Field Type";
  }

  /**
   * Checkbox.
   */
  public static final class CheckboxCode {
    public static final long ID = 103279L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private CheckboxCode() {
    }
  }

  /**
   * Date.
   */
  public static final class DateCode {
    public static final long ID = 103280L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private DateCode() {
    }
  }

  /**
   * Date Time.
   */
  public static final class DateTimeCode {
    public static final long ID = 103281L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private DateTimeCode() {
    }
  }

  /**
   * Decimal.
   */
  public static final class DecimalCode {
    public static final long ID = 103282L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private DecimalCode() {
    }
  }

  /**
   * Long.
   */
  public static final class LongCode {
    public static final long ID = 103283L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private LongCode() {
    }
  }

  /**
   * Listbox.
   */
  public static final class ListboxCode {
    /**
     * Listbox is the only field type that ConfigurationFieldAttribute reports as multi-valued.
     */
    public static final long ID = 103284L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private ListboxCode() {
    }
  }

  /**
   * Group Box.
   */
  public static final class GroupBoxCode {
    /**
     * Group box and tab box are the two types that ConfigurationDataModelInjector treats as
     * containers: an attribute of either type becomes a folder whose child codes are read
     * recursively, not a field.
     */
    public static final long ID = 103285L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private GroupBoxCode() {
    }
  }

  /**
   * Smartfield.
   */
  public static final class SmartfieldCode {
    public static final long ID = 103286L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private SmartfieldCode() {
    }
  }

  /**
   * Tab Box.
   */
  public static final class TabBoxCode {
    /**
     * This ID lies outside the consecutive run of the other code IDs, so code IDs can't be derived
     * from their neighbours or from the type ID.
     */
    public static final long ID = 112076L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private TabBoxCode() {
    }
  }

  /**
   * String Single Line.
   */
  public static final class StringSingleLineCode {
    public static final long ID = 103288L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private StringSingleLineCode() {
    }
  }

  /**
   * String Multi Line.
   */
  public static final class StringMultiLineCode {
    public static final long ID = 103289L;
    public static final Uid UID = Uid.create(ID, AttributeFieldTypeCodeType.class);

    private StringMultiLineCode() {
    }
  }
}
