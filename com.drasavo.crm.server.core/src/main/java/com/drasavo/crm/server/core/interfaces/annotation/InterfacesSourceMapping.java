package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps objec types from foreign systems to CRM
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD, })
public @interface InterfacesSourceMapping {

  /**
   * Id of exernal system.
   */
  long systemId() default 0L;

  /**
   * Column name without prefix which contains the id of the external system (only for stage 1 tables).
   * This parameter is only necessary if you want to work with multiple external systems in one
   * stage 1 table.<br>
   */
  String systemIdColumName() default "";

  /**
   * The type of the mapped object: Stammdaten, Uebertragungsdaten, Bestellansicht, Maschinensystem
   */
  long objectTypeId();

  /**
   * Array of strings associated with this mapping which contains columnnames of the objecttype (e.g. customer) and
   * columnname of the stage 1 table.<br>
   * Customerid;CLIENT_ID or<br>
   * DisplayID;DISPLAY_ID
   * <p>
   * Compares concepts in other systems are identified by objet type and their unique identifiers of import columns,
   * e.g. ObjecttypeId=100, Unique Identifier =CLIENT_ID
   */
  String[] extNoColumnNames() default {};

  /**
   * If this recordParent is part of the primary key relationship.<br>
   * In a relationship to the parent always all columns of the primary key of that parent have to be part of the RECORD_PARENT_KEY, isPKey must be
   * set to true
   * and the RECORD_PARENT_ID to the related column position.
   * 
   */
  boolean isPrimaryKey() default false;

  /**
   * The default value which is used if there is no value for the column or it is null.
   */
  long defaultLookupValue() default -2L;

  /**
   * Alias for the external System specified by the newItemFlag and the value of the extNoColName
   */
  String alias() default "";

}
