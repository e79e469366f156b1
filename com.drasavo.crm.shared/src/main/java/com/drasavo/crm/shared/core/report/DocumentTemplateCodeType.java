/*
 * Declares an SQL-backed code type by its numeric ID and exposes one well-known code, whose Uid is
 * built from a fixed number and this class.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Document templates (maintained in the code table), each with its description as child code.
 */
public class DocumentTemplateCodeType extends AbstractSqlCodeType<ICoreCode> implements ICoreRelationCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 103815L;

  /**
   * Holds only a constant; the private constructor keeps the class from being instantiated.
   */
  public static final class AppendixSelectionCode {
    public static final Uid UID = Uid.create(795050299L, DocumentTemplateCodeType.class);

    private AppendixSelectionCode() {
    }
  }
}
